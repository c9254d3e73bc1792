/*
 * Test helpers that click a view by its exact text, launch the activity an intent names, and
 * return the root view that activity set.
 */
package com.dallatix.xiaoqiuluantan;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;

import java.util.ArrayList;

class Ui {
    static void click(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // findViewsWithText matches by case-insensitive containment, so the exact-equality filter
        // picks the intended view; finding none throws NoSuchElementException.
        found.stream().filter(v -> ((TextView) v).getText().toString().equals(text)).findFirst().orElseThrow().performClick();
    }

    static Activity open(Intent intent) throws ClassNotFoundException {
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    static View shown(Activity activity) {
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }
}
