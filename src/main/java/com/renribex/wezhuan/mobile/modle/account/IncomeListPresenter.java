/*
 * Shows one paged income list for the type taken from the fragment's "TYPE" argument, along with a
 * total, browse and apprentice income summary. onCreate sets up the error and empty views, starts
 * the first page and the summary request, then registers pull-to-refresh and load-more. Both
 * refresh and load-more go through loadIncomes, which uses the shared page counter. Each request
 * remembers the page it asked for, so a late answer can be compared with page to drop stale
 * results or roll the counter back. A server code of 800 in either request clears the stored user,
 * posts a logged-out LoginEvent and finishes the activity.
 */
package com.renribex.wezhuan.mobile.modle.account;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.renribex.wezhuan.mobile.R;
import com.renribex.wezhuan.mobile.base.BaseFragment;
import com.renribex.wezhuan.mobile.bean.BaseResult;
import com.renribex.wezhuan.mobile.bean.IncomeInfoPojo;
import com.renribex.wezhuan.mobile.bean.IncomePagePojo;
import com.renribex.wezhuan.mobile.bean.UserInfoPojo;
import com.renribex.wezhuan.mobile.databinding.IncomeFragmentBinding;
import com.renribex.wezhuan.mobile.event.LoginEvent;
import com.renribex.wezhuan.mobile.modle.adapter.IncomeListAdapter;
import com.renribex.wezhuan.mobile.utils.ToastUtils;
import com.renribex.wezhuan.mobile.utils.UserManager;
import com.renribex.wezhuan.mobile.utils.UserUtils;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import org.greenrobot.eventbus.EventBus;

public class IncomeListPresenter extends BaseFragment<IncomeFragmentBinding>
        implements SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.OnLoadMoreListener {

    /**
     * Next page number to ask for. It starts at 1, is reset to 1 by onRefresh, is raised by
     * onLoadMore, and is read by loadIncomes when it sends a request.
     */
    private int page = 1;
    public int type;

    private IncomeListAdapter adapter;

    private LinearLayout errorView;

    private TextView errorText;

    @Override
    public void onCreate() {
        type = fragment.getArguments().getInt("TYPE");

        binding.recyclerView.setErrorView(R.layout.view_error);
        binding.recyclerView.setEmptyView(R.layout.view_empty);

        // The error layout's root is cast to LinearLayout, so view_error must keep that root type;
        // its tv_error child later shows the message of a failed first-page load.
        errorView = (LinearLayout) binding.recyclerView.getErrorView();
        errorText = errorView.findViewById(R.id.tv_error);

        adapter = new IncomeListAdapter(activity);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        binding.recyclerView.setRefreshingColorResources(R.color.red23);
        binding.recyclerView.setAdapterWithProgress(adapter);
        loadIncomes(type);
        loadSummary();

        binding.recyclerView.setRefreshListener(this);

        // The more footer calls onLoadMore when it is reached, and pauseMore in loadIncomes stops
        // that footer after a later page fails.
        adapter.setNoMore(R.layout.view_nomore);
        adapter.setMore(R.layout.view_more, this);
    }

    @Override
    public void onDestroy() {

    }

    // Pull to refresh
    @Override
    public void onRefresh() {
        // Resetting page first makes loadIncomes ask for page 1, whose success clears the adapter,
        // and turns any load-more still in flight into a stale answer.
        page = 1;
        loadIncomes(type);
    }

    // Load the next page
    @Override
    public void onLoadMore() {
        // The counter moves before the request. If page 3 fails, onError steps page back to 2, so
        // the next load-more asks for 3 again.
        page++;
        loadIncomes(type);
    }

    private void loadSummary() {
        // Sends the same user id as both userId and uid, along with the token. The three amounts
        // are shown through String.valueOf, so they appear exactly as the server's numbers, with
        // no formatting.
        EasyHttp.post("https://www.app.example/wzhanApp/profit/selectSum")
                .params("userId", String.valueOf(UserManager.getUser().id))
                .params("uid", String.valueOf(UserManager.getUser().id))
                .params("token", String.valueOf(UserManager.getUser().token))
                .execute(new CallBackProxy<BaseResult<IncomeInfoPojo>, IncomeInfoPojo>(new SimpleCallBack<IncomeInfoPojo>() {

                    @Override
                    public void onError(ApiException e) {
                        ToastUtils.show(e.getMessage());
                        // Code 800 signs the user out
                        if (e.getCode() == 800) {
                            UserUtils.setLogin(false);
                            UserManager.setUser(new UserInfoPojo());

                            // Listeners of LoginEvent are told of the sign-out before this
                            // activity closes.
                            EventBus.getDefault().post(new LoginEvent(false));

                            activity.finish();
                        }
                    }

                    @Override
                    public void onSuccess(IncomeInfoPojo income) {
                        binding.tvTotalIncome.setText(String.valueOf(income.totalIncome));
                        binding.tvBrowseIncome.setText(String.valueOf(income.browseIncome));
                        binding.tvApprenticeIncome.setText(String.valueOf(income.apprenticeIncome));
                    }
                }){});
    }

    private void loadIncomes(final int type) {
        // Captures the page this request is for, because page may change through a refresh or
        // another load-more before the answer arrives.
        final int requestedPage = page;
        // Sends the user id three times, as id, userId and uid, with a fixed page size of 10. The
        // type sent is the method parameter, which shadows the field.
        EasyHttp.post("https://www.app.example/wzhanApp/profit/selectByParams")
                .params("id", String.valueOf(UserManager.getUser().id))
                .params("userId", String.valueOf(UserManager.getUser().id))
                .params("uid", String.valueOf(UserManager.getUser().id))
                .params("token", String.valueOf(UserManager.getUser().token))
                .params("pageNo", String.valueOf(page))
                .params("pageSize", String.valueOf(10))
                .params("type", String.valueOf(type))
                .execute(new CallBackProxy<BaseResult<IncomePagePojo>, IncomePagePojo>(new SimpleCallBack<IncomePagePojo>() {

                    // Unlike loadSummary, no toast is shown here. Other errors than 800 show the
                    // error view for page 1, and for a later page step back so that the next
                    // load-more asks for it again.
                    @Override
                    public void onError(ApiException e) {
                        // Code 800 signs the user out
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
                            adapter.pauseMore();
                        }
                    }

                    @Override
                    public void onSuccess(IncomePagePojo income) {
                        // A load-more answered after a refresh started is dropped.
                        if (requestedPage > page) {
                            return;
                        }
                        // A first-page answer replaces the list instead of appending to it, which
                        // is how a refresh removes the old rows.
                        if (requestedPage == 1) {
                            adapter.clear();
                        }
                        adapter.addAll(income.dataList);

                        adapter.notifyDataSetChanged();
                    }
                }) {
                });
    }

}
