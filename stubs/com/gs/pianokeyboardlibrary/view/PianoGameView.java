// Stand-in for the piano keyboard library (not served): plays a Music on a keyboard at a steady pace.
package com.gs.pianokeyboardlibrary.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.gs.pianokeyboardlibrary.bean.Music;

public class PianoGameView extends View {
    public interface OnPianoPlayListener {
        void onGameLost();

        void onFinish();
    }

    private static final long STEP_MS = 400;
    private final Paint mPaint = new Paint();
    private Music mMusic;
    private PianoKeyboard mKeyBoard;
    private OnPianoPlayListener mListener;
    private int mIndex;
    private final Runnable mStep = new Runnable() {
        @Override
        public void run() {
            if (mIndex < mMusic.keys.length) {
                mKeyBoard.press(mMusic.keys[mIndex++]);
                invalidate();
                postDelayed(this, STEP_MS);
            } else {
                mKeyBoard.press(-1);
                mListener.onFinish();
            }
        }
    };

    public PianoGameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextSize(48);
    }

    public void setMusic(Music music) {
        mMusic = music;
        invalidate();
    }

    public void setKeyBoard(PianoKeyboard keyBoard) {
        mKeyBoard = keyBoard;
    }

    public void setOnPianoPlayListener(OnPianoPlayListener listener) {
        mListener = listener;
    }

    public void startPlay() {
        removeCallbacks(mStep);
        post(mStep);
    }

    public void resetData() {
        removeCallbacks(mStep);
        mIndex = 0;
        invalidate();
    }

    public void realease() {
        removeCallbacks(mStep);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawText(mMusic.name + "  " + mIndex + "/" + mMusic.keys.length, 24, 72, mPaint);
    }
}
