package com.renribex.wezhuan.mobile.modle.activity;

import com.renribex.wezhuan.mobile.R;
import com.renribex.wezhuan.mobile.base.BaseAct;
import com.renribex.wezhuan.mobile.base.BaseFragment;
import com.renribex.wezhuan.mobile.databinding.SettingBinding;
import com.renribex.wezhuan.mobile.utils.EditTextUtils;

/**
 * 设置
 */
public class SettingActivity extends BaseAct<SettingBinding, BaseFragment<SettingBinding>> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initView() {
        EditTextUtils.init(binding.titleBar, this);
    }
}
