/*
 * Provides the new_fragment layout to BaseMvpFragment, which pairs it with FragmentRankBinding and
 * the RankPage type; initView adds no setup of its own.
 */
package com.renribex.wezhuan.mobile.modle.content;

import com.renribex.wezhuan.mobile.R;
import com.renribex.wezhuan.mobile.databinding.FragmentRankBinding;
import com.renribex.wezhuan.mobile.base.BaseMvpFragment;
import com.renribex.wezhuan.mobile.modle.account.RankPage;

public class NewFragment extends BaseMvpFragment<FragmentRankBinding, RankPage> {
    @Override
    protected int getLayoutResource() {
        return R.layout.new_fragment;
    }

    @Override
    public void initView() {

    }
}
