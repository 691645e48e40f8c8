/*
 * Shows the signed-in user's summary above a paged ranking list. The tab type from the "TYPE"
 * argument picks the ranking: 1 selects the money ranking and any other value the apprentice
 * ranking. Every request sends the stored user's id twice, as id and as uid, along with the token.
 * Paging uses the shared pageNo and a page captured per request, as in the hot content list. The
 * summary request runs on its own alongside the first ranking page.
 */
package com.renribex.wezhuan.mobile.modle.account;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renribex.wezhuan.mobile.R;
import com.renribex.wezhuan.mobile.bean.BaseResult;
import com.renribex.wezhuan.mobile.bean.IncomePagePojo;
import com.renribex.wezhuan.mobile.bean.UserInfoPojo;
import com.renribex.wezhuan.mobile.utils.ImageLoader;
import com.renribex.wezhuan.mobile.utils.UserUtils;
import com.renribex.wezhuan.mobile.utils.UserManager;
import com.renribex.wezhuan.mobile.databinding.GreatListFragmentBinding;
import com.renribex.wezhuan.mobile.base.BaseFragment;
import com.renribex.wezhuan.mobile.modle.adapter.IncomeTypeAdapter;
import com.renribex.wezhuan.mobile.event.LoginEvent;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import org.greenrobot.eventbus.EventBus;

/**
 * Handles pull-to-refresh and load-more for the ranking list.
 */
