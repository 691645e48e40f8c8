/*
 * Ranking screen with two tabs, each a HostFragment built from a type number: 1 for the first tab
 * and 2 for the second. init fills a title list and a page list in matching order. It hands both
 * lists to TabPagerAdapter with the hosting fragment's child manager, then links the tab strip to
 * the pager.
 */
package com.renribex.wezhuan.mobile.modle.account;

import android.support.v4.app.Fragment;

import com.renribex.wezhuan.mobile.databinding.FragmentRankBinding;
import com.renribex.wezhuan.mobile.base.BaseFragment;
import com.renribex.wezhuan.mobile.modle.adapter.TabPagerAdapter;
import com.renribex.wezhuan.mobile.modle.content.HostFragment;

import java.util.ArrayList;
import java.util.List;

public class RankPage extends BaseFragment<FragmentRankBinding> {
    /**
     * Built in the same order as fragments, so index 0 pairs the first title with type 1 and index
     * 1 pairs the second title with type 2.
     */
    private List<String> titles;                // vp加载的页面标题
    private List<Fragment> fragments;           // vp加载的页面
    @Override
    public void init() {

        //初始化标题
        titles = new ArrayList<>();
        titles.add("必转");
        titles.add("热门排行");

        //初始化页面
        fragments = new ArrayList<>();
        fragments.add(HostFragment.newInstance(1));
        fragments.add(HostFragment.newInstance(2));

        //为ViewPager设置adapter(适配器)
        binding.viewPager.setAdapter(new TabPagerAdapter(fragments, titles, fragment.getChildFragmentManager(), activity));
        // Called after setAdapter because the tab layout builds its tabs from the adapter attached
        // at that moment, taking each tab's text from the adapter's page titles.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        binding.viewPager.setOffscreenPageLimit(0);
    }

    @Override
    public void release() {

    }
}
