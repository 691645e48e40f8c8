/*
 * Provides the content_fragment layout to BaseMvpFragment, which pairs it with
 * ContentFragmentBinding and the ContentListFragment type.
 */
package com.renribex.wezhuan.mobile.modle.content;

import android.os.Bundle;

import com.renribex.wezhuan.mobile.R;
import com.renribex.wezhuan.mobile.databinding.ContentFragmentBinding;
import com.renribex.wezhuan.mobile.base.BaseMvpFragment;
import com.renribex.wezhuan.mobile.modle.account.ContentListFragment;

public class ContentFragment extends BaseMvpFragment<ContentFragmentBinding, ContentListFragment> {
    /**
     * Stores type under the key "TYPE" in the arguments bundle, which Android keeps when it
     * recreates the fragment.
     */
    public static ContentFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("TYPE", type);
        ContentFragment fragment = new ContentFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.content_fragment;
    }

    @Override
    public void initView() {

    }
}
