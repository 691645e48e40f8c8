/*
 * Checks LoopBannerAdapter inside a ViewPager. Page positions wrap around the banner list, so
 * position p shows banner p mod size. getItem accepts only in-range indexes, and an empty list
 * yields no pages. shownUrl finds the displayed page by its position and reads the url handed to
 * the image loader from the page's tag.
 */
package com.renribex.wezhuan.mobile.modle.adapter;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.renribex.wezhuan.mobile.bean.LoopViewPojo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LoopBannerAdapterTest {
    @Test
    public void pagesLoopOverTheBannersEachAnImageOfItsUrl() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<LoopViewPojo> banners = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            banners.add(new LoopViewPojo("/banner" + i + ".png"));
        }
        ViewPager pager = new ViewPager(activity);
        activity.setContentView(pager);
        LoopBannerAdapter adapter = new LoopBannerAdapter(activity, banners);
        pager.setAdapter(adapter);
        // Position 1 shows banner 1 and position 3 shows banner 3 % 3 = 0, proving pages wrap past
        // the list's end.
        for (int position : new int[]{1, 3}) {
            // false skips smooth scrolling, so the page is in place once the looper idles.
            pager.setCurrentItem(position, false);
            shadowOf(getMainLooper()).idle();
            assertEquals("/banner" + position % 3 + ".png", shownUrl(pager));
        }
        assertEquals(banners.get(2), adapter.getItem(2));
        // Out-of-range indexes give null here instead of wrapping as page positions do.
        assertNull(adapter.getItem(3));
        assertNull(adapter.getItem(-1));
        assertEquals(0, new LoopBannerAdapter(activity, new ArrayList<LoopViewPojo>()).getCount());
    }

    /** The url ImageLoader was given for the page the pager shows. */
    static String shownUrl(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            // The displayed page is the one whose left edge equals the pager's scroll offset; the
            // other pages sit a page width away.
            if (page.getLeft() == pager.getScrollX()) {
                // Reflection reads the field named model on the view's tag, so this depends on the
                // tag object keeping that field.
                return ReflectionHelpers.getField(((ImageView) page).getTag(), "model");
            }
        }
        return null;
    }
}
