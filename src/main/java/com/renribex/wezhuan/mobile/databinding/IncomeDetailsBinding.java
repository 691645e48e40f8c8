/*
 * Binds activity_income_details: a title bar with its title text, a ranking entry, and a TabLayout
 * over a ViewPager of income pages. setPresenter wires only the ranking entry, which
 * IncomeDetailsPresenter answers by opening the ranking page.
 */
package com.renribex.wezhuan.mobile.databinding;

import android.databinding.DataBindingComponent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.renribex.wezhuan.mobile.R;
import com.renribex.wezhuan.mobile.modle.account.IncomeDetailsPresenter;

/** Binding of activity_income_details. */
public class IncomeDetailsBinding extends HandBinding {
    public final View titleBar;
    public final TextView tvTitle;
    /**
     * Held as a field as well as wired in setPresenter, so the screen can change its text or
     * visibility.
     */
    public final TextView rankingEntry;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    /**
     * The fields are assigned in layout order. Each is independent and becomes null if its id is
     * missing.
     */
    public IncomeDetailsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, "layout/activity_income_details_0");
        titleBar = root.findViewById(R.id.title_bar);
        tvTitle = root.findViewById(R.id.tv_title);
        rankingEntry = root.findViewById(R.id.ranking_entry);
        tabLayout = root.findViewById(R.id.tab_layout);
        viewPager = root.findViewById(R.id.view_pager);
    }

    public static IncomeDetailsBinding bind(View view, DataBindingComponent bindingComponent) {
        return new IncomeDetailsBinding(bindingComponent, view);
    }

    /**
     * ranking_entry is looked up again by id inside onClick; the result is the same view as
     * rankingEntry.
     */
    public void setPresenter(final IncomeDetailsPresenter presenter) {
        // A null presenter throws here, because the method reference checks its receiver.
        onClick(R.id.ranking_entry, presenter::openRanking);
    }
}
