/*
 * Provides the mine_fragment layout to BaseMvpFragment with FragmentMineBinding and the
 * MineFragment from the account package.
 */
package com.renribex.wezhuan.mobile.modle.content;

import android.os.Bundle;

import com.renribex.wezhuan.mobile.R;
import com.renribex.wezhuan.mobile.databinding.FragmentMineBinding;
import com.renribex.wezhuan.mobile.base.BaseMvpFragment;

/**
 * That MineFragment is fully qualified because it shares this class's simple name.
 */
public class MineFragment extends BaseMvpFragment<FragmentMineBinding, com.renribex.wezhuan.mobile.modle.account.MineFragment> {
    /**
     * Stores type under the key "TYPE" in the arguments bundle, which Android keeps on recreation.
     */
    public static MineFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("TYPE", type);
        MineFragment fragment = new MineFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.mine_fragment;
    }

    @Override
    public void initView() {

    }
}
