package com.renribex.wezhuan.mobile.modle.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.p;
import android.support.v4.app.s;

import java.util.List;

public class TabPagerAdapter extends s {

    private FragmentActivity activity;
    private List<Fragment> fragments ;
    private List<String> titles;

    public TabPagerAdapter(List<Fragment> fragments, List<String> titles, p p, FragmentActivity activity) {
        super(p);
        this.titles= titles;
        this.activity= activity;
        this.fragments = fragments;
    }

    @Override
    public Fragment a(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return titles.size();
    }
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
