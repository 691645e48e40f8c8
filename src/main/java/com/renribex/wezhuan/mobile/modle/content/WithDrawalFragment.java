/*
 * Provides the with_drawal_fragment layout to BaseMvpFragment, which pairs it with
 * WithDrawalFragmentBinding and the WithDrawalPresenter type.
 */
package com.renribex.wezhuan.mobile.modle.content;

import android.os.Bundle;

import com.renribex.wezhuan.mobile.R;
import com.renribex.wezhuan.mobile.databinding.WithDrawalFragmentBinding;
import com.renribex.wezhuan.mobile.base.BaseMvpFragment;
import com.renribex.wezhuan.mobile.modle.account.WithDrawalPresenter;

public class WithDrawalFragment extends BaseMvpFragment<WithDrawalFragmentBinding, WithDrawalPresenter> {
    /**
     * Stores type under the key "TYPE" in the arguments bundle, which Android keeps when it
     * recreates the fragment, so the value survives restarts.
     */
    public static WithDrawalFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("TYPE", type);
        WithDrawalFragment fragment = new WithDrawalFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.with_drawal_fragment;
    }

    @Override
    public void initView() {

    }
}
