/*
 * Binds activity_shitu to its title bar only, and wires no taps.
 */
package com.renribex.wezhuan.mobile.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

import com.renribex.wezhuan.mobile.R;

/** Binding of activity_shitu. */
public class ShituBinding extends HandBinding {
    public final View titleBar;

    public ShituBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, "layout/activity_shitu_0");
        // The title bar is a plain View, null if the id is missing.
        titleBar = root.findViewById(R.id.title_bar);
    }

    /**
     * The view must carry the activity_shitu layout tag.
     */
    public static ShituBinding bind(View view, DataBindingComponent bindingComponent) {
        return new ShituBinding(bindingComponent, view);
    }
}
