/*
 * Lets the user play an on-screen piano keyboard while a bound RecordService captures the screen
 * to an MP4 file. onCreate wires up the keyboard and binds the service. The record button goes
 * through a permission prompt. It then either stops a running capture or asks the system for
 * screen-capture consent. When consent comes back in onActivityResult, the projection goes to the
 * service, which starts writing a timestamped file. After a manual stop, a dialog lets the user
 * keep the file, rename it or delete it.
 */
package com.dallatix.xiaoqiuluantan.ui.JianFragment;

import android.Manifest;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.media.MediaScannerConnection;
import android.media.projection.MediaProjectionManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.DisplayMetrics;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.gs.pianokeyboardlibrary.RecordService;
import com.orhanobut.logger.Logger;
import com.piano.xiuzcommonlibrary.dialog.TipTextComfirmDialog;
import com.dallatix.xiaoqiuluantan.R;
import com.dallatix.xiaoqiuluantan.adutil.VTBStringUtils;
import com.dallatix.xiaoqiuluantan.base.MyApp;
import com.dallatix.xiaoqiuluantan.databinding.ActivityRecordPlayBinding;
import com.viterbi.basecore.VTBEventMgr;
import com.viterbi.common.utils.XXPermissionManager;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Calendar;

import me.jessyan.autosize.internal.CustomAdapt;

public class RecordPlayingActivity extends AppCompatActivity implements CustomAdapt {

