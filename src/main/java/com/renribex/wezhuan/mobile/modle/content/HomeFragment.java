/*
 * Provides the home_fragment layout to BaseMvpFragment with HomeBinding and the HomeFragment from
 * the account package.
 */
package com.renribex.wezhuan.mobile.modle.content;

import com.renribex.wezhuan.mobile.R;
import com.renribex.wezhuan.mobile.databinding.HomeBinding;
import com.renribex.wezhuan.mobile.base.BaseMvpFragment;

/**
 * That HomeFragment is fully qualified because this class has the same simple name.
 */
public class HomeFragment extends BaseMvpFragment<HomeBinding, com.renribex.wezhuan.mobile.modle.account.HomeFragment> {
    @Override
    protected int getLayoutResource() {
        return R.layout.home_fragment;
    }

    @Override
    public void initView() {

    }
}
