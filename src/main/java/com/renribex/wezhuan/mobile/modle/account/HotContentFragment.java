/*
 * Shows a paged list of hot content, fetched 10 items per page for the flag passed in the fragment
 * arguments under "TYPE". pageNo is shared between the refresh and load-more handlers and the
 * request callbacks. Each request records the page it asked for, so a late reply can be recognised
 * after pageNo has moved on.
 */
package com.renribex.wezhuan.mobile.modle.account;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renribex.wezhuan.mobile.R;
import com.renribex.wezhuan.mobile.databinding.HostFragmentBinding;
import com.renribex.wezhuan.mobile.bean.BaseResult;
import com.renribex.wezhuan.mobile.bean.PagePojo;
import com.renribex.wezhuan.mobile.bean.UserInfoPojo;
import com.renribex.wezhuan.mobile.utils.UserUtils;
import com.renribex.wezhuan.mobile.utils.UserManager;
import com.renribex.wezhuan.mobile.base.BaseFragment;
import com.renribex.wezhuan.mobile.event.LoginEvent;
import com.renribex.wezhuan.mobile.modle.adapter.ContentGridAdapter;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import org.greenrobot.eventbus.EventBus;

public class HotContentFragment extends BaseFragment<HostFragmentBinding>
        implements SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.OnLoadMoreListener {
    /**
     * Read from the "TYPE" argument and sent as the flag parameter on every page request.
     */
    public int tabType;
    private LinearLayout errorLayout;
    private TextView errorText;
    /**
     * One-based number of the page last asked for. A refresh sets it to 1 and a load-more adds 1.
     */
    private int pageNo = 1;

    private ContentGridAdapter adapter;

    @Override
    public void initData() {
        // Bundle.getInt returns 0 when "TYPE" is absent, so the request then goes out with flag 0.
        tabType = fragment.getArguments().getInt("TYPE");

        dataBinding.recyclerView.setErrorView(R.layout.view_error);
        dataBinding.recyclerView.setEmptyView(R.layout.view_empty);
        // The cast requires the root view of view_error to be a LinearLayout.
        errorLayout = (LinearLayout) dataBinding.recyclerView.getErrorView();
        errorText = errorLayout.findViewById(R.id.tv_error);

        adapter = new ContentGridAdapter(activity);
        dataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        dataBinding.recyclerView.setRefreshingColorResources(R.color.red23);
        dataBinding.recyclerView.setAdapterWithProgress(adapter);
        // The first page is requested here, before the refresh listener is attached.
        loadHotContent(tabType);

        dataBinding.recyclerView.setRefreshListener(this);
        adapter.setNoMore(R.layout.view_nomore);
        // Registers this fragment as the load-more listener; view_nomore is shown once no more
        // pages are expected.
        adapter.setMore(R.layout.view_more, this);
    }

    @Override
    public void initListener() {

    }

    private void loadHotContent(int flag) {
        // Captured before sending. For example, if a load-more raises pageNo to 3 and a refresh
        // then sets it to 1, the reply for page 3 fails the check 3 > 1 and is dropped.
        final int requestedPage = pageNo;

        EasyHttp.post("https://www.app-host.example/api/content/getContentListHot")
                .params("flag", String.valueOf(flag))
                .params("pageNo", String.valueOf(pageNo))
                .params("pageSize", String.valueOf(10))
                .execute(new CallBackProxy<BaseResult<PagePojo>, PagePojo>(new SimpleCallBack<PagePojo>() {

                    @Override
                    public void onError(ApiException e) {
                        // Code 800 ends the session. The login flag is cleared, a blank user is saved, and
                        // the hosting activity is finished. Other errors show the error view for page 1,
                        // and for a later page step back so that the next load-more asks for it again.
                        if (e.getCode()==800){
                            UserUtils.setLogin(false);
                            UserManager.setUser(new UserInfoPojo());
                            EventBus.getDefault().post(new LoginEvent(false));
                            activity.finish();
                        } else if (requestedPage == 1) {
                            errorText.setText(e.getMessage());
                            dataBinding.recyclerView.showError();
                        } else if (requestedPage == pageNo) {
                            pageNo--;
                            adapter.pauseMore();
                        }
                    }

                    @Override
                    public void onSuccess(PagePojo result) {
                        // A load-more answered after a refresh started is dropped.
                        if (requestedPage > pageNo) return;
                        // Page 1 replaces the whole list, and later pages are appended.
                        if(requestedPage == 1) adapter.clear();
                        adapter.addAll(result.dataList);
                        adapter.notifyDataSetChanged();
                    }
                }) {

                });
    }

    @Override
    public void onLoadMore() {
        // pageNo is advanced before the request is sent; a failed request moves it back.
        pageNo++;
        loadHotContent(tabType);
    }

    @Override
    public void onRefresh() {
        // Restarts paging, so the reply replaces the list.
        pageNo = 1;
        loadHotContent(tabType);
    }

}
