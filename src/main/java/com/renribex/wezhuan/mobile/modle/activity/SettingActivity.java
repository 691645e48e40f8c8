/*
 * Settings screen without a presenter of its own. initView wires the back arrow, opens the
 * feedback screen, and runs logout, which clears the session and closes this screen.
 */
package com.renribex.wezhuan.mobile.modle.activity;

import android.content.Intent;
import android.view.View;

import com.renribex.wezhuan.mobile.R;
import com.renribex.wezhuan.mobile.base.BaseAct;
import com.renribex.wezhuan.mobile.base.BaseFragment;
import com.renribex.wezhuan.mobile.bean.UserInfoPojo;
import com.renribex.wezhuan.mobile.databinding.SettingBinding;
import com.renribex.wezhuan.mobile.event.LoginEvent;
import com.renribex.wezhuan.mobile.utils.EditTextUtils;
import com.renribex.wezhuan.mobile.utils.UserManager;
import com.renribex.wezhuan.mobile.utils.UserUtils;

import org.greenrobot.eventbus.EventBus;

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
        // 意见反馈
        binding.itemFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts a separate FeedBackActivity, so this screen stays on the back stack
                // underneath it.
                startActivity(new Intent(SettingActivity.this, FeedBackActivity.class));
            }
        });
        // 退出登录: ends the session as a code 800 reply does, then closes
        binding.btnLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty UserInfoPojo is stored instead of null. Screens such as
                // UserInfoActivity and WithDrawalPresenter read fields of UserManager.getUser()
                // directly. The event is posted only after the stored state is cleared.
                UserUtils.setLogin(false);
                UserManager.setUser(new UserInfoPojo());
                EventBus.getDefault().post(new LoginEvent(false));
                finish();
            }
        });
    }
}
