/*
 * Feeds a fixed list of fragments and their tab titles to a ViewPager, pairing each fragment with
 * the title at the same index.
 */
package com.renribex.wezhuan.mobile.modle.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class TabPagerAdapter extends FragmentPagerAdapter {

    private FragmentActivity activity;
    private List<Fragment> fragments ;
    private List<String> titles;

    public TabPagerAdapter(List<Fragment> fragments, List<String> titles, FragmentManager fragmentManager, FragmentActivity activity) {
        super(fragmentManager);
        this.titles= titles;
        this.activity= activity;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The page count comes from titles, so fragments must be at least as long as titles or
        // getItem throws for the last pages.
        return titles.size();
    }
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
