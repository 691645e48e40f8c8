/*
 * Holds the title bar and the fragment container of the withdrawal list screen. Each is looked up
 * once by id in the given root.
 */
package com.renribex.wezhuan.mobile.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;
import android.widget.FrameLayout;

import com.renribex.wezhuan.mobile.R;

/** Binding of activity_withdrawal_list. */
public class WithdrawalListBinding extends HandBinding {
    public final View titleBar;
    /**
     * WithDrawalListActivity uses this view's id as the slot for the records fragment, so the
     * layout must give the container an id.
     */
    public final FrameLayout fragmentContainer;

    public WithdrawalListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, "layout/activity_withdrawal_list_0");
        titleBar = root.findViewById(R.id.title_bar);
        fragmentContainer = root.findViewById(R.id.fragment_container);
    }

    public static WithdrawalListBinding bind(View view, DataBindingComponent bindingComponent) {
        return new WithdrawalListBinding(bindingComponent, view);
    }
}
