/*
 * Binding for the item_wen layout that only hands its root upward; the component argument is
 * ignored.
 */
package com.dallatix.xiaoqiuluantan.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemWenBindingImpl extends ViewDataBinding {
    public ItemWenBindingImpl(DataBindingComponent component, View root) {
        super(root);
    }
}
