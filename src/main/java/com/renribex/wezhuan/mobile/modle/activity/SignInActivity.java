/*
 * Sign-in screen. Its only setup is wiring the title bar's back view to close it.
 */
package com.renribex.wezhuan.mobile.modle.activity;

import com.renribex.wezhuan.mobile.R;
import com.renribex.wezhuan.mobile.base.BaseAct;
import com.renribex.wezhuan.mobile.base.BaseFragment;
import com.renribex.wezhuan.mobile.databinding.SignBinding;
import com.renribex.wezhuan.mobile.utils.EditTextUtils;

/**
 * 签到
 */
public class SignInActivity extends BaseAct<SignBinding, BaseFragment<SignBinding>> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign;
    }

    @Override
    public void initView() {
        // Nothing else is wired here, so any views in the sign layout other than the title bar
        // have no behaviour from this class.
        EditTextUtils.init(binding.titleBar, this);
    }
}
