/*
 * Plays a chosen song as a piano game on screen while a bound RecordService records the screen to
 * an MP4 file. The song arrives as a parcelable extra and is set on the game view, which is given
 * the keyboard view. The record button goes through a permission prompt, then either stops a
 * running capture or asks for screen-capture consent. Once consent returns, recording starts and
 * the game begins playing. The capture also stops by itself 200 ms after the game reports it
 * finished, and a manual stop opens a dialog to keep, rename or delete the file.
 */
package com.dallatix.xiaoqiuluantan.ui.JianFragment;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.media.projection.MediaProjectionManager;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.DisplayMetrics;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.gs.pianokeyboardlibrary.PianoPlayer;
import com.gs.pianokeyboardlibrary.RecordService;
import com.gs.pianokeyboardlibrary.bean.Music;
import com.gs.pianokeyboardlibrary.view.PianoGameView;
import com.orhanobut.logger.Logger;
import com.piano.xiuzcommonlibrary.dialog.TipTextComfirmDialog;
import com.dallatix.xiaoqiuluantan.R;
import com.dallatix.xiaoqiuluantan.adutil.VTBStringUtils;
import com.dallatix.xiaoqiuluantan.base.MyApp;
import com.dallatix.xiaoqiuluantan.databinding.ActivityRecordPlay1Binding;
import com.viterbi.common.utils.XXPermissionManager;

import java.io.File;
import java.util.Calendar;
import java.util.Objects;

import me.jessyan.autosize.internal.CustomAdapt;

public class RecordPlayingActivity1 extends AppCompatActivity implements CustomAdapt {
    private static final String TAG = RecordPlayingActivity1.class.getSimpleName();
    private ActivityRecordPlay1Binding mBinding;
    /**
     * Obtained once in onCreate; it builds the consent intent and is handed to the service with
     * the granted result.
     */
    private MediaProjectionManager projectionManager;
    /**
     * Null until onServiceConnected sets it from the binder; the record button, consent result and
     * game-finish callback all use it.
     */
    private RecordService recordService;
    private PianoPlayer mPianoPlayer;
    /**
     * The song supplied by the caller, which this screen requires in order to run.
     */
    private Music mMusic;

    /**
     * Checked in onActivityResult to recognise the screen-capture consent result.
     */
    private static final int RECORD_REQUEST_CODE = 101;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityRecordPlay1Binding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        mBinding.toolbar2.setNavigationOnClickListener(view -> this.finish());
        // Throws NullPointerException with this message when the caller put no Music under
        // music_bean, ending onCreate before the service is bound.
        mMusic = Objects.requireNonNull(getIntent().getParcelableExtra("music_bean"), "Music can't be Null");
        projectionManager = (MediaProjectionManager) getSystemService(
                Context.MEDIA_PROJECTION_SERVICE);
        mBinding.pianogameview.setMusic(mMusic);
        mBinding.pianogameview.setKeyBoard(mBinding.pianokeyboard);

