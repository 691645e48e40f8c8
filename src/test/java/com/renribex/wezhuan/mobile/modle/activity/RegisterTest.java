/*
 * Exercises RegisteredActivity as reached from LoginActivity's register or forgot-password link,
 * through LoginTest.submit, which fills the given inputs, clicks a button and returns the message
 * shown. The register test covers validation of phone, code and password, the resend countdown on
 * the send button, a wrong and then a right SMS code read back from server, and the login that
 * follows success. The reset test changes user 2's password, then proves the old password is
 * refused and the new one signs in.
 */
package com.renribex.wezhuan.mobile.modle.activity;

import static com.renribex.wezhuan.mobile.modle.activity.LoginTest.signIn;
import static com.renribex.wezhuan.mobile.modle.activity.LoginTest.submit;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.renribex.wezhuan.mobile.AppTestBase;
import com.renribex.wezhuan.mobile.R;
import com.renribex.wezhuan.mobile.utils.UserManager;
import com.renribex.wezhuan.mobile.utils.UserUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

public class RegisterTest extends AppTestBase {
    /** The form as the login screen's register (or forgot-password) entry opens it. */
    private static RegisteredActivity open(int entry) {
        LoginActivity login = start(LoginActivity.class, null);
        login.findViewById(entry).performClick();
        assertTrue(login.isFinishing());
        return start(RegisteredActivity.class, nextStarted(login));
    }

    /**
     * Only the phone input is filled before the send-code button is clicked.
     */
    private static String send(RegisteredActivity a, String phone) {
        return submit(a, R.id.send_code_button, new int[]{R.id.phone_input}, phone);
    }

    private static String submitForm(RegisteredActivity a, String... texts) {
        return submit(a, R.id.btn_submit, new int[]{R.id.phone_input, R.id.code_input, R.id.password_input}, texts);
    }

    @Test
    public void registerSendsACodeCountsDownAndLogsIn() {
        RegisteredActivity a = open(R.id.tv_register);
        TextView button = a.findViewById(R.id.send_code_button);
        assertEquals("请输入手机号码", send(a, ""));
        // Ten digits are refused as malformed, and a refused send leaves the button text
        // unchanged.
        assertEquals("手机号码格式有误", send(a, "1380000000"));
        assertEquals("获取验证码", "" + button.getText());
        // Each row gives phone, code, password and the expected message. A phone starting with 2
        // is malformed, and a password of one space counts as missing.
        String[][] refused = {{"", "1", "p", "请输入手机号码"}, {"23800000009", "1", "p", "手机号码格式有误"},
                {"13800000009", "", "p", "请输入验证码"}, {"13800000009", "1", " ", "请输入密码"}};
        for (String[] c : refused) assertEquals(c[3], submitForm(a, c[0], c[1], c[2]));

        send(a, "13800000009");
        assertEquals("重试(60)", "" + button.getText());
        // One second of main-looper time moves the countdown from 60 to 59, and the button stays
        // disabled and grey meanwhile.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("重试(59)", "" + button.getText());
        assertFalse(button.isEnabled());
        assertEquals(UserManager.getColor(R.color.gray_999), button.getCurrentTextColor());
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS); // the paused clock adds some ms per tick
        // Once the countdown ends, the button offers a resend and is enabled again.
        assertEquals("再次发送", "" + button.getText());
        assertTrue(button.isEnabled());

        // The server keeps the last code sent to each phone; appending "0" below makes it wrong
        // while keeping the activity open and the user logged out.
        String code = server.smsCode("13800000009");
        assertEquals("验证码错误", submitForm(a, "13800000009", code + "0", "abc123"));
        assertFalse(a.isFinishing() || UserUtils.isLogin());
        assertEquals("注册成功", submitForm(a, "13800000009", code, "abc123"));
        assertTrue(a.isFinishing() && UserUtils.isLogin());
        assertEquals("13800000009", UserManager.getUser().phone);
    }

    @Test
    public void resetPasswordChangesItAndLogsIn() {
        RegisteredActivity a = open(R.id.tv_forget);
        send(a, "13800000002");
        assertEquals("修改成功", submitForm(a, "13800000002", server.smsCode("13800000002"), "654321"));
        assertTrue(a.isFinishing() && UserUtils.isLogin());
        assertEquals(2, UserManager.getUser().id);

        LoginActivity login = start(LoginActivity.class, null);
        // User 2 signed in with 123456 before the reset, so this refusal proves the password
        // changed.
        assertEquals("密码错误", signIn(login, "13800000002", "123456"));
        signIn(login, "13800000002", "654321");
        assertTrue(login.isFinishing());
    }
}
