/*
 * Binds home_fragment: a top bar, and a TabLayout over a ViewPager that the HomeFragment pairs and
 * fills. setFragment routes four tap targets, for tag popup, release, newbie guide and notice
 * refresh, to the fragment.
 */
package com.renribex.wezhuan.mobile.databinding;

import android.databinding.DataBindingComponent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.renribex.wezhuan.mobile.R;
import com.renribex.wezhuan.mobile.modle.account.HomeFragment;

/** Binding of home_fragment. */
public class HomeBinding extends HandBinding {
    /**
     * Held as a plain View; its tap targets are reached by id in setFragment, not through this
     * field.
     */
    public final View topBar;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    public HomeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, "layout/home_fragment_0");
        topBar = root.findViewById(R.id.top_bar);
        tabLayout = root.findViewById(R.id.tab_layout);
        viewPager = root.findViewById(R.id.view_pager);
    }

    public static HomeBinding bind(View view, DataBindingComponent bindingComponent) {
        return new HomeBinding(bindingComponent, view);
    }

    /**
     * All four arguments are method references, so a null presenter throws at the first onClick.
     * Calling setFragment again replaces the listeners.
     */
    public void setFragment(final HomeFragment presenter) {
        onClick(R.id.tv_tag, presenter::showTagPopup);
        onClick(R.id.tv_release, presenter::openRelease);
        onClick(R.id.tv_newbie_guide, presenter::openNewbieGuide);
        // Tapping the notice runs the fragment's refresh, not a method of this binding.
        onClick(R.id.tv_refresh_notice, presenter::refresh);
    }
}
