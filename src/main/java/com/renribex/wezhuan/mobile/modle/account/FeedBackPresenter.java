/*
 * Feedback page in the fragment style used by BaseAct. Its only setup, in onCreate, wires the
 * title bar's back view to finish the host activity.
 */
package com.renribex.wezhuan.mobile.modle.account;

import com.renribex.wezhuan.mobile.base.BaseFragment;
import com.renribex.wezhuan.mobile.databinding.FeedBackBinding;
import com.renribex.wezhuan.mobile.utils.EditTextUtils;

/**
 * 意见反馈: only the title bar's back arrow.
 */
public class FeedBackPresenter extends BaseFragment<FeedBackBinding> {

    @Override
    public void onCreate() {
        EditTextUtils.init(binding.titleBar, activity);
    }
}
