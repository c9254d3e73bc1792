/*
 * Checks the splash screen's first-run consent dialog. Back does not dismiss it. Agreeing stores
 * consent and opens main, while disagreeing closes it and starts nothing. Its links open document
 * pages, and a later launch with consent stored goes straight to main.
 */
package com.dallatix.xiaoqiuluantan;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.dallatix.xiaoqiuluantan.base.App;
import com.viterbi.common.utils.SharedPreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private final SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
    /**
     * The latest dialog after setup is the consent dialog.
     */
    private final Dialog dialog = ShadowDialog.getLatestDialog();

    private String page(String link) throws Exception {
        // Clicks the link text inside the dialog, then opens the started page and reads its text
        // view.
        Ui.click(dialog.getWindow().getDecorView(), link);
        return ((TextView) Ui.shown(Ui.open(shadowOf(splash).getNextStartedActivity()))).getText().toString();
    }

    @Test
    public void agreeStoresConsentAndOpensMain() {
        // Pressing back while the dialog waits must not finish the splash.
        splash.onBackPressed();
        assertFalse(splash.isFinishing());
        Ui.click(dialog.getWindow().getDecorView(), "同意");
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertTrue(SharedPreferencesUtil.getArgeePrivacy(splash));
    }

    @Test
    public void disagreeOpensNothing() {
        Ui.click(dialog.getWindow().getDecorView(), "不同意");
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(SharedPreferencesUtil.getArgeePrivacy(splash));
    }

    @Test
    public void linksOpenDocumentsWithNames() throws Exception {
        String privacy = page("《隐私政策》");
        assertTrue(privacy.contains(BuildConfig.COMPANY) && privacy.contains(BuildConfig.APP_NAME) && privacy.contains(App.APP_PRIVACY));
        String agreement = page("《用户协议》");
        assertTrue(agreement.contains(BuildConfig.COMPANY) && agreement.contains(BuildConfig.APP_NAME));
        // Only the privacy page carries the privacy notice, and opening a link leaves the dialog
        // showing.
        assertFalse(agreement.contains(App.APP_PRIVACY));
        assertTrue(dialog.isShowing());
    }

    @Test
    public void laterLaunchGoesStraightToMain() {
        SharedPreferencesUtil.setArgeePrivacy(splash, true);
        SplashActivity later = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // No new dialog appears: the latest one is still the first splash's.
        assertEquals(dialog, ShadowDialog.getLatestDialog());
        assertEquals(MainActivity.class.getName(), shadowOf(later).getNextStartedActivity().getComponent().getClassName());
    }
}
