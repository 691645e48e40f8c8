/*
 * Binds activity_main to the BottomTabBar that holds the main tabs. setPresenter is kept for the
 * same call pattern as other screens but wires nothing.
 */
package com.renribex.wezhuan.mobile.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

import com.hjm.bottomtabbar.BottomTabBar;
import com.renribex.wezhuan.mobile.R;
import com.renribex.wezhuan.mobile.modle.account.MainTabPresenter;

/** Binding of activity_main. */
public class MainTabBinding extends HandBinding {
    /**
     * Null if activity_main lacks bottom_tab_bar; its tabs are configured by the owner.
     */
    public final BottomTabBar bottomTabBar;

    public MainTabBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, "layout/activity_main_0");
        bottomTabBar = root.findViewById(R.id.bottom_tab_bar);
    }

    /**
     * Throws on a root whose tag is not the activity_main tag.
     */
    public static MainTabBinding bind(View view, DataBindingComponent bindingComponent) {
        return new MainTabBinding(bindingComponent, view);
    }

    /** The layout has no view to tap: the tab bar switches its tabs itself. */
    public void setPresenter(MainTabPresenter presenter) {
    }
}
