/*
 * Link publishing screen. It pairs the link input binding with LinkInputPage through BaseAct and
 * only names its layout.
 */
package com.renribex.wezhuan.mobile.modle.activity;

import com.renribex.wezhuan.mobile.R;
import com.renribex.wezhuan.mobile.base.BaseAct;
import com.renribex.wezhuan.mobile.databinding.ActivityLinkInputBinding;
import com.renribex.wezhuan.mobile.modle.account.LinkInputPage;

/**
 * 发布链接
 */
public class ReleaseActivity extends BaseAct<ActivityLinkInputBinding, LinkInputPage> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_release;
    }
}
