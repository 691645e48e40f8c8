/*
 * Login screen built on BaseAct with LoginBinding and LoginPresenter, which also hands every
 * activity result to the Umeng UMShareAPI. That way, flows the Umeng social SDK starts from this
 * screen receive their results.
 */
package com.renribex.wezhuan.mobile.modle.activity;

import android.content.Intent;

import com.renribex.wezhuan.mobile.R;
import com.renribex.wezhuan.mobile.base.BaseAct;
import com.renribex.wezhuan.mobile.databinding.LoginBinding;
import com.renribex.wezhuan.mobile.modle.account.LoginPresenter;
import com.umeng.socialize.UMShareAPI;

import org.jetbrains.annotations.Nullable;

public class LoginActivity extends BaseAct<LoginBinding, LoginPresenter> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // super runs first so the activity's own result handling happens before the Umeng SDK sees
        // the result.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
