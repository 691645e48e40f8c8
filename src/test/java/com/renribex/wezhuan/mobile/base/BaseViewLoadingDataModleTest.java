/*
 * Tests the paged list loading of BaseViewLoadingDataModle through ItemList, a subclass that pulls
 * each reply from a queue and logs the page number asked for in every request. attach inflates the
 * binding into a plain activity and attaches the model; tests then call startAction, refresh or
 * onRefresh, or click the retry and footer views, and settle until every request has a matching
 * data or error callback. Assertions read which of the four frames (content, loading, error,
 * empty) is visible, the page numbers asked for, the error texts, and the list texts including the
 * footer.
 */
package com.renribex.wezhuan.mobile.base;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.databinding.BaseObservable;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import com.renribex.wezhuan.mobile.AppTestBase;
import com.renribex.wezhuan.mobile.R;
import com.renribex.wezhuan.mobile.bean.Results;
import com.renribex.wezhuan.mobile.bean.SuperBean;
import com.renribex.wezhuan.mobile.databinding.ItemIssueBinding;
import com.renribex.wezhuan.mobile.databinding.TagviewBinding;
import com.renribex.wezhuan.mobile.widget.recyclerview.BaseDataBindingAdapter;
import com.renribex.wezhuan.mobile.widget.recyclerview.ItemViewHolder;
import com.renribex.wezhuan.mobile.widget.recyclerview.PullRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Observable;

@RunWith(RobolectricTestRunner.class)
public class BaseViewLoadingDataModleTest {
    /**
     * The child indexes of the frames under the binding root's parent, in the order that page
     * uses.
     */
    static final int CONTENT = 0, LOADING = 1, ERROR = 2, EMPTY = 3;

    public static class Item extends BaseObservable {
        final String name;
        Item(String name) { this.name = name; }
    }

    /** The caller: pages of 3; each request takes the next reply. */
    static class ItemList extends BaseViewLoadingDataModle<Item, ItemIssueBinding> {
        /**
         * Each request takes the head of this queue; a test that sends more requests than it
         * queued replies fails with an exception from remove.
         */
        final ArrayDeque<Observable<SuperBean<Results<List<Item>>>>> replies = new ArrayDeque<>();
        final List<Integer> pages = new ArrayList<>();
        final List<String> errors = new ArrayList<>();
        /**
         * Counts both success and error callbacks, so settle can compare it with pages.size, one
         * entry per request.
         */
        int answered;
        /**
         * The value headDataReady returns; the last case of the second test sets it to keep
         * content showing when the list is empty.
         */
        boolean head;
        PullRecyclerView list;
        final BaseDataBindingAdapter<Item> adapter = new BaseDataBindingAdapter<Item>(R.layout.tagview, null) {
            @Override
            public void onBindViewHolder(ItemViewHolder holder, int position) {
                ((TagviewBinding) holder.getBinding()).tagBtn.setText(data.get(position).name);
            }
        };

        { setCount(3); }
        @Override public void initRecyclerView() {
            list = new PullRecyclerView(viewContext);
            list.setLayoutManager(new LinearLayoutManager(viewContext));
            ((ViewGroup) binding.getRoot()).addView(list);
        }
        @Override public PullRecyclerView getPullRecyclerView() { return list; }
        @Override public BaseDataBindingAdapter<?> getBaseDataBindingAdapter() { return adapter; }
        @Override public Observable<SuperBean<Results<List<Item>>>> getServiceApi() {
            // The page is logged when the request is built, before the reply arrives, so pages
            // shows what the model asked for and not what came back.
            pages.add(getPage());
            return replies.remove();
        }
        @Override public void onDataResult(List<? extends Item> t) { answered++; }
        @Override public void onViewModelError(int action, String errorInfo) { answered++; errors.add(errorInfo); }
        @Override public boolean headDataReady() { return head; }

        /** The page manager's frame: content, loading, error, empty. */
        View page(int which) { return ((ViewGroup) binding.getRoot().getParent()).getChildAt(which); }
        int shown() {
            // Has no upper bound, so it expects exactly one of the frames to be visible.
            for (int i = 0; ; i++) if (page(i).getVisibility() == View.VISIBLE) return i;
        }

