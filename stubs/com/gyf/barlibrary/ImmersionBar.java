// Stand-in for ImmersionBar 2 (not served): hands on to ImmersionBar 3, which cleans up by itself.
package com.gyf.barlibrary;

import android.app.Activity;

public class ImmersionBar {
    private final Activity mActivity;

    private ImmersionBar(Activity activity) {
        mActivity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    public void init() {
        com.gyf.immersionbar.ImmersionBar.with(mActivity).init();
    }

    public void destroy() {
    }
}
