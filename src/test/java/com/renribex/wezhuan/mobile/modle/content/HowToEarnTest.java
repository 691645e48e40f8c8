/*
 * Opens the tab through InviteTabTest.openTab and checks every text in its fragment container in
 * order; the daily 10元 and 50元 appear monthly as 300元 and 1500元, thirty times over.
 */
package com.renribex.wezhuan.mobile.modle.content;

import static org.junit.Assert.assertEquals;

import com.renribex.wezhuan.mobile.AppTestBase;
import com.renribex.wezhuan.mobile.R;

import org.junit.Test;

public class HowToEarnTest extends AppTestBase {

    @Test
    public void showsTheFiguresComputedFromHowMakeMoney() {
        assertEquals("[每收1个徒弟奖励：, 3元, 徒弟转发收益提成：, 10%, 徒孙转发收益提成：, 5%, 收徒奖励, =20人*3元=, 60元, "
                + "徒弟提成, =20人*5元*10%=10元/天(, 300元, /月), 徒孙提成, =200人*5元*5%=50元/天(, 1500元, /月)]",
                texts(InviteTabTest.openTab().findViewById(R.id.fragment_container)).toString());
    }
}