    private static final String TAG = "RecordPlayingActivity";
    private ActivityRecordPlayBinding mBinding;
    /**
     * Obtained once in onCreate; it builds the consent intent and is later handed to the service
     * together with the granted result.
     */
    private MediaProjectionManager projectionManager;
    /**
     * Null until onServiceConnected sets it from the binder; every record action reads it.
     */
    private RecordService recordService;
    /**
     * Links the screen-capture consent request to the result check in onActivityResult.
     */
    private static final int RECORD_REQUEST_CODE = 101;
    private Uri uri;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityRecordPlayBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // The toolbar's back arrow closes the activity; onDestroy then unbinds the service and
        // releases the keyboard.
        mBinding.toolbar2.setNavigationOnClickListener(view -> this.finish());
        projectionManager = (MediaProjectionManager) getSystemService(
                Context.MEDIA_PROJECTION_SERVICE);
        mBinding.pianokeyboard.kayBoardMoveTo(26, 14);
        // The keyboard plays notes through the sound manager held statically on MyApp rather than
        // one owned by this activity.
        mBinding.pianokeyboard.setSoundPlayManager(MyApp.mSoundPlayManager);
        // Binding starts here, and recordService stays unset until onServiceConnected runs.
        initRecordEvent();
        //banner
        VTBEventMgr.getInstance().statEventBanner(this,mBinding.container);
        VTBEventMgr.getInstance().statEventActivity(this);
    }
    /**
     * 请求权限
     */
    private void requestPermission() {
        // Asks for storage and audio permissions behind a confirmation popup; the record action
        // runs only inside this callback and only when every permission was granted.
        XXPermissionManager.requestPersmissionsOnConfirmPopupPrompt(this,true,true,"","当前功能需要使用存储和录制音频权限,点击确定获取", true, VTBStringUtils.getPersmissionsPrompt(this), new XXPermissionManager.PermissionListener() {
            @Override
            public void requestResult(boolean allSuccess) {
                if (allSuccess) {
                    try {
                        // One button toggles recording: a running capture is stopped and offered
                        // for saving, otherwise a new capture first needs the user's consent.
                        if (recordService.isRunning()) {
                            Logger.d("stopRecord:" + recordService.stopRecord());
                            mBinding.btnRecord.setImageResource(R.mipmap.iv_record_start);
                            // The path is read from the service after stopping, so the dialog
                            // works on the file just finished.
                            showTipDialog(recordService.getpath());
                        } else {
                            Intent captureIntent = projectionManager.createScreenCaptureIntent();
                            // Recording does not start here; it starts in onActivityResult once
                            // the user accepts the system consent screen.
                            startActivityForResult(captureIntent, RECORD_REQUEST_CODE);
                        }
                    } catch (Exception e) {
                        // Any failure is logged, with the message only when it is non-empty, and
                        // the button icon is left as it was.
                        String message = e.getMessage();
                        if (!TextUtils.isEmpty(message)){
                            Logger.e(message);
                        }
                        e.printStackTrace();
                    }
                }
            }
        },Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.RECORD_AUDIO);

    }

    private void initRecordEvent() {
        // BIND_AUTO_CREATE creates the service if it is not already running; the binding is
        // released in onDestroy.
        bindService(new Intent(this, RecordService.class), connection, Context.BIND_AUTO_CREATE);
        mBinding.btnRecord.setOnClickListener(v->{
            requestPermission();
        });
    }

    /**
     * Shows a dialog prefilled with the recording's base name; cancel deletes the file, while
     * confirm keeps it or renames it.
     */
    private void showTipDialog(String path){
        final File file = new File(path);
        String name = file.getName();
        // Strips everything from the last dot on, e.g. take.mp4 becomes take, which is both the
        // dialog's initial text and the value compared on confirm.
        final String substring = name.substring(0,name.lastIndexOf("."));

        TipTextComfirmDialog tipTextComfirmDialog = TipTextComfirmDialog.newInstance(substring,null,null,1);
        tipTextComfirmDialog.setOnclcikListenr(new TipTextComfirmDialog.OnclcikListenr() {
            @Override
            public void oncacel(TipTextComfirmDialog deleteDialog) {
                // Cancelling removes the recording from disk and reports the save as failed.
                Logger.d("delete:"+file.delete());
                Toast.makeText(RecordPlayingActivity.this,getString(R.string.save_failed),Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onRight(TipTextComfirmDialog leftDialog, String name) {
                String directory = RecordService.getsaveDirectory(RecordPlayingActivity.this);
                File newfile = new File(directory + "/" + name + ".mp4");
                // An unchanged name leaves the file where it is. A new name is refused if the
                // target already exists, checked before any rename, and also if the rename fails.
                // E.g. renaming take to song moves the file to song.mp4 in the save directory,
                // unless song.mp4 is already there.
                if (!TextUtils.equals(name,substring) && (newfile.exists() || !file.renameTo(newfile))) {
                    Toast.makeText(RecordPlayingActivity.this,getString(R.string.save_failed),Toast.LENGTH_SHORT).show();
                    return;
                }
                // Registers the kept file with the media scanner as video/mp4 so media queries can
                // find it.
                MediaScannerConnection.scanFile(RecordPlayingActivity.this, new String[]{newfile.getAbsolutePath()}, new String[]{"video/mp4"},null);
                Toast.makeText(RecordPlayingActivity.this,getString(R.string.save_sucess),Toast.LENGTH_SHORT).show();
            }
        });
        tipTextComfirmDialog.show(getSupportFragmentManager(),"tipdialog");
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A denied consent, or any other request code, leaves the service idle and the button icon
        // unchanged.
        if (requestCode == RECORD_REQUEST_CODE && resultCode == RESULT_OK) {
            try{
            // The service gets the granted result and data, which it needs to capture the screen.
            recordService.setMediaProject(projectionManager, resultCode, data);
            // The file name is the current time in yyyy-MM-dd-H:m:ss form, with H and m unpadded,
            // so 09:05:07 gives 9:5:07; it is appended directly to the save directory and followed
            // by .mp4.
            String path = RecordService.getsaveDirectory(this)+ DateFormat.format("yyyy-MM-dd-H:m:ss", Calendar.getInstance()) + ".mp4";
            Logger.d("path"+path);
            Logger.d("startRecord:"+recordService.startRecord(path));
            // The icon switches to stop only after startRecord returned without throwing.
            mBinding.btnRecord.setImageResource(R.mipmap.iv_record_stop);
            }catch (Exception e){
                String message = e.getMessage();
                if (!TextUtils.isEmpty(message)){
                    Logger.e(message);
                }
                e.printStackTrace();
            }
        }
    }
    private void startRecord() {
        String videoName = DateFormat.format("yyyy-MM-dd-H:m:ss", Calendar.getInstance()) +  ".mp4";
        ContentResolver resolver = getApplicationContext().getContentResolver();
        ContentValues contentValues = new ContentValues();
        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME,videoName);
        try {
            uri = resolver.insert(MediaStore.Video.Media.getContentUri(Build.VERSION.SDK_INT < Build.VERSION_CODES.Q ? "external" : MediaStore.VOLUME_EXTERNAL_PRIMARY), contentValues);
            Logger.d("uri--"+uri);
            ParcelFileDescriptor file = resolver.openFileDescriptor(uri, "w", null);
            Logger.d("startRecord:"+recordService.startRecord(file.getFileDescriptor()));
            if (Build.VERSION.SDK_INT >= 29) {
                contentValues.clear();
            }
            resolver.update(uri, contentValues, null, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the bindService call in initRecordEvent; the keyboard's resources are released
        // after it.
        unbindService(connection);
        mBinding.pianokeyboard.release();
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
            // The icon reflects the service's actual state, so a capture already running when the
            // activity binds shows the stop icon.
            mBinding.btnRecord.setImageResource(recordService.isRunning() ? R.mipmap.iv_record_stop : R.mipmap.iv_record_start);
        }

        @Override
        public void onServiceDisconnected(ComponentName arg0) {
        }
    };

    @Override
    public float getSizeInDp() {
        // AndroidAutoSize scales this screen against a 375dp design size; because isBaseOnWidth
        // returns false, that size applies to the height.
        return 375;
    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }


}
