/*
 * Binds activity_sign to its title bar only, and wires no clicks.
 */
package com.renribex.wezhuan.mobile.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

import com.renribex.wezhuan.mobile.R;

/** Binding of activity_sign. */
public class SignBinding extends HandBinding {
    public final View titleBar;

    public SignBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, "layout/activity_sign_0");
        // Null if activity_sign has no title_bar id.
        titleBar = root.findViewById(R.id.title_bar);
    }

    /**
     * One call per inflated root; it throws on a second call.
     */
    public static SignBinding bind(View view, DataBindingComponent bindingComponent) {
        return new SignBinding(bindingComponent, view);
    }
}
