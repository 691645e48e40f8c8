/*
 * Provides the earn_fragment layout to BaseMvpFragment, which pairs it with EarnFragmentBinding
 * and the MakeMoneyFragment type; initView adds no setup of its own.
 */
package com.renribex.wezhuan.mobile.modle.content;

import com.renribex.wezhuan.mobile.R;
import com.renribex.wezhuan.mobile.databinding.EarnFragmentBinding;
import com.renribex.wezhuan.mobile.base.BaseMvpFragment;
import com.renribex.wezhuan.mobile.modle.account.MakeMoneyFragment;

public class EarnFragment extends BaseMvpFragment<EarnFragmentBinding, MakeMoneyFragment> {

    @Override
    protected int getLayoutResource() {
        return R.layout.earn_fragment;
    }

    @Override
    public void initView() {

    }
}
