/*
 * Shows one content category as a paged list that supports pull-to-refresh and load-more. initView
 * reads the category from the fragment arguments, installs the error, empty, more and no-more
 * views, and loads page 1. onRefresh resets page to 1 and onLoadMore advances it; both call
 * loadContent. loadContent captures the page it asked for, so that a late response can be checked
 * against the current page. Page 1 results replace the list and later pages are appended.
 */
package com.renribex.wezhuan.mobile.modle.account;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renribex.wezhuan.mobile.R;
import com.renribex.wezhuan.mobile.databinding.ContentFragmentBinding;
import com.renribex.wezhuan.mobile.base.BaseFragment;
import com.renribex.wezhuan.mobile.bean.BaseResult;
import com.renribex.wezhuan.mobile.bean.PagePojo;
import com.renribex.wezhuan.mobile.bean.UserInfoPojo;
import com.renribex.wezhuan.mobile.event.LoginEvent;
import com.renribex.wezhuan.mobile.modle.adapter.ContentListAdapter;
import com.renribex.wezhuan.mobile.utils.UserManager;
import com.renribex.wezhuan.mobile.utils.UserUtils;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import org.greenrobot.eventbus.EventBus;

public class ContentListFragment extends BaseFragment<ContentFragmentBinding>
        implements SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.OnLoadMoreListener {

    private ContentListAdapter contentAdapter;

    /**
     * The category id, sent to the server as categoryId.
     */
    public int type;
    /**
     * Next page to request, counted from 1; it is changed only by refresh, load-more and the
     * rollback after a failed load-more.
     */
    private int page = 1;
    /**
     * The error view is cast to LinearLayout, so the root of view_error must be one.
     */
    private LinearLayout errorLayout;
    private TextView errorText;
    @Override
    public void initView() {
        // The arguments must be present; a missing TYPE key loads category 0.
        type = fragment.getArguments().getInt("TYPE", 0);
        binding.recyclerView.setErrorView(R.layout.view_error);
        binding.recyclerView.setEmptyView(R.layout.view_empty);
        errorLayout = (LinearLayout) binding.recyclerView.getErrorView();
        errorText = errorLayout.findViewById(R.id.tv_error);
        contentAdapter = new ContentListAdapter(activity);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        binding.recyclerView.setRefreshingColorResources(R.color.red23);
        // Shows a progress view until the adapter first receives data.
        binding.recyclerView.setAdapterWithProgress(contentAdapter);
        loadContent(type);
        binding.recyclerView.setRefreshListener(this);
        contentAdapter.setNoMore(R.layout.view_nomore);
        // Registers this fragment as the load-more listener, so onLoadMore runs when the more
        // footer is reached.
        contentAdapter.setMore(R.layout.view_more, this);

    }

    private void loadContent(int id) {
        // Captured because page can change before the response arrives. For example, a page-3 load
        // is in flight when the user refreshes, so page becomes 1. The late page-3 success (3 > 1)
        // is then ignored, and a late page-3 failure (3 ≠ 1) does not decrement page.
        final int requestedPage = page;
        EasyHttp.post("https://www.api-server.example/wzhanApp/content/getContentListByType")
                .params("categoryId", String.valueOf(id))
                .params("pageNo", String.valueOf(page))
                .params("pageSize", String.valueOf(10))
                .params("userId", String.valueOf(UserManager.getUser().id))
                .execute(new CallBackProxy<BaseResult<PagePojo>, PagePojo>(new SimpleCallBack<PagePojo>() {
                    @Override
                    public void onError(ApiException e) {
                        // Code 800 clears the stored login and closes the screen. Other errors
                        // show the error view for page 1, and for a later page step back so that
                        // the next load-more asks for that page again.
                        if (e.getCode() == 800) {
                            UserUtils.setLogin(false);
                            UserManager.setUser(new UserInfoPojo());
                            EventBus.getDefault().post(new LoginEvent(false));
                            activity.finish();
                        } else if (requestedPage == 1) {
                            errorText.setText(e.getMessage());
                            binding.recyclerView.showError();
                        } else if (requestedPage == page) {
                            page--;
                            contentAdapter.pauseMore();
                        }
                    }

                    @Override
                    public void onSuccess(PagePojo pagePojo) {
                        // A load-more answered after a refresh started is dropped.
                        if (requestedPage > page) {
                            return;
                        }
                        if (requestedPage == 1) {
                            contentAdapter.clear();
                        }
                        // Appends up to pageSize (10) items; on page 1 this follows the clear, so
                        // the list is replaced.
                        contentAdapter.addAll(pagePojo.dataList);
                        contentAdapter.notifyDataSetChanged();
                    }
                }) {
                });
    }

    @Override
    public void loadData() {

    }

    @Override
    public void onRefresh() {
        // Only the page is reset here; the old items stay until the page-1 success clears them.
        page = 1;
        loadContent(type);
    }

    @Override
    public void onLoadMore() {
        // Advanced before the request; a failed load rolls it back.
        page++;
        loadContent(type);
    }
}
