/*
 * Drives the main screen under Robolectric. It covers the keyboard and song entries and the cache
 * row that measures and clears the cache. It also covers the portfolio, feedback and document
 * pages, the stGxh switch that persists a flag, and the tab event logged on each resume.
 */
package com.dallatix.xiaoqiuluantan;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.format.Formatter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.dallatix.xiaoqiuluantan.base.App;
import com.gs.pianokeyboardlibrary.RecordService;
import com.viterbi.basecore.VTBEventMgr;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {
    /**
     * JUnit creates a new instance for each test, so each test starts from a freshly set-up main
     * activity.
     */
    private ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    private MainActivity main = controller.get();

    /**
     * Clicks the view and returns the intent it started, or null if it started none.
     */
    private Intent click(int id) {
        main.findViewById(id).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    /**
     * Opens that intent's activity and reads the text of the first view under its content, which
     * must be a TextView.
     */
    private String page(int id) throws Exception {
        return ((TextView) Ui.shown(Ui.open(click(id)))).getText().toString();
    }

    @Test
    public void mainOpensKeyboardAndSongScreens() {
        assertEquals(".ui.JianFragment.RecordPlayingActivity", click(R.id.keyboard).getComponent().getShortClassName());
        Intent song = click(R.id.song);
        assertEquals(".ui.JianFragment.RecordPlayingActivity1", song.getComponent().getShortClassName());
        assertNotNull(song.getParcelableExtra("music_bean"));
    }

    @Test
    public void clearCacheEmptiesItAndShowsNewSize() throws Exception {
        // A 4096-byte file inside a subfolder checks that the size counts nested files.
        File cached = new File(main.getCacheDir(), "img/a.png");
        cached.getParentFile().mkdirs();
        new FileOutputStream(cached).write(new byte[4096]);
        // The factory is a process-wide singleton that would keep an earlier test's application.
        ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory.class, "sInstance", null);
        // The activity is rebuilt after the file exists, so the size is measured with the file
        // present.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView cache = main.findViewById(R.id.cache);
        assertEquals(Formatter.formatFileSize(main, 4096), cache.getText().toString());
        click(R.id.qlhc);
        assertFalse(cached.exists());
        assertEquals(Formatter.formatFileSize(main, 0), cache.getText().toString());
    }

    @Test
    public void portfolioListsRecordings() throws Exception {
        assertEquals(main.getString(R.string.no_works), page(R.id.shoucang));
        // Plain concatenation relies on the save directory path ending in a separator.
        new File(RecordService.getsaveDirectory(main) + "song.mp4").createNewFile();
        ListView list = (ListView) Ui.shown(Ui.open(click(R.id.shoucang)));
        assertEquals("song.mp4", list.getAdapter().getItem(0));
    }

    @Test
    public void feedbackRefusesEmptyTextAndTakesText() throws Exception {
        // Submitting with an empty field must toast and keep the page open. After text is typed
        // into the focused field under content, submitting must thank the user and finish the
        // page.
        Activity feedback = Ui.open(click(R.id.yjfk));
        Ui.click(Ui.shown(feedback), "提交");
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());
        ((EditText) feedback.findViewById(android.R.id.content).findFocus()).setText("很好用");
        Ui.click(Ui.shown(feedback), "提交");
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void documentPagesOpenWithContent() throws Exception {
        String privacy = page(R.id.yszc);
        // The privacy page must include the shared privacy notice next to the company name.
        assertTrue(privacy.contains("Example Tech Co.") && privacy.contains(App.APP_PRIVACY));
        assertTrue(page(R.id.agreement).contains("Shida弹琴"));
        assertEquals("Shida弹琴\n版本 1.1", page(R.id.aboutus));
    }

    @Test
    public void personalSwitchShowsAndStoresTheFlag() {
        Switch personal = main.findViewById(R.id.stGxh);
        assertTrue(personal.isChecked());
        personal.performClick();
        // One click turns the switch off and stores false, which a rebuilt activity reads back as
        // unchecked.
        assertFalse(VTBEventMgr.getInstance().statEventPersonalType(main));
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertFalse(((Switch) main.findViewById(R.id.stGxh)).isChecked());
    }

    @Test
    public void eachResumeReportsTheTab() {
        // setup has already resumed once, so pausing and then resuming must log the tab event
        // twice in total.
        controller.pause().resume();
        assertEquals(2, ShadowLog.getLogsForTag("VTBEventMgr").stream().filter(l -> l.msg.equals("tab page_tab4")).count());
    }
}
