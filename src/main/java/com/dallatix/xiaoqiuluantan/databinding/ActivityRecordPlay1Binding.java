/*
 * Hand-written view binding for the song screen's layout. inflate builds the tree with no parent,
 * and the constructor looks up the toolbar, game view, keyboard and record button once, so callers
 * read fields instead of searching.
 */
package com.dallatix.xiaoqiuluantan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.dallatix.xiaoqiuluantan.R;
import com.gs.pianokeyboardlibrary.view.PianoGameView;
import com.gs.pianokeyboardlibrary.view.PianoKeyboard;

public final class ActivityRecordPlay1Binding implements ViewBinding {
    private final View rootView;
    public final Toolbar toolbar2;
    public final PianoGameView pianogameview;
    public final PianoKeyboard pianokeyboard;
    public final ImageButton btnRecord;

    private ActivityRecordPlay1Binding(View root) {
        rootView = root;
        // Each lookup gives null if the layout lacks that id, and nothing checks it here.
        toolbar2 = root.findViewById(R.id.toolbar2);
        pianogameview = root.findViewById(R.id.pianogameview);
        pianokeyboard = root.findViewById(R.id.pianokeyboard);
        btnRecord = root.findViewById(R.id.btnRecord);
    }

    public static ActivityRecordPlay1Binding inflate(LayoutInflater inflater) {
        // With a null parent, the root's layout_ size attributes are not resolved against any
        // container.
        return new ActivityRecordPlay1Binding(inflater.inflate(R.layout.activity_record_play1, null));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
