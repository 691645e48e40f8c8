/*
 * Binds new_fragment to a TabLayout and a ViewPager, which the owning fragment connects to each
 * other and fills with pages. No clicks are wired here.
 */
package com.renribex.wezhuan.mobile.databinding;

import android.databinding.DataBindingComponent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.renribex.wezhuan.mobile.R;

/** Binding of new_fragment. */
public class FragmentRankBinding extends HandBinding {
    /**
     * Either view is null if new_fragment lacks its id, and then any later setup on it fails.
     */
    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    public FragmentRankBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, "layout/new_fragment_0");
        tabLayout = root.findViewById(R.id.tab_layout);
        viewPager = root.findViewById(R.id.view_pager);
    }

    /**
     * One binding per inflated root; a second call on the same root throws.
     */
    public static FragmentRankBinding bind(View view, DataBindingComponent bindingComponent) {
        return new FragmentRankBinding(bindingComponent, view);
    }
}
