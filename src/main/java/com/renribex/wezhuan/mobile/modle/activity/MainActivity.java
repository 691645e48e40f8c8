/*
 * Main screen. It pairs the main-tab binding with MainTabPresenter through BaseAct and supplies
 * only the layout to inflate.
 */
package com.renribex.wezhuan.mobile.modle.activity;

import com.renribex.wezhuan.mobile.R;
import com.renribex.wezhuan.mobile.base.BaseAct;
import com.renribex.wezhuan.mobile.databinding.MainTabBinding;
import com.renribex.wezhuan.mobile.modle.account.MainTabPresenter;

/**
 * 主页: 底部标签
 */
public class MainActivity extends BaseAct<MainTabBinding, MainTabPresenter> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }
}
