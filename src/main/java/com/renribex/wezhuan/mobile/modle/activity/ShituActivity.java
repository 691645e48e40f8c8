/*
 * Apprentice screen. Its only setup is wiring the title bar's back view to close it.
 */
package com.renribex.wezhuan.mobile.modle.activity;

import com.renribex.wezhuan.mobile.R;
import com.renribex.wezhuan.mobile.base.BaseAct;
import com.renribex.wezhuan.mobile.base.BaseFragment;
import com.renribex.wezhuan.mobile.databinding.ShituBinding;
import com.renribex.wezhuan.mobile.utils.EditTextUtils;

/**
 * 收徒
 */
public class ShituActivity extends BaseAct<ShituBinding, BaseFragment<ShituBinding>> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shitu;
    }

    @Override
    public void initView() {
        // This is the screen's only setup, so the layout must contain the title bar that the
        // binding exposes.
        EditTextUtils.init(binding.titleBar, this);
    }
}
