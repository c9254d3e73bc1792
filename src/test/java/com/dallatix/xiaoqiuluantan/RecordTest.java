/*
 * Exercises both recording screens against a real bound RecordService. The keyboard screen plays
 * touched keys and closes from its toolbar. Recording asks for permissions, takes screen-capture
 * consent, and then saves, renames, deletes or refuses duplicate names. The song screen plays its
 * notes while recording and stops at the end. Every AudioTrack write is captured, so sounds are
 * counted and compared by their bytes.
 */
package com.dallatix.xiaoqiuluantan;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.media.projection.IMediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Binder;
import android.os.IInterface;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

import com.dallatix.xiaoqiuluantan.adutil.VTBStringUtils;
import com.dallatix.xiaoqiuluantan.ui.JianFragment.RecordPlayingActivity;
import com.dallatix.xiaoqiuluantan.ui.JianFragment.RecordPlayingActivity1;
import com.gs.pianokeyboardlibrary.RecordService;
import com.gs.pianokeyboardlibrary.SoundPlayManager;
import com.gs.pianokeyboardlibrary.bean.Music;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.*;

import java.io.File;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RecordTest {
    /**
     * Order matters: the request is compared element by element, and index 2, RECORD_AUDIO, picks
     * the prompt expected in the dialog.
     */
    private static final String[] PERMISSIONS = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO"};
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<byte[]> played = new ArrayList<>();

    @Before
    public void bindServiceAndListen() {
        // Binding to RecordService now returns the binder of a real service instance created here,
        // so the activity talks to it in-process.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, RecordService.class),
                Robolectric.setupService(RecordService.class).onBind(null));
        // Each buffer written to any AudioTrack is appended in order.
        ShadowAudioTrack.addAudioDataListener((track, data, format) -> played.add(data));
    }

    /** Answers the system's screen-capture consent with a projection whose calls return defaults. */
    private void consent(Activity activity) {
        Binder token = new Binder();
        // Attaching the proxy under IMediaProjection's descriptor lets queryLocalInterface return
        // it, so code wrapping this token calls the proxy directly instead of a remote process.
        token.attachInterface((IInterface) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{IMediaProjection.class},
                (proxy, method, args) -> method.getReturnType() == boolean.class ? Boolean.FALSE : method.getReturnType() == int.class ? 0 : null),
                IMediaProjection.class.getName());
        // Answers the pending startActivityForResult with RESULT_OK and the token; it throws if no
        // such request is pending.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra(MediaProjectionManager.EXTRA_MEDIA_PROJECTION, token));
    }

    private void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Idling the main looper runs the work the button posted before the test asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int icon(ImageButton record) {
        // Compares icons by the resource id their drawable was loaded from.
        return shadowOf(record.getDrawable()).getCreatedFromResId();
    }

    private static AlertDialog stop(ImageButton record) {
        record.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Stopping must swap the icon back to start, and the latest dialog is then the save
        // prompt.
        assertEquals(R.mipmap.iv_record_start, icon(record));
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private void saveAs(AlertDialog save, String name) {
        ((EditText) shadowOf(save).getView()).setText(name);
        // The save dialog's view is the name field, and the positive button saves under that name.
        press(save, AlertDialog.BUTTON_POSITIVE);
    }

    @Test
    public void keyboardPlaysTouchedKeyAndBackCloses() {
        RecordPlayingActivity activity = Robolectric.buildActivity(RecordPlayingActivity.class).setup().get();
        View keyboard = activity.findViewById(R.id.pianokeyboard);
        // Touches down 2 px from the left edge and 2 px above the bottom.
        keyboard.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 2, keyboard.getHeight() - 2, 0));
        new SoundPlayManager().play(44); // F4, white key 26 from A0: the first that kayBoardMoveTo(26, 14) shows
        // Index 0 holds the touched key's sound and index 1 holds key 44 played directly; equal
        // bytes show that the touch played 44.
        assertArrayEquals(played.get(1), played.get(0));
        assertTrue(ShadowLog.getLogsForTag("VTBEventMgr").stream().anyMatch(l -> l.msg.equals("banner RecordPlayingActivity")));
        ((ViewGroup) activity.findViewById(R.id.toolbar2)).getChildAt(0).performClick();
        // Clicking the toolbar's first child must finish the screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void recordAsksPermissionsThenSavesRenamedOrDeletes() {
        RecordPlayingActivity activity = Robolectric.buildActivity(RecordPlayingActivity.class).setup().get();
        ImageButton record = activity.findViewById(R.id.btnRecord);
        assertTrue(record.isEnabled());
        record.performClick();
        AlertDialog popup = ShadowAlertDialog.getLatestAlertDialog();
        // The rationale dialog appears first and must quote the audio prompt.
        assertTrue(shadowOf(popup).getMessage().toString().contains(VTBStringUtils.getPersmissionsPrompt(activity).get(PERMISSIONS[2])));
        press(popup, AlertDialog.BUTTON_POSITIVE);
        assertArrayEquals(PERMISSIONS, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        shadowOf(app).grantPermissions(PERMISSIONS);
        // new int[3] is three zeros, which is PERMISSION_GRANTED for each permission, delivered by
        // hand to the activity.
        activity.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode, PERMISSIONS, new int[3]);
        consent(activity);
        assertEquals(R.mipmap.iv_record_stop, icon(record));
        File dir = new File(RecordService.getsaveDirectory(activity));
        // While recording, the save directory already holds one .mp4 file, and [0] assumes it is
        // the only one.
        File recording = dir.listFiles()[0];
        assertTrue(recording.getName().endsWith(".mp4"));

        saveAs(stop(record), "mine");
        assertArrayEquals(new String[]{"mine.mp4"}, dir.list());
        // The renamed path is what gets handed to the media scanner.
        assertEquals(new File(dir, "mine.mp4").getPath(), ShadowMediaScannerConnection.getSavedPaths().iterator().next());

        record.performClick();
        consent(activity);
        // The negative button discards the take with the save_failed toast, leaving only mine.mp4.
        press(stop(record), AlertDialog.BUTTON_NEGATIVE);
        assertEquals(activity.getString(R.string.save_failed), ShadowToast.getTextOfLatestToast());
        assertArrayEquals(new String[]{"mine.mp4"}, dir.list());

        record.performClick();
        consent(activity);
        // Saving a third take under an existing name toasts save_failed and keeps both files
        // instead of overwriting.
        saveAs(stop(record), "mine");
        assertEquals(activity.getString(R.string.save_failed), ShadowToast.getTextOfLatestToast());
        assertEquals(2, dir.list().length);
    }

    @Test
    public void songRecordsWhilePlayingAndStopsAtItsEnd() {
        // Granting permissions up front skips the rationale dialog, so one click goes straight to
        // capture consent.
        shadowOf(app).grantPermissions(PERMISSIONS);
        Intent intent = new Intent(app, RecordPlayingActivity1.class).putExtra("music_bean", new Music("test", new int[]{39, 41}));
        RecordPlayingActivity1 activity = Robolectric.buildActivity(RecordPlayingActivity1.class, intent).setup().get();
        ImageButton record = activity.findViewById(R.id.btnRecord);
        record.performClick();
        consent(activity);
        assertEquals(R.mipmap.iv_record_stop, icon(record));
        // Two seconds cover both notes: two buffers are played, the icon returns to start, and one
        // file remains.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(2, played.size());
        assertEquals(R.mipmap.iv_record_start, icon(record));
        File dir = new File(RecordService.getsaveDirectory(activity));
        assertEquals(1, dir.list().length);

        record.performClick();
        consent(activity);
        AlertDialog save = stop(record);
        // After a manual stop no further notes sound, so played stays at 2.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(2, played.size());
        saveAs(save, "song");
        assertTrue(new File(dir, "song.mp4").exists());
    }
}
