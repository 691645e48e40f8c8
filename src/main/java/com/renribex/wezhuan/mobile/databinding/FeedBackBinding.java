/*
 * Binds activity_feedback to its title bar only. The title bar is typed as a plain View, so
 * callers cast it if they need more, and this binding wires no clicks.
 */
package com.renribex.wezhuan.mobile.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

import com.renribex.wezhuan.mobile.R;

/** Binding of activity_feedback. */
public class FeedBackBinding extends HandBinding {
    public final View titleBar;

    public FeedBackBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, "layout/activity_feedback_0");
        // Null if activity_feedback has no view with this id.
        titleBar = root.findViewById(R.id.title_bar);
    }

    /**
     * Needs a freshly inflated root that still holds its layout tag.
     */
    public static FeedBackBinding bind(View view, DataBindingComponent bindingComponent) {
        return new FeedBackBinding(bindingComponent, view);
    }
}
