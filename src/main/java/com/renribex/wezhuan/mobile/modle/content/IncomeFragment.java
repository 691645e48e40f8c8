/*
 * Provides the income_fragment layout to BaseMvpFragment, which pairs it with
 * IncomeFragmentBinding and the IncomeListPresenter type.
 */
package com.renribex.wezhuan.mobile.modle.content;

import android.os.Bundle;

import com.renribex.wezhuan.mobile.R;
import com.renribex.wezhuan.mobile.databinding.IncomeFragmentBinding;
import com.renribex.wezhuan.mobile.base.BaseMvpFragment;
import com.renribex.wezhuan.mobile.modle.account.IncomeListPresenter;

public class IncomeFragment extends BaseMvpFragment<IncomeFragmentBinding, IncomeListPresenter> {
    /**
     * Stores type under the key "TYPE" in the arguments bundle, which Android keeps when it
     * recreates the fragment.
     */
    public static IncomeFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("TYPE", type);
        IncomeFragment fragment = new IncomeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.income_fragment;
    }

    @Override
    public void initView() {

    }
}
