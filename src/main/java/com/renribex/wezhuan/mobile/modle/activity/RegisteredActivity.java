/*
 * One screen serves both registration and password recovery, paired with RegisterPage through
 * BaseAct. The mode travels in the launching intent.
 */
package com.renribex.wezhuan.mobile.modle.activity;

import android.content.Context;
import android.content.Intent;

import com.renribex.wezhuan.mobile.R;
import com.renribex.wezhuan.mobile.base.BaseAct;
import com.renribex.wezhuan.mobile.databinding.ActivityRegisterBinding;
import com.renribex.wezhuan.mobile.modle.account.RegisterPage;

/**
 * 注册 (TYPE 0) / 找回密码 (TYPE 1)
 */
public class RegisteredActivity extends BaseAct<ActivityRegisterBinding, RegisterPage> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_registered;
    }

    /**
     * Starting the screen through this method always sets the TYPE extra. As the class comment
     * gives, 0 means register and 1 means recover the password. No other value is checked here.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, RegisteredActivity.class);
        intent.putExtra("TYPE", type);
        context.startActivity(intent);
    }
}
