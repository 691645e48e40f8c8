/*
 * Handles the login form. login reads and trims the phone and password fields, validates them in
 * order, and only when every check passes posts the phone and encoded password. A successful
 * answer marks the user logged in, stores the returned user, posts LoginEvent(true) and closes the
 * activity; a failure only shows the server message. openRegister closes this screen and opens
 * registration with the given type.
 */
package com.renribex.wezhuan.mobile.modle.account;

import android.text.TextUtils;

import com.renribex.wezhuan.mobile.base.BaseFragment;
import com.renribex.wezhuan.mobile.bean.BaseResult;
import com.renribex.wezhuan.mobile.bean.UserInfoPojo;
import com.renribex.wezhuan.mobile.databinding.LoginBinding;
import com.renribex.wezhuan.mobile.event.LoginEvent;
import com.renribex.wezhuan.mobile.modle.activity.RegisteredActivity;
import com.renribex.wezhuan.mobile.utils.EditTextUtils;
import com.renribex.wezhuan.mobile.utils.PasswordUtils;
import com.renribex.wezhuan.mobile.utils.PhoneUtils;
import com.renribex.wezhuan.mobile.utils.ToastUtils;
import com.renribex.wezhuan.mobile.utils.UserManager;
import com.renribex.wezhuan.mobile.utils.UserUtils;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import org.greenrobot.eventbus.EventBus;

public class LoginPresenter extends BaseFragment<LoginBinding> {

    @Override
    public void onCreate() {
        binding.setPresenter(this);

        EditTextUtils.init(binding.titleBar, activity);
    }

    @Override
    public void onDestroy() {

    }

    public void openRegister(int type) {
        // finish only schedules the close, so the activity can still serve as the context for
        // starting the registration screen right after.
        activity.finish();
        RegisteredActivity.start(activity, type);
    }

    public void login() {
        String phone = binding.etPhone.getText().toString().trim();
        String srcPsw = binding.etPassword.getText().toString().trim();
        // The password is encoded before validation, so encode also runs on empty input; only the
        // trimmed raw text is checked for emptiness.
        String psw = PasswordUtils.encode(srcPsw);

        // Checks stop at the first failure and show a single toast, in this order: empty phone,
        // then phone format, then empty password. No request is sent in any of these cases.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show("请输入手机号码");
        } else if (!PhoneUtils.isPhone(phone)) {
            ToastUtils.show("手机号码格式有误");
        } else if (TextUtils.isEmpty(srcPsw)) {
            ToastUtils.show("请输入密码");
        } else {
            EasyHttp.post("https://www.app.example/wzhanApp/user/login")
                    .params("phone", phone)
                    .params("password", psw).execute(new CallBackProxy<BaseResult<UserInfoPojo>, UserInfoPojo>(new SimpleCallBack<UserInfoPojo>() {
                @Override
                public void onError(ApiException e) {
                    ToastUtils.show(e.getMessage());
                }

                @Override
                public void onSuccess(UserInfoPojo userInfo) {
                    UserUtils.setLogin(true);
                    UserManager.setUser(userInfo);

                    EventBus.getDefault().post(new LoginEvent(true));

                    activity.finish();
                }

            }) {});
        }
    }
}
