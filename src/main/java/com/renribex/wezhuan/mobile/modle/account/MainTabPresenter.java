/*
 * Sets up the main screen's bottom tab bar with four tabs, each pairing a label and an icon with a
 * fragment class, and hands the bar the activity's support fragment manager. onCreate binds this
 * presenter to the layout and then builds the tabs in initTabs.
 */
package com.renribex.wezhuan.mobile.modle.account;

import android.view.View;

import com.renribex.wezhuan.mobile.R;
import com.renribex.wezhuan.mobile.base.BaseFragment;
import com.renribex.wezhuan.mobile.databinding.MainTabBinding;
import com.renribex.wezhuan.mobile.modle.content.HomeFragment;
import com.renribex.wezhuan.mobile.modle.content.MineFragment;
import com.renribex.wezhuan.mobile.modle.content.NewFragment;
import com.renribex.wezhuan.mobile.modle.content.NewShituFragment;
import com.hjm.bottomtabbar.BottomTabBar;

public class MainTabPresenter extends BaseFragment<MainTabBinding> {

    @Override
    public void onCreate() {
        binding.setPresenter(this);

        initTabs();
    }

    private void initTabs() {
        binding.setPresenter(this);

        // init is called first and returns the bar that the chained addTabItem calls extend; tabs
        // appear in the order they are added.
        binding.bottomTabBar
                .init(activity.getSupportFragmentManager())
                .addTabItem("转发赚钱", R.mipmap.a84, HomeFragment.class)
                .addTabItem("热门", R.mipmap.ic_tab_hot, NewFragment.class)
                .addTabItem("收徒赚钱", R.mipmap.blp, NewShituFragment.class)
                .addTabItem("提现", R.mipmap.a86, MineFragment.class);
        binding.bottomTabBar.setOnTabChangeListener(new BottomTabBar.OnTabChangeListener() {
            @Override
            public void onTabChange(int position, String tabText, View tabView) {

            }
        });
    }

    @Override
    public void onDestroy() {

    }
}
