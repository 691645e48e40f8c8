/*
 * Screen where a user pastes a link and submits it to the server. init binds the presenter and
 * shows a keyboard through EditTextUtils. submitLink rejects empty input, then posts the link with
 * the current user id and reports the outcome as a toast. The response is an integer wrapped in
 * BaseResult: 1 means the link was accepted and the field is cleared, and any other value means it
 * was rejected. Error code 800 logs the user out across the app and closes the screen.
 */
package com.renribex.wezhuan.mobile.modle.account;

import android.text.TextUtils;

import com.renribex.wezhuan.mobile.databinding.ActivityLinkInputBinding;
import com.renribex.wezhuan.mobile.base.BaseFragment;
import com.renribex.wezhuan.mobile.bean.BaseResult;
import com.renribex.wezhuan.mobile.bean.UserInfoPojo;
import com.renribex.wezhuan.mobile.event.LoginEvent;
import com.renribex.wezhuan.mobile.utils.EditTextUtils;
import com.renribex.wezhuan.mobile.utils.ToastUtils;
import com.renribex.wezhuan.mobile.utils.UserManager;
import com.renribex.wezhuan.mobile.utils.UserUtils;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import org.greenrobot.eventbus.EventBus;

public class LinkInputPage extends BaseFragment<ActivityLinkInputBinding> {
    @Override
    public void init() {
        binding.setPresenter(this);
        EditTextUtils.showKeyboard(binding.keyboardView, activity);
    }

    @Override
    public void release() {

    }

    public void submitLink() {
        // The emptiness check runs on the untrimmed text, so input made only of spaces passes and
        // is sent.
        if (TextUtils.isEmpty(binding.linkInput.getText())) {
            ToastUtils.show("请粘贴连接到输入框！");
            return;
        }
        // CallBackProxy unwraps BaseResult so the callbacks receive just the Integer. The trailing
        // {} makes an anonymous subclass, so the library can read the generic types at runtime.
        EasyHttp.post("https://www.app.example/api/userAction/userInputLink")
                .params("link", binding.linkInput.getText().toString())
                .params("userId", String.valueOf(UserManager.getUser().id))
                .execute(new CallBackProxy<BaseResult<Integer>, Integer>(new SimpleCallBack<Integer>() {
                    @Override
                    public void onError(ApiException e) {
                        ToastUtils.show(e.getMessage());
                        // 800 时清除登录状态并关闭页面
                        if (e.getCode() == 800) {
                            // Logout order: clear the flag, replace the user with a fresh empty
                            // object, post LoginEvent(false) so subscribers can react, and only
                            // then close the activity.
                            UserUtils.setLogin(false);
                            UserManager.setUser(new UserInfoPojo());
                            EventBus.getDefault().post(new LoginEvent(false));
                            activity.finish();
                        }
                    }

                    @Override
                    public void onSuccess(Integer response) {
                        // A response of 1 clears the input so another link can be pasted. A
                        // response of 0 leaves the text in place so the user can correct it.
                        if (response == 1) {
                            ToastUtils.show("发布成功！");
                            binding.linkInput.setText("");
                        } else {
                            ToastUtils.show("内容提供错误！");
                        }
                    }
                }) {});
    }
}
