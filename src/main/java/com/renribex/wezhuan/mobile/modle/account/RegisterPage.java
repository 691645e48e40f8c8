/*
 * Form that either registers a new account or resets a password, depending on the TYPE intent
 * extra. sendCode validates the phone number and asks the server to send a verification code. On
 * success it starts a countdown that disables the send button and shows the value counting down.
 * submit checks phone, code and password in that order, then sends the encoded password to the
 * register or reset endpoint. On success it stores the returned user as logged in, posts
 * LoginEvent(true) and closes the activity. release stops any running countdown so it no longer
 * updates the views.
 */
package com.renribex.wezhuan.mobile.modle.account;

import android.text.TextUtils;

import com.renribex.wezhuan.mobile.R;
import com.renribex.wezhuan.mobile.databinding.ActivityRegisterBinding;
import com.renribex.wezhuan.mobile.base.BaseFragment;
import com.renribex.wezhuan.mobile.bean.BaseResult;
import com.renribex.wezhuan.mobile.bean.PhonePojo;
import com.renribex.wezhuan.mobile.bean.UserInfoPojo;
import com.renribex.wezhuan.mobile.event.LoginEvent;
import com.renribex.wezhuan.mobile.utils.CountdownUtils;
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

import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action0;

public class RegisterPage extends BaseFragment<ActivityRegisterBinding> {

    /**
     * 0 means register and any other value means reset password. It is read once in init from the
     * activity's intent, with 0 as the default when no TYPE extra is present.
     */
    public int type;
    private Subscription countdownSubscription; // 倒计时

    @Override
    public void init() {
        binding.setPresenter(this);
        EditTextUtils.showKeyboard(binding.keyboardView,activity);

        type = activity.getIntent().getIntExtra("TYPE",0);
    }

    @Override
    public void release() {
        // Unsubscribing stops further countdown callbacks from updating the button after the page
        // is released. The field is null if no code was ever sent.
        if (countdownSubscription != null) countdownSubscription.unsubscribe();
    }

    /**
     * 获取验证码
     */
    public void sendCode() {
        // Trimming first keeps surrounding spaces from failing isPhone or being sent to the
        // server.
        String phone = binding.phoneInput.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show("请输入手机号码");
            return;
        } else if (!PhoneUtils.isPhone(phone)) {
            ToastUtils.show("手机号码格式有误");
            return;
        }

        EasyHttp.post("https://www.app.example/api/user/sendPhoneCode")
                .params("phone", phone)
                .execute(new CallBackProxy<BaseResult<PhonePojo>, PhonePojo>(new SimpleCallBack<PhonePojo>() {
                    @Override
                    public void onError(ApiException e) {
                        ToastUtils.show(e.getMessage());
                    }

                    @Override
                    public void onSuccess(PhonePojo response) {
                        // The countdown starts only after the server accepts the request. On error
                        // the button was never disabled, so the user can retry at once.
                        startCountdown();
                    }
                }) {});
    }


    // 开始倒计时
    private void startCountdown() {
        // Each Integer emitted by CountdownUtils.countdown(60) goes to showCountdown; for example,
        // an emitted 59 makes the button read 重试(59) and stay disabled.
        countdownSubscription = CountdownUtils.countdown(60)
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {


                    }
                })
                .subscribe(new Subscriber<Integer>() {
                    @Override
                    public void onNext(Integer countdown) {
                        showCountdown(countdown);
                    }

                    @Override
                    public void onCompleted() {
                        // Completion restores the enabled red resend style. onError below sets the
                        // same state, so the button is re-enabled whether the timer ends normally
                        // or fails.
                        binding.sendCodeButton.setText("再次发送");
                        binding.sendCodeButton.setBackgroundResource(R.drawable.shape_red22_radius20dp);
                        binding.sendCodeButton.setTextColor(UserManager.getColor(R.color.red23));
                        binding.sendCodeButton.setEnabled(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        binding.sendCodeButton.setText("再次发送");
                        binding.sendCodeButton.setTextColor(UserManager.getColor(R.color.red23));
                        binding.sendCodeButton.setBackgroundResource(R.drawable.shape_red22_radius20dp);
                        binding.sendCodeButton.setEnabled(true);

                    }

                    // A plain helper on the anonymous subscriber rather than an override; onNext
                    // calls it for every value.
                    public void showCountdown(Integer countdown) {
                        binding.sendCodeButton.setText("重试(" + countdown + ")");
                        binding.sendCodeButton.setTextColor(UserManager.getColor(R.color.gray_999));
                        binding.sendCodeButton.setBackgroundResource(R.drawable.shape_black22_radius20dp);
                        binding.sendCodeButton.setEnabled(false);
                    }
                });


    }


    // 注册或重置密码
    public void submit() {
        String phone = binding.phoneInput.getText().toString().trim();
        String pwd = binding.passwordInput.getText().toString().trim();
        String codes = binding.codeInput.getText().toString().trim();
        // Only the encoded password is sent. The check below uses the trimmed plaintext, so a
        // password of only spaces counts as empty.
        String newPwd = PasswordUtils.encode(pwd);

        // Checks stop at the first failure in the order phone, format, code, password, so each
        // attempt shows at most one toast.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show("请输入手机号码");
            return;
        } else if (!PhoneUtils.isPhone(phone)) {
            ToastUtils.show("手机号码格式有误");
            return;
        } else if (TextUtils.isEmpty(codes)) {
            ToastUtils.show("请输入验证码");
            return;
        } else if (TextUtils.isEmpty(pwd)) {
            ToastUtils.show("请输入密码");
            return;
        }

        // type picks the endpoint. Both branches send the same three params and handle success the
        // same way; only the toast text differs.
        if (type == 0) {
            EasyHttp.post("https://www.app.example/api/user/register")
                    .params("phone", phone)
                    .params("password", newPwd)
                    .params("code", codes)
                    .execute(new CallBackProxy<BaseResult<UserInfoPojo>, UserInfoPojo>(new SimpleCallBack<UserInfoPojo>() {
                        @Override
                        public void onError(ApiException e) {
                            ToastUtils.show(e.getMessage());
                        }

                        @Override
                        public void onSuccess(UserInfoPojo response) {
                            ToastUtils.show("注册成功");
                            // The login flag and the user are stored before LoginEvent(true) is
                            // posted, so subscribers that react to the event find the new user
                            // already in place.
                            UserUtils.setLogin(true);
                            UserManager.setUser(response);
                            EventBus.getDefault().post(new LoginEvent(true));
                            activity.finish();
                        }
                    }) {});
        } else {
            EasyHttp.post("https://www.app.example/api/user/resetPassword")
                    .params("phone", phone)
                    .params("password", newPwd)
                    .params("code", codes)
                    .execute(new CallBackProxy<BaseResult<UserInfoPojo>, UserInfoPojo>(new SimpleCallBack<UserInfoPojo>() {
                        @Override
                        public void onError(ApiException e) {
                            ToastUtils.show(e.getMessage());
                        }

                        @Override
                        public void onSuccess(UserInfoPojo response) {
                            ToastUtils.show("修改成功");
                            UserUtils.setLogin(true);
                            UserManager.setUser(response);
                            EventBus.getDefault().post(new LoginEvent(true));
                            activity.finish();
                        }
                    }) {});
        }


    }
}
