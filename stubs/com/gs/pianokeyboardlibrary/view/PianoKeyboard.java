// Stand-in for the piano keyboard library (not served): shows a range of 88 keys and plays a touched one.
package com.gs.pianokeyboardlibrary.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.gs.pianokeyboardlibrary.SoundPlayManager;

import java.util.ArrayList;
import java.util.List;

public class PianoKeyboard extends View {
    private final Paint mPaint = new Paint();
    private final List<Integer> mKeys = new ArrayList<>();
    private final List<RectF> mRects = new ArrayList<>();
    private int mStart = 23;
    private int mCount = 14;
    private int mPressed = -1;
    private SoundPlayManager mSoundPlayManager;

    public PianoKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.GRAY);
    }

    private static boolean isBlack(int key) {
        return "010100101010".charAt((key + 9) % 12) == '1';
    }

    public void kayBoardMoveTo(int start, int count) {
        mStart = start;
        mCount = count;
        onSizeChanged(getWidth(), getHeight(), 0, 0);
    }

    public void setSoundPlayManager(SoundPlayManager soundPlayManager) {
        mSoundPlayManager = soundPlayManager;
    }

    /** Shows the key pressed and plays it; -1 lets every key up. */
    public void press(int key) {
        mPressed = key;
        invalidate();
        if (key >= 0 && mSoundPlayManager != null) {
            mSoundPlayManager.play(key);
        }
    }

    public void release() {
        press(-1);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        mKeys.clear();
        mRects.clear();
        float width = w / (float) mCount;
        for (int key = 0, white = 0, whites = 0; key < 88; key++) {
            float x = (white - mStart) * width;
            if (!isBlack(key)) {
                if (white >= mStart && white < mStart + mCount) {
                    mKeys.add(whites, key);
                    mRects.add(whites++, new RectF(x + 1, 0, x + width - 1, h));
                }
                white++;
            } else if (white > mStart && white < mStart + mCount) {
                mKeys.add(key);
                mRects.add(new RectF(x - width / 3, 0, x + width / 3, h * 0.6f));
            }
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < mKeys.size(); i++) {
            int key = mKeys.get(i);
            mPaint.setColor(key == mPressed ? Color.rgb(80, 160, 255) : isBlack(key) ? Color.BLACK : Color.WHITE);
            canvas.drawRect(mRects.get(i), mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            for (int i = mKeys.size() - 1; i >= 0; i--) {
                if (mRects.get(i).contains(event.getX(), event.getY())) {
                    press(mKeys.get(i));
                    break;
                }
            }
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            press(-1);
        }
        return true;
    }
}
