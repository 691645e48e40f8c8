/*
 * Lists the current user's apprentices a page at a time, with pull-to-refresh and load-more.
 * initView sets up the toolbar, the error and empty views and the adapter footers, then loads page
 * 1. onRefresh and onLoadMore set page and call loadDisciples. loadDisciples captures the
 * requested page, so that responses arriving after the page has changed are reconciled. Page 1
 * replaces the adapter contents and later pages append.
 */
package com.renribex.wezhuan.mobile.modle.account;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renribex.wezhuan.mobile.R;
import com.renribex.wezhuan.mobile.databinding.DiscipleListBinding;
import com.renribex.wezhuan.mobile.event.LoginEvent;
import com.renribex.wezhuan.mobile.base.BaseFragment;
import com.renribex.wezhuan.mobile.bean.BaseResult;
import com.renribex.wezhuan.mobile.bean.TudiPojo;
import com.renribex.wezhuan.mobile.bean.UserInfoPojo;
import com.renribex.wezhuan.mobile.modle.adapter.DiscipleAdapter;
import com.renribex.wezhuan.mobile.utils.EditTextUtils;
import com.renribex.wezhuan.mobile.utils.UserManager;
import com.renribex.wezhuan.mobile.utils.UserUtils;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import org.greenrobot.eventbus.EventBus;

public class DiscipleListFragment extends BaseFragment<DiscipleListBinding>
        implements SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.OnLoadMoreListener {

    private DiscipleAdapter discipleAdapter;


    /**
     * Page to request next, starting at 1; only refresh, load-more and the rollback after a failed
     * load-more change it.
     */
    private int page = 1;
    /**
     * The cast requires the root of view_error to be a LinearLayout.
     */
    private LinearLayout errorLayout;
    private TextView errorText;

    @Override
    public void initView() {
        EditTextUtils.setupToolbar(binding.toolbar, activity);
        binding.recyclerView.setErrorView(R.layout.view_error);
        binding.recyclerView.setEmptyView(R.layout.view_empty);
        errorLayout = (LinearLayout) binding.recyclerView.getErrorView();
        errorText = errorLayout.findViewById(R.id.tv_error);
        discipleAdapter = new DiscipleAdapter(activity);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        binding.recyclerView.setRefreshingColorResources(R.color.red23);
        // The adapter shows a progress view until its first data arrives.
        binding.recyclerView.setAdapterWithProgress(discipleAdapter);
        // The first load starts before the refresh listener is attached, so a pull during this
        // load only starts another page-1 request.
        loadDisciples();
        binding.recyclerView.setRefreshListener(this);
        discipleAdapter.setNoMore(R.layout.view_nomore);
        // Attaches the more footer and registers this fragment, so reaching the footer calls
        // onLoadMore.
        discipleAdapter.setMore(R.layout.view_more, this);

    }

    private void loadDisciples() {
        // The page value is frozen for this request. If page 2 is loading and a refresh sets page
        // to 1, the page-2 reply is discarded on success (2 > 1) and leaves page untouched on
        // failure (2 ≠ 1).
        final int requestedPage = page;
        EasyHttp.post("https://www.api-server.example/wzhanApp/user/listApprentices")
                .params("pageNo", String.valueOf(page))
                .params("pageSize", String.valueOf(10))
                .params("id", String.valueOf(UserManager.getUser().id))
                .params("uid", String.valueOf(UserManager.getUser().id))
                .params("token", String.valueOf(UserManager.getUser().token))
                .execute(new CallBackProxy<BaseResult<TudiPojo>, TudiPojo>(new SimpleCallBack<TudiPojo>() {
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
                            discipleAdapter.pauseMore();
                        }
                    }

                    @Override
                    public void onSuccess(TudiPojo pagePojo) {
                        // A load-more answered after a refresh started is dropped.
                        if (requestedPage > page) {
                            return;
                        }
                        if (requestedPage == 1) {
                            discipleAdapter.clear();
                        }
                        // After the page-1 clear this replaces the list; for later pages it
                        // appends.
                        discipleAdapter.addAll(pagePojo.dataList);
                        discipleAdapter.notifyDataSetChanged();
                    }
                }) {
                });
    }

    @Override
    public void loadData() {

    }

    @Override
    public void onRefresh() {
        // The old items stay visible until the new page-1 response clears them.
        page = 1;
        loadDisciples();
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request, so a failure must step it back.
        page++;
        loadDisciples();
    }
}