        // Notes play through the sound manager held statically on MyApp.
        mBinding.pianokeyboard.setSoundPlayManager(MyApp.mSoundPlayManager);
        mBinding.pianogameview.setOnPianoPlayListener(new PianoGameView.OnPianoPlayListener() {
            @Override
            public void onGameLost() {
                
            }

            @Override
            public void onFinish() {
                // Waits 200 ms after the game finishes, then stops the capture, resets the game
                // and restores the start icon; no save dialog is shown for this stop.
                mBinding.pianogameview.postDelayed(() -> {
                    recordService.stopRecord();
                    mBinding.pianogameview.resetData();
                    mBinding.btnRecord.setImageResource(R.mipmap.iv_record_start);
                }, 200);
            }
        });
        initRecordEvent();
    }

    /**
     * 请求权限
     */
    private void requestPermission() {
        // Asks for storage and audio permissions behind a confirmation popup; the record action
        // runs only when every permission was granted.
        XXPermissionManager.requestPersmissionsOnConfirmPopupPrompt(this, true, true, "", "当前功能需要使用存储和录制音频权限,点击确定获取", true, VTBStringUtils.getPersmissionsPrompt(this), new XXPermissionManager.PermissionListener() {
            @Override
            public void requestResult(boolean allSuccess) {
                if (allSuccess) {
                    try {
                        // One button toggles recording: a running capture is stopped, otherwise a
                        // new one first needs the user's consent.
                        if (recordService.isRunning()) {
                            Logger.d("stopRecord:" + recordService.stopRecord());
                            // The game is reset as soon as a manual stop happens, before the save
                            // dialog appears.
                            mBinding.pianogameview.resetData();
                            mBinding.btnRecord.setImageResource(R.mipmap.iv_record_start);
                            showTipDialog(recordService.getpath());
                        } else {
                            Intent captureIntent = projectionManager.createScreenCaptureIntent();
                            // Recording and game playback start in onActivityResult only after the
                            // user accepts the system consent screen.
                            startActivityForResult(captureIntent, RECORD_REQUEST_CODE);
                        }
                    } catch (Exception e) {
                        // Any failure is logged, with the message only when it is non-empty, and
                        // the button icon is left unchanged.
                        String message = e.getMessage();
                        if (!TextUtils.isEmpty(message)) {
                            Logger.e(message);
                        }
                        e.printStackTrace();
                    }
                }
            }
        }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);

    }

    private void initRecordEvent() {
        // BIND_AUTO_CREATE creates the service if needed; onDestroy releases the binding.
        bindService(new Intent(this, RecordService.class), connection, Context.BIND_AUTO_CREATE);
        mBinding.btnRecord.setOnClickListener(v -> {
            requestPermission();
        });
    }

    private void showTipDialog(String path) {
        final File file = new File(path);
        String name = file.getName();
        // Strips everything from the last dot on, e.g. take.mp4 becomes take, which seeds the
        // dialog and is compared on confirm.
        final String substring = name.substring(0, name.lastIndexOf("."));

        TipTextComfirmDialog tipTextComfirmDialog = TipTextComfirmDialog.newInstance(substring, null, null, 1);
        tipTextComfirmDialog.setOnclcikListenr(new TipTextComfirmDialog.OnclcikListenr() {
            @Override
            public void oncacel(TipTextComfirmDialog deleteDialog) {
                // Cancelling deletes the recording and reports the save as failed.
                Logger.d("delete:" + file.delete());
                Toast.makeText(RecordPlayingActivity1.this, getString(R.string.save_failed), Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onRight(TipTextComfirmDialog leftDialog, String name) {
                // The file is moved only when the confirmed name differs from the original base
                // name; an unchanged name goes straight to the success message.
                if (!TextUtils.equals(name, substring)) {
                    String directory = RecordService.getsaveDirectory(RecordPlayingActivity1.this);
                    File newfile = new File(directory + "/" + name + ".mp4");
                    // The existence check runs first, so an existing target is never overwritten.
                    // Either this or a failed rename keeps the original file and reports failure.
                    if (newfile.exists() || !file.renameTo(newfile)) {
                        Toast.makeText(RecordPlayingActivity1.this, getString(R.string.save_failed), Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                Toast.makeText(RecordPlayingActivity1.this, getString(R.string.save_sucess), Toast.LENGTH_SHORT).show();
            }
        });
        tipTextComfirmDialog.show(getSupportFragmentManager(), "tipdialog");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RECORD_REQUEST_CODE && resultCode == RESULT_OK) {
            try {
                recordService.setMediaProject(projectionManager, resultCode, data);
                // The name is the current time in yyyy-MM-dd-H:m:ss form with unpadded hour and
                // minute, e.g. 09:05:07 gives 9:5:07; it is appended to the save directory with
                // .mp4.
                String path = RecordService.getsaveDirectory(this) + DateFormat.format("yyyy-MM-dd-H:m:ss", Calendar.getInstance()) + ".mp4";
                Logger.d("path" + path);
                Logger.d("startRecord:" + recordService.startRecord(path));
                mBinding.btnRecord.setImageResource(R.mipmap.iv_record_stop);
                // The game starts only after startRecord returned without throwing, so a failed
                // start leaves the game idle.
                mBinding.pianogameview.startPlay();

            } catch (Exception e) {
                String message = e.getMessage();
                if (!TextUtils.isEmpty(message)) {
                    Logger.e(message);
                }
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the bindService call in initRecordEvent; the game view is released afterwards.
        unbindService(connection);
        mBinding.pianogameview.realease();
    }

    /**
     * Receives the service once binding finishes; onServiceDisconnected does nothing, so
     * recordService keeps its last value.
     */
    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className,
                                       IBinder service) {
            DisplayMetrics metrics = new DisplayMetrics();
            // The display's pixel size and density are passed to the service through setConfig as
            // the capture settings.
            getWindowManager().getDefaultDisplay().getMetrics(metrics);

            // Bound to RecordService: cast the IBinder to get the service instance
            RecordService.RecordBinder binder = (RecordService.RecordBinder) service;
            recordService = binder.getRecordService();
            recordService.setConfig(metrics.widthPixels, metrics.heightPixels, metrics.densityDpi);
            mBinding.btnRecord.setEnabled(true);
            // A capture already running when the activity binds shows the stop icon.
            mBinding.btnRecord.setImageResource(recordService.isRunning() ? R.mipmap.iv_record_stop : R.mipmap.iv_record_start);
        }

        @Override
        public void onServiceDisconnected(ComponentName arg0) {
        }
    };

    @Override
    public float getSizeInDp() {
        // AndroidAutoSize scales this screen against a 375dp design size, applied to the height
        // because isBaseOnWidth returns false.
        return 375;
    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }
}
