/*
 * Provides the earn2_fragment layout to BaseMvpFragment, which pairs it with ApprenticeBinding and
 * the ApprenticeProfitFragment type; initView adds no setup of its own.
 */
package com.renribex.wezhuan.mobile.modle.content;

import com.renribex.wezhuan.mobile.R;
import com.renribex.wezhuan.mobile.databinding.ApprenticeBinding;
import com.renribex.wezhuan.mobile.base.BaseMvpFragment;
import com.renribex.wezhuan.mobile.modle.account.ApprenticeProfitFragment;

public class Earn2Fragment extends BaseMvpFragment<ApprenticeBinding, ApprenticeProfitFragment> {
    @Override
    protected int getLayoutResource() {
        return R.layout.earn2_fragment;
    }

    @Override
    public void initView() {

    }
}
