/*
 * Shows the user's withdrawal records. onCreate sets up the list and fetches page 1.
 * Pull-to-refresh resets the page to 1, load-more advances it, and both then call loadRecords. The
 * shared page field decides whether a reply replaces the list or is appended to it. Error code 800
 * signs the user out and closes the host activity.
 */
package com.renribex.wezhuan.mobile.modle.account;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.renribex.wezhuan.mobile.R;
import com.renribex.wezhuan.mobile.base.BaseFragment;
import com.renribex.wezhuan.mobile.bean.BaseResult;
import com.renribex.wezhuan.mobile.bean.IncomePagePojo;
import com.renribex.wezhuan.mobile.bean.UserInfoPojo;
import com.renribex.wezhuan.mobile.databinding.WithDrawalFragmentBinding;
import com.renribex.wezhuan.mobile.event.LoginEvent;
import com.renribex.wezhuan.mobile.modle.adapter.IncomeSummaryAdapter;
import com.renribex.wezhuan.mobile.utils.UserManager;
import com.renribex.wezhuan.mobile.utils.UserUtils;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import org.greenrobot.eventbus.EventBus;

/**
 * The user's withdrawal records in pages of 10, with pull-to-refresh and load-more.
 */
public class WithDrawalPresenter extends BaseFragment<WithDrawalFragmentBinding>
        implements SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.OnLoadMoreListener {

    /**
     * Page numbers start at 1. onSuccess reads the current value when the reply arrives, not when
     * the request is sent, to choose between clearing and appending.
     */
    private int page = 1;

    private IncomeSummaryAdapter adapter;

    @Override
    public void onCreate() {
        adapter = new IncomeSummaryAdapter(activity);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter must be attached before the refresh listener and the footers are set on it
        // below.
        binding.recyclerView.setAdapterWithProgress(adapter);
        binding.recyclerView.setRefreshListener(this);
        adapter.setNoMore(R.layout.view_nomore);
        // These register the no-more and more footer layouts. setMore also makes this fragment the
        // load-more listener, so reaching the footer calls onLoadMore.
        adapter.setMore(R.layout.view_more, this);
        loadRecords();
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes onSuccess clear the old rows before adding the fresh first page.
        page = 1;
        loadRecords();
    }

    @Override
    public void onLoadMore() {
        // Example: with page 1 showing, reaching the footer sets page to 2 and requests rows 11 to
        // 20, because the page size is 10.
        page++;
        loadRecords();
    }

    private void loadRecords() {
        // The user is read from UserManager on every call, so each page uses the current uid and
        // token. The trailing empty braces on the proxy make an anonymous subclass. This keeps
        // BaseResult<IncomePagePojo> as its generic superclass, where reflection can read it.
        EasyHttp.post("https://www.app.example/wzhanApp/cash/list")
                .params("uid", String.valueOf(UserManager.getUser().id))
                .params("token", String.valueOf(UserManager.getUser().token))
                .params("pageNo", String.valueOf(page))
                .params("pageSize", String.valueOf(10))
                .execute(new CallBackProxy<BaseResult<IncomePagePojo>, IncomePagePojo>(new SimpleCallBack<IncomePagePojo>() {

                    // Only code 800 is handled. Any other failure leaves the list as it is and
                    // shows nothing.
                    @Override
                    public void onError(ApiException e) {
                        // Code 800 signs the user out
                        if (e.getCode() == 800) {
                            // These steps run in the same order as the logout button in
                            // SettingActivity. The login flag is cleared, an empty user replaces
                            // the stored one, subscribers are told, and then the host activity
                            // closes.
                            UserUtils.setLogin(false);
                            UserManager.setUser(new UserInfoPojo());
                            EventBus.getDefault().post(new LoginEvent(false));
                            activity.finish();
                        }
                    }

                    @Override
                    public void onSuccess(IncomePagePojo records) {
                        // Page 1 means a first load or a refresh, so the earlier rows are dropped
                        // before the new ones are added.
                        if (page == 1) {
                            adapter.clear();
                        }
                        // Rows are appended in server order. With page 2, the 10 new rows follow
                        // the 10 already shown.
                        adapter.addAll(records.dataList);
                        adapter.notifyDataSetChanged();
                    }
                }) {
                });
    }
}
