/*
 * Screen that only supplies its layout, activity_code, and passes InviteActivityBinding and
 * InvitePresenter to BaseAct as its type arguments.
 */
package com.renribex.wezhuan.mobile.modle.activity;

import com.renribex.wezhuan.mobile.R;
import com.renribex.wezhuan.mobile.base.BaseAct;
import com.renribex.wezhuan.mobile.databinding.InviteActivityBinding;
import com.renribex.wezhuan.mobile.modle.account.InvitePresenter;

/**
 * 邀请码
 */
public class codeActivity extends BaseAct<InviteActivityBinding, InvitePresenter> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_code;
    }
}