public class IncomeRankFragment extends BaseFragment<GreatListFragmentBinding>
        implements SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.OnLoadMoreListener {
    /**
     * Chooses the ranking endpoint and is also passed to the adapter.
     */
    public int tabType;
    private LinearLayout errorLayout;
    private TextView errorText;
    /**
     * One-based number of the page last asked for, shared by onRefresh, onLoadMore and both
     * endpoints' callbacks.
     */
    private int pageNo = 1;

    private IncomeTypeAdapter adapter;

    @Override
    public void initData() {
        // Hands this fragment to the layout's binding variable.
        dataBinding.setFragment(this);
        tabType = fragment.getArguments().getInt("TYPE");

        dataBinding.recyclerView.setErrorView(R.layout.view_error);
        dataBinding.recyclerView.setEmptyView(R.layout.view_empty);
        // The cast requires the root view of view_error to be a LinearLayout.
        errorLayout = (LinearLayout) dataBinding.recyclerView.getErrorView();
        errorText = errorLayout.findViewById(R.id.tv_error);

        // The adapter receives tabType, so each ranking can render its rows its own way.
        adapter = new IncomeTypeAdapter(activity,tabType);
        dataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        dataBinding.recyclerView.setRefreshingColorResources(R.color.red23);
        dataBinding.recyclerView.setAdapterWithProgress(adapter);
        // The first ranking page is requested before the refresh listener is attached.
        loadRankList(tabType);

        dataBinding.recyclerView.setRefreshListener(this);
        adapter.setNoMore(R.layout.view_nomore);
        adapter.setMore(R.layout.view_more, this);

        // The avatar is drawn at once from the locally stored user, while the name, phone and
        // income wait for this request.
        loadUserInfo();
        ImageLoader.displayRound(activity, dataBinding.ivHead, UserManager.getUser().headImgURL);
    }

    @Override
    public void initListener() {

    }

    private void loadUserInfo() {
        // Both id and uid carry the stored user's id; the token is converted with String.valueOf.
        EasyHttp.post("https://www.app-host.example/api/user/userInfo")
                .params("id", String.valueOf(UserManager.getUser().id))
                .params("uid", String.valueOf(UserManager.getUser().id))
                .params("token", String.valueOf(UserManager.getUser().token))
                .execute(new CallBackProxy<BaseResult<UserInfoPojo>, UserInfoPojo>(new SimpleCallBack<UserInfoPojo>() {

                    @Override
                    public void onError(ApiException e) {
                        // Errors other than 800 are ignored, so the labels keep whatever the
                        // layout shows.
                        if (e.getCode()==800){
                            UserUtils.setLogin(false);
                            UserManager.setUser(new UserInfoPojo());
                            EventBus.getDefault().post(new LoginEvent(false));
                            activity.finish();
                        }
                    }

                    @Override
                    public void onSuccess(UserInfoPojo result) {
                        // When the nickname is empty or null, only the ID is shown, without the colon.
                        if (!TextUtils.isEmpty(result.nickName)){
                            // For example, id 12 with nickname Li shows as ID12：Li.
                            dataBinding.tvName.setText("ID"+result.id+"：" + result.nickName);
                        }else{
                            dataBinding.tvName.setText("ID"+result.id);
                        }
                        dataBinding.tvPhone.setText("手机号码：" + result.phone);
                        // Income is shown with the yuan unit appended.
                        dataBinding.tvIncome.setText(String.valueOf(result.income)+"元");
                    }
                }) {

                });
    }

    private void loadRankList(int tabType) {
        // Records which page this call asks for. Both endpoints' callbacks compare it with the
        // current pageNo.
        final int requestedPage = pageNo;

        // Only the value 1 selects the money ranking.
        if (tabType ==1){
            EasyHttp.post("https://www.app-host.example/api/profit/moneyRankingList")
                    .params("id", String.valueOf(UserManager.getUser().id))
                    .params("uid", String.valueOf(UserManager.getUser().id))
                    .params("token", String.valueOf(UserManager.getUser().token))
                    .params("pageNo", String.valueOf(pageNo))
                    .params("pageSize", String.valueOf(10))
                    .execute(new CallBackProxy<BaseResult<IncomePagePojo>, IncomePagePojo>(new SimpleCallBack<IncomePagePojo>() {

                        // Code 800 ends the session. Other errors show the error view for page 1, and for
                        // a later page step back so that the next load-more asks for it again.
                        @Override
                        public void onError(ApiException e) {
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
                        public void onSuccess(IncomePagePojo result) {
                            // A load-more answered after a refresh started is dropped; otherwise this
                            // step runs only for the first page after the initial load or a refresh.
                            if (requestedPage > pageNo) return;
                            if(requestedPage == 1) adapter.clear();
                            adapter.addAll(result.dataList);
                            adapter.notifyDataSetChanged();
                        }
                    }) {

                    });
        }else{
            // Takes the same parameters as the money ranking, including pageNo and a page size of
            // 10.
            EasyHttp.post("https://www.app-host.example/api/profit/apprenticeRankingList")
                    .params("id", String.valueOf(UserManager.getUser().id))
                    .params("uid", String.valueOf(UserManager.getUser().id))
                    .params("token", String.valueOf(UserManager.getUser().token))
                    .params("pageNo", String.valueOf(pageNo))
                    .params("pageSize", String.valueOf(10))
                    .execute(new CallBackProxy<BaseResult<IncomePagePojo>, IncomePagePojo>(new SimpleCallBack<IncomePagePojo>() {

                        // Errors on the apprentice list are handled as on the money list.
                        @Override
                        public void onError(ApiException e) {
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
                        public void onSuccess(IncomePagePojo result) {
                            // A load-more that is answered after a refresh has started is dropped;
                            // page 1 replaces the list and later pages are appended.
                            if (requestedPage > pageNo) return;
                            if(requestedPage == 1) adapter.clear();
                            adapter.addAll(result.dataList);
                            adapter.notifyDataSetChanged();
                        }
                    }) {

                    });

        }


    }

    /**
     * Fetches the next page for whichever ranking tabType selects.
     */
    @Override
    public void onLoadMore() {
        // pageNo is advanced before the request is sent; a failed request moves it back.
        pageNo++;
        loadRankList(tabType);
    }

    @Override
    public void onRefresh() {
        // Restarts paging at page 1, so the reply clears the adapter before adding rows.
        pageNo = 1;
        loadRankList(tabType);
    }

}