        /** Runs the main looper until every request is answered. */
        void settle() throws Exception {
            for (int i = 0; i < 500; i++) {
                shadowOf(getMainLooper()).idle();
                // The second idle catches a follow-up request, such as the next page after a full
                // one, that a callback sends.
                if (answered == pages.size()) {
                    shadowOf(getMainLooper()).idle();
                    if (answered == pages.size()) return;
                }
                Thread.sleep(10);
            }
            throw new AssertionError("no reply");
        }
        String footer() {
            // The footer is the last text under the list, because its row comes after every item
            // row.
            List<String> texts = AppTestBase.texts(list);
            return texts.get(texts.size() - 1);
        }
    }

    @SafeVarargs
    static ItemList attach(Observable<SuperBean<Results<List<Item>>>>... replies) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ItemIssueBinding binding = DataBindingUtil.inflate(activity.getLayoutInflater(), R.layout.item_issue, null, false);
        activity.setContentView(binding.getRoot());
        // The queued replies must be in place before attach, because attaching may already wire
        // the loading.
        ItemList model = new ItemList();
        model.replies.addAll(Arrays.asList(replies));
        model.attach(activity, binding);
        return model;
    }

    static Observable<SuperBean<Results<List<Item>>>> reply(String status, String msg, int from, int n) {
        SuperBean<Results<List<Item>>> bean = new SuperBean<>();
        bean.status = status;
        bean.msg = msg;
        bean.obj = new Results<>();
        bean.obj.dataList = new ArrayList<>();
        // Items are named i plus the running number, starting at from; n = 0 gives an empty page.
        for (int i = from; i < from + n; i++) bean.obj.dataList.add(new Item("i" + i));
        return Observable.just(bean);
    }

    static Observable<SuperBean<Results<List<Item>>>> ok(int from, int n) { return reply("200", "", from, n); }

    @Test
    public void firstLoadShowsLoadingThenPagesUntilAShortOneAndRefreshRestarts() throws Exception {
        // A full page 1 (3 items) makes the model load page 2 at once; the 2 items of page 2 are
        // fewer than 3, so loading stops with the footer. The third reply waits for the refresh.
        ItemList model = attach(ok(0, 3), ok(3, 2), ok(10, 1));
        model.startAction();
        assertEquals(LOADING, model.shown());
        model.settle();
        assertEquals(CONTENT, model.shown());
        assertEquals(Arrays.asList(1, 2), model.pages);
        assertEquals(Arrays.asList("i0", "i1", "i2", "i3", "i4", "没有更多了"), AppTestBase.texts(model.list));
        // onRefresh asks for page 1 again and replaces the list, so the earlier items are gone
        // afterward.
        model.onRefresh();
        model.settle();
        assertEquals(Arrays.asList(1, 2, 1), model.pages);
        assertEquals(Arrays.asList("i10", "没有更多了"), AppTestBase.texts(model.list));
    }

    @Test
    public void errorsRetryEmptyPagesAndSilentRefresh() throws Exception {
        // The replies in order: a 500 status with a message, an empty page, a full page, a
        // transport failure, and another empty page.
        ItemList model = attach(reply("500", "坏了", 0, 0), ok(0, 0), ok(0, 3),
                Observable.error(new IOException()), ok(0, 0));
        model.startAction();
        model.settle();
        assertEquals(ERROR, model.shown());
        model.page(ERROR).findViewById(R.id.tv_retry).performClick();
        // Retry switches to the loading frame at once, before any reply arrives.
        assertEquals(LOADING, model.shown());
        model.settle();
        assertEquals(EMPTY, model.shown());
        model.refresh();
        // refresh keeps the current frame (empty) while its request is in flight, unlike retry.
        assertEquals(EMPTY, model.shown());
        model.settle();
        assertEquals(CONTENT, model.shown());
        // The first error text is the server's msg; the second is the model's own message for the
        // IOException.
        assertEquals(Arrays.asList("坏了", "网络连接失败，请稍后重试"), model.errors);
        // The failed page-2 request leaves the page at 1.
        assertEquals(1, model.getPage());
        assertEquals("加载失败，点击重试", model.footer());
        ((View) model.list.getChildAt(3)).performClick();
        model.settle();
        // The page is still 1 after the empty page-2 reply.
        assertEquals(1, model.getPage());
        assertEquals(Arrays.asList(1, 1, 1, 2, 2), model.pages);
        assertEquals("没有更多了", model.footer());

        // An empty first page with headDataReady true still shows the content frame instead of the
        // empty frame.
        model = attach(ok(0, 0));
        model.head = true;
        model.startAction();
        model.settle();
        assertEquals(CONTENT, model.shown());
    }
}
