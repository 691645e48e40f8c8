/*
 * Provides the new_shitu_fragment layout to BaseMvpFragment, which pairs it with
 * FragmentInviteBinding and the InvitePage type.
 */
package com.renribex.wezhuan.mobile.modle.content;

import android.os.Bundle;

import com.renribex.wezhuan.mobile.R;
import com.renribex.wezhuan.mobile.databinding.FragmentInviteBinding;
import com.renribex.wezhuan.mobile.base.BaseMvpFragment;
import com.renribex.wezhuan.mobile.modle.account.InvitePage;

public class NewShituFragment extends BaseMvpFragment<FragmentInviteBinding, InvitePage> {
    /**
     * Stores type under the key "TYPE" in the arguments bundle, which Android keeps when it
     * recreates the fragment.
     */
    public static NewShituFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("TYPE", type);
        NewShituFragment fragment = new NewShituFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override

    protected int getLayoutResource() {
        return R.layout.new_shitu_fragment;
    }

    @Override
    public void initView() {

    }
}
