/*
 * Provides the great_list_fragment layout to BaseMvpFragment, which pairs it with
 * GreatListFragmentBinding and the IncomeRankFragment type.
 */
package com.renribex.wezhuan.mobile.modle.content;

import android.os.Bundle;

import com.renribex.wezhuan.mobile.R;
import com.renribex.wezhuan.mobile.databinding.GreatListFragmentBinding;
import com.renribex.wezhuan.mobile.base.BaseMvpFragment;
import com.renribex.wezhuan.mobile.modle.account.IncomeRankFragment;

public class GreatListFragment extends BaseMvpFragment<GreatListFragmentBinding, IncomeRankFragment> {
    /**
     * Stores type under the key "TYPE" in the arguments bundle, which Android keeps when it
     * recreates the fragment.
     */
    public static GreatListFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("TYPE", type);
        GreatListFragment fragment = new GreatListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.great_list_fragment;
    }

    @Override
    public void initView() {

    }
}
