/*
 * Launches whatever activity the package declares as its launcher and prints every text in the
 * shown dialog, or in the activity window when there is no dialog, as a quick look at the start
 * screen.
 */
package com.dallatix.xiaoqiuluantan;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void launch() throws Exception {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.dallatix.xiaoqiuluantan");
        // resolveActivity gives null without a launcher entry, which then fails with
        // NullPointerException.
        Activity activity = Ui.open(intent.setComponent(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).getComponentInfo().getComponentName()));
        View shown = ShadowDialog.getLatestDialog() == null ? activity.getWindow().getDecorView() : ShadowDialog.getLatestDialog().getWindow().getDecorView();
        System.out.println(activity.getLocalClassName() + " shows:");
        print(shown);
    }

    private static void print(View view) {
        if (view instanceof TextView) {
            System.out.println("  " + ((TextView) view).getText());
        }
        // Walks depth-first in child order. The loop condition stops at once for views that are
        // not groups, and buttons print too, since they are TextViews.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i));
        }
    }
}
