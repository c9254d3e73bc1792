/*
 * View binding for the keyboard screen's layout. inflate creates the tree without a parent, and
 * the constructor resolves the toolbar, keyboard, record button and a FrameLayout container once,
 * so callers read fields instead of searching.
 */
package com.dallatix.xiaoqiuluantan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.dallatix.xiaoqiuluantan.R;
import com.gs.pianokeyboardlibrary.view.PianoKeyboard;

public final class ActivityRecordPlayBinding implements ViewBinding {
    private final View rootView;
    public final Toolbar toolbar2;
    public final PianoKeyboard pianokeyboard;
    public final ImageButton btnRecord;
    public final FrameLayout container;

    private ActivityRecordPlayBinding(View root) {
        rootView = root;
        toolbar2 = root.findViewById(R.id.toolbar2);
        pianokeyboard = root.findViewById(R.id.pianokeyboard);
        btnRecord = root.findViewById(R.id.btnRecord);
        // If the view with this id is not a FrameLayout in the layout, this assignment fails with
        // ClassCastException.
        container = root.findViewById(R.id.container);
    }

    public static ActivityRecordPlayBinding inflate(LayoutInflater inflater) {
        return new ActivityRecordPlayBinding(inflater.inflate(R.layout.activity_record_play, null));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
