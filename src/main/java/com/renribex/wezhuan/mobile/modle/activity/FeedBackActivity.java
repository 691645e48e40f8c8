/*
 * Supplies only the layout for a BaseAct screen typed on FeedBackBinding and FeedBackPresenter;
 * everything else comes from those types and BaseAct.
 */
package com.renribex.wezhuan.mobile.modle.activity;

import com.renribex.wezhuan.mobile.R;
import com.renribex.wezhuan.mobile.base.BaseAct;
import com.renribex.wezhuan.mobile.databinding.FeedBackBinding;
import com.renribex.wezhuan.mobile.modle.account.FeedBackPresenter;

public class FeedBackActivity extends BaseAct<FeedBackBinding,FeedBackPresenter> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }
}
