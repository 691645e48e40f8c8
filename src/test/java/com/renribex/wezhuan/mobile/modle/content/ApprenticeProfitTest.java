/*
 * Tests the apprentice-profit page, the second tab of the invite tab opened through
 * InviteTabTest.openTab. Logged in as user 1, the first test checks the reward rules and
 * apprentice rows, the link to all apprentices, and the share dialog's friend, group and QR
 * options, using InviteTabTest's helpers. The second test, as user 2 with no apprentices, shows
 * the empty layout. A stale token then brings an 800 reply that clears the session while
 * MainActivity stays open.
 */
package com.renribex.wezhuan.mobile.modle.content;

import static com.renribex.wezhuan.mobile.modle.content.InviteTabTest.*;
import static org.junit.Assert.*;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;

import com.renribex.wezhuan.mobile.AppTestBase;
import com.renribex.wezhuan.mobile.R;
import com.renribex.wezhuan.mobile.bean.UserInfoPojo;
import com.renribex.wezhuan.mobile.modle.activity.*;
import com.renribex.wezhuan.mobile.utils.*;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;
import org.robolectric.shadows.*;

public class ApprenticeProfitTest extends AppTestBase {
    /**
     * The shared link uses the api-server host in place of the app host in InviteTabTest.LINK.
     */
    static final String LINK = InviteTabTest.LINK.replace("app.", "api-server.");

    static MainActivity openProfit() {
        MainActivity a = openTab();
        a.findViewById(R.id.second_tab).performClick();
        // Waiting lets the profit page's requests finish before its texts are read.
        waitForHttp();
        return a;
    }

    @Test
    public void showsRewardsAndUsersAndSharesTheInvite() {
        logIn();
        MainActivity a = openProfit();
        assertEquals("[2, 已收徒弟(个), 1, 收徒收益(元), 徒弟首次阅读, 奖励1元, 徒弟首次提现, 奖励2元, 徒弟转发满5元, 奖励1元, 立即收徒, "
                + "ID, 手机号, 徒弟数, 收益, 2, 13800000002, 0, 0.6, 3, 13800000003, 0, 0.0, 查看全部徒弟]",
                texts(a.findViewById(R.id.fragment_container)).toString());
        a.findViewById(R.id.tv_disciple_list).performClick();
        opened(a, DiscipleAListctivity.class);

        a.findViewById(R.id.btn_share).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        // This page's share dialog hides the share icon.
        assertEquals(View.GONE, d.findViewById(R.id.iv_share_tubiao).getVisibility());
        shares(d.findViewById(R.id.tv_friend), SHARE_MEDIA.WEIXIN, LINK);
        shares(d.findViewById(R.id.tv_group), SHARE_MEDIA.WEIXIN_CIRCLE, LINK);
        d.findViewById(R.id.tv_code).performClick();
        Dialog qr = ShadowDialog.getLatestDialog();
        qr((ImageView) qr.findViewById(R.id.iv_code), LINK);
        qr.findViewById(R.id.tv_commit).performClick();
        opened(a, codeActivity.class);
    }

    @Test
    public void noUsersShowsEmptyLayoutAnd800ClearsTheSessionOnly() {
        // logIn returns the seeded user, which is switched to user 2 and stored again so requests
        // carry that id and token.
        UserInfoPojo user = logIn();
        user.id = 2;
        user.token = "seed-token-2";
        UserManager.setUser(user);
        MainActivity a = openProfit();
        assertEquals(View.GONE, a.findViewById(R.id.user_layout).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.empty_layout).getVisibility());

        user.token = "stale";
        UserManager.setUser(user);
        // Leaving the tab and coming back makes the page reload, so the stale token is sent.
        a.findViewById(R.id.first_tab).performClick();
        a.findViewById(R.id.second_tab).performClick();
        waitForHttp();
        assertEquals("登录已过期", ShadowToast.getTextOfLatestToast());
        assertFalse(UserUtils.isLogin());
        assertEquals(0, UserManager.getUser().id);
        // Here the 800 reply only clears the session and shows a toast; the activity is not
        // finished.
        assertFalse(a.isFinishing());
    }
}
