/*
 * Checks IncomeAdapter's rows inside a RecyclerView set as the content of a plain Robolectric
 * Activity. Each row shows "ID" and the id, then "：" and the nickname only when the nickname is
 * non-empty, and then the apprentice count followed by 个. row() builds an IncomeInfoPojo with just
 * the three fields the adapter shows.
 */
package com.renribex.wezhuan.mobile.modle.adapter;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.renribex.wezhuan.mobile.AppTestBase;
import com.renribex.wezhuan.mobile.bean.IncomeInfoPojo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class IncomeAdapterTest {
    @Test
    public void rowsShowIdNicknameAndApprenticeCount() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(list);
        IncomeAdapter adapter = new IncomeAdapter(activity);
        list.setAdapter(adapter);
        adapter.addAll(Arrays.asList(row(12, "abc", 3), row(7, "", 0)));
        // Idling the main looper binds and lays out the added rows before their texts are read.
        shadowOf(getMainLooper()).idle();
        // The second row's empty nickname gives "ID7" with no separator.
        assertEquals(Arrays.asList("ID12：abc", "3个", "ID7", "0个"), AppTestBase.texts(list));
    }

    static IncomeInfoPojo row(int id, String nickName, int apprenticeCount) {
        IncomeInfoPojo info = new IncomeInfoPojo();
        info.id = id;
        info.nickName = nickName;
        info.apprenticeCount = apprenticeCount;
        return info;
    }
}
