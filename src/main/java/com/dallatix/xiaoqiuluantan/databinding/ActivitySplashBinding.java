/*
 * Splash binding whose container is the root view itself, so the layout's root must be a
 * FrameLayout or the cast throws.
 */
package com.dallatix.xiaoqiuluantan.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ActivitySplashBinding extends ViewDataBinding {
    public final FrameLayout container;

    protected ActivitySplashBinding(View root) {
        super(root);
        container = (FrameLayout) root;
    }
}
