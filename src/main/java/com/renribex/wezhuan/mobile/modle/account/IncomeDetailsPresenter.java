/*
 * Builds a tabbed screen whose content depends on the integer "TYPE" intent extra read in
 * onCreate. A value of 0 gives four income-list tabs; any other value gives two ranking tabs and
 * hides the ranking entry. Titles and fragments are filled as parallel lists, so index i of titles
 * labels fragment i in the TabPagerAdapter, and the TabLayout takes its tabs from that pager.
 * openRanking, reached through the binding set by setPresenter, calls IncomeDetailsActivity.start
 * with 1.
 */
package com.renribex.wezhuan.mobile.modle.account;

import android.support.v4.app.Fragment;
import android.view.View;

import com.renribex.wezhuan.mobile.base.BaseFragment;
import com.renribex.wezhuan.mobile.databinding.IncomeDetailsBinding;
import com.renribex.wezhuan.mobile.modle.activity.IncomeDetailsActivity;
import com.renribex.wezhuan.mobile.modle.adapter.TabPagerAdapter;
import com.renribex.wezhuan.mobile.modle.content.GreatListFragment;
import com.renribex.wezhuan.mobile.modle.content.IncomeFragment;
import com.renribex.wezhuan.mobile.utils.EditTextUtils;

import java.util.ArrayList;
import java.util.List;

public class IncomeDetailsPresenter extends BaseFragment<IncomeDetailsBinding> {

    private List<String> titles;
    private List<Fragment> fragments;
    public int type;

    @Override
    public void onCreate() {
        binding.setPresenter(this);

        type = activity.getIntent().getIntExtra("TYPE", 0);

        EditTextUtils.init(binding.titleBar, activity);

        titles = new ArrayList<>();
        fragments = new ArrayList<>();

        if (type == 0) {
            binding.tvTitle.setText("收入明细");

            titles.add("全部");
            titles.add("收徒");
            titles.add("浏览");
            titles.add("其他");

            // Fragment arguments do not follow tab position: the second tab gets type 2 and the
            // third gets type 1, so when reordering, each title must move together with its
            // matching newInstance call.
            fragments.add(IncomeFragment.newInstance(0));
            fragments.add(IncomeFragment.newInstance(2));
            fragments.add(IncomeFragment.newInstance(1));
            fragments.add(IncomeFragment.newInstance(3));
        } else {
            binding.tvTitle.setText("大神榜单");

            binding.rankingEntry.setVisibility(View.GONE);

            titles.add("收益榜");
            titles.add("收徒榜");

            fragments.add(GreatListFragment.newInstance(1));
            fragments.add(GreatListFragment.newInstance(2));
        }

        binding.viewPager.setAdapter(new TabPagerAdapter(fragments, titles, activity.getSupportFragmentManager(), activity));
        binding.tabLayout.setupWithViewPager(binding.viewPager);

        binding.viewPager.setOffscreenPageLimit(0);
    }

    @Override
    public void onDestroy() {

    }

    public void openRanking() {
        IncomeDetailsActivity.start(activity, 1);
    }
}
