/*
 * View binding for the mine screen. inflate creates the tree under an optional parent, and the
 * constructor resolves its text rows and the stGxh switch once.
 */
package com.dallatix.xiaoqiuluantan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.dallatix.xiaoqiuluantan.R;

public final class FragmentMineBinding implements ViewBinding {
    private final View rootView;
    /**
     * cache shows the cache size text, which QlhcClickListener rewrites after clearing.
     */
    public final TextView cache, shoucang, qlhc, yjfk, yszc, aboutus, agreement;
    public final Switch stGxh;

    private FragmentMineBinding(View root) {
        rootView = root;
        cache = root.findViewById(R.id.cache);
        shoucang = root.findViewById(R.id.shoucang);
        qlhc = root.findViewById(R.id.qlhc);
        yjfk = root.findViewById(R.id.yjfk);
        yszc = root.findViewById(R.id.yszc);
        aboutus = root.findViewById(R.id.aboutus);
        agreement = root.findViewById(R.id.agreement);
        stGxh = root.findViewById(R.id.stGxh);
    }

    public static FragmentMineBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, inflate returns the parent, so rootView and every lookup
        // start from the parent instead of the layout's root.
        return new FragmentMineBinding(inflater.inflate(R.layout.fragment_mine, parent, attachToParent));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
