/*
 * Tests WithdrawalActivity: choosing an amount tag, withdrawing, the low-balance notice with its
 * QR dialog and file save, and the records list it opens. logIn2 seeds user 2 with a chosen token
 * and nickname and is also used by other tests in this package. shown() reports the selected tag's
 * texts followed by amount, withdrawable, withdrawn, income and button texts. tap() clicks a view
 * and waits for the requests it starts.
 */
package com.renribex.wezhuan.mobile.modle.activity;

import static com.renribex.wezhuan.mobile.R.id.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.renribex.wezhuan.mobile.*;
import com.renribex.wezhuan.mobile.bean.UserInfoPojo;
import com.renribex.wezhuan.mobile.http.AppConstants;
import com.renribex.wezhuan.mobile.utils.*;

import org.junit.Test;
import org.robolectric.shadows.*;

import java.io.File;
import java.nio.file.Paths;

public class WithdrawTest extends AppTestBase {
    private Activity a;

    /**
     * token and nickName are spliced unquoted into lenient Gson JSON, so null becomes JSON null
     * and a single bare word such as stale or 徒弟甲 parses as a string; each must be one word
     * without spaces or commas.
     */
    static void logIn2(String token, String nickName) {
        UserManager.setUser(new Gson().fromJson("{id:2,phone:'13800000002',wxAuthUrl:'https://auth.example/wx?uid=2',token:"
                + token + ",nickName:" + nickName + "}", UserInfoPojo.class));
        UserUtils.setLogin(true);
    }

    private String shown() {
        String s = "";
        ViewGroup tags = a.findViewById(tag_layout);
        // Only a selected tag contributes, giving for example "[10元]" once the second tag is
        // picked.
        for (int i = 0; i < tags.getChildCount(); i++) if (tags.getChildAt(i).isSelected()) s += texts(tags.getChildAt(i));
        return s + MineTabTest.shown(tags.getRootView(), tv_amount, tv_can_cash, tv_cash, tv_income, btn_withdraw);
    }

    private void tap(int id) {
        a.findViewById(id).performClick();
        waitForHttp();
    }

    @Test
    public void withdrawOneTagThenRecords() {
        logIn();
        a = start(WithdrawalActivity.class, null);
        assertEquals("[2元] 2元 12.50 2.00 2.10 提现", shown());
        ((ViewGroup) a.findViewById(tag_layout)).getChildAt(1).performClick();
        assertEquals("[10元] 10元 12.50 2.00 2.10 提现", shown());
        tap(btn_withdraw);
        assertEquals("提现成功", ShadowToast.getTextOfLatestToast());
        // Withdrawing 10 moves the balance from 12.50 to 2.50 and the withdrawn total from 2.00 to
        // 12.00; the 10元 tag stays selected.
        assertEquals("[10元] 10元 2.50 12.00 2.10 提现", shown());
        tap(btn_withdraw);
        // A second 10元 withdrawal exceeds the 2.50 balance, so a dialog names the maximum instead.
        assertEquals("余额不足，最多可提现2.50元\n如果提现失败，请联系客服！", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());

        tap(tv_records);
        a = start(WithDrawalListActivity.class, nextStarted(a));
        // The newest record, the pending 10元 request, is listed first and is followed by the
        // footer.
        assertEquals("[微信支付, 10.0元, T, 提现中, 提现申请已提交，等待审核, 微信支付, 2.0元, T, 提现成功, 提现成功, 没有更多了]",
                IncomeDetailsTest.shown(a.findViewById(fragment_container)));
    }

    @Test
    public void lowBalanceAndQrSavedAndShared() throws Exception {
        logIn2("seed-token-2", null);
        a = start(WithdrawalActivity.class, null);
        // User 2's balance of 1.50 is below the smallest tag of 2元, so the button reads 余额不足 and a
        // notice dialog is shown on start.
        assertEquals("[2元] 2元 1.50 0 0.60 余额不足", shown());
        // The startup notice is captured before the tap so that it is the dialog checked below.
        AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
        tap(btn_withdraw);
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        assertEquals("请先关注公众号并绑定微信后再提现", shadowOf(notice).getMessage());
        notice.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The positive button's QR dialog only appears after the main looper runs.
        ShadowLooper.idleMainLooper();
        Dialog qr = ShadowDialog.getLatestDialog();

        // The storage permission is granted up front so saving does not stop at a permission
        // request.
        shadowOf(App.getInstance()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        // FileProvider's root must hold imageDir, fixed by the first test
        ShadowEnvironment.setExternalStoragePublicDirectory(Paths.get(AppConstants.imageDir, "../../../..").normalize());
        // save returns the started intent, whose EXTRA_INTENT is the share intent carrying the
        // saved file's uri.
        Intent send = save(qr).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("保存成功!"));
        assertTrue(new File(AppConstants.imageDir, "wxsq.png").length() > 0);
        assertEquals("wxsq.png", ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getLastPathSegment());
    }

    /**
     * Clicking commit saves the QR image and then starts an activity. The loop polls for up to 500
     * × 10 ms, five seconds, idling the main looper each time so posted work can run.
     */
    private Intent save(Dialog qr) throws InterruptedException {
        qr.findViewById(tv_commit).performClick();
        for (int i = 0; i < 500 && shadowOf(a).peekNextStartedActivity() == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        return nextStarted(a);
    }
}
