/*
 * Binds activity_setting: a title bar, a feedback row and a logout button. The settings screen
 * wires their taps itself, because this binding sets no listeners.
 */
package com.renribex.wezhuan.mobile.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;
import android.widget.Button;

import com.renribex.wezhuan.mobile.R;

/** Binding of activity_setting. */
public class SettingBinding extends HandBinding {
    public final View titleBar;
    public final View itemFeedback;
    /**
     * Typed as Button, so the layout's btn_logout must be a Button or the assignment throws
     * ClassCastException.
     */
    public final Button btnLogout;

    public SettingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, "layout/activity_setting_0");
        titleBar = root.findViewById(R.id.title_bar);
        itemFeedback = root.findViewById(R.id.item_feedback);
        btnLogout = root.findViewById(R.id.btn_logout);
    }

    /**
     * Throws unless the root holds the activity_setting tag.
     */
    public static SettingBinding bind(View view, DataBindingComponent bindingComponent) {
        return new SettingBinding(bindingComponent, view);
    }
}
