/*
 * Provides the host_fragment layout to BaseMvpFragment, which pairs it with HostFragmentBinding
 * and the HotContentFragment type.
 */
package com.renribex.wezhuan.mobile.modle.content;

import android.os.Bundle;

import com.renribex.wezhuan.mobile.R;
import com.renribex.wezhuan.mobile.databinding.HostFragmentBinding;
import com.renribex.wezhuan.mobile.base.BaseMvpFragment;
import com.renribex.wezhuan.mobile.modle.account.HotContentFragment;

public class HostFragment extends BaseMvpFragment<HostFragmentBinding, HotContentFragment> {
    /**
     * Stores type under the key "TYPE" in the arguments bundle, which Android keeps when it
     * recreates the fragment.
     */
    public static HostFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("TYPE", type);
        HostFragment fragment = new HostFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.host_fragment;
    }

    @Override
    public void initView() {

    }
}
