/*
 * Builds the home screen. It posts separately for the category list and for a notice, and neither
 * request waits for the other. The categories become three parallel lists and one ContentFragment
 * page per category, and the pages are wired into the ViewPager and tab bar. The tag popup shows
 * the same categories as a tag cloud. Clicking a tag selects the pager page at the same index, so
 * the lists and pages must stay in one order. refresh() asks for the categories again only while
 * none have loaded, and it always fetches the notice again.
 */
package com.renribex.wezhuan.mobile.modle.account;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renribex.wezhuan.mobile.R;
import com.renribex.wezhuan.mobile.databinding.MomentPopBinding;
import com.renribex.wezhuan.mobile.databinding.HomeBinding;
import com.renribex.wezhuan.mobile.bean.BaseResult;
import com.renribex.wezhuan.mobile.bean.CategorysPojo;
import com.renribex.wezhuan.mobile.bean.GroupTagsPojo;
import com.renribex.wezhuan.mobile.bean.PhonePojo;
import com.renribex.wezhuan.mobile.bean.UserInfoPojo;
import com.renribex.wezhuan.mobile.modle.activity.LoginActivity;
import com.renribex.wezhuan.mobile.modle.activity.ReleaseActivity;
import com.renribex.wezhuan.mobile.modle.adapter.TabPagerAdapter;
import com.renribex.wezhuan.mobile.modle.content.ContentFragment;
import com.renribex.wezhuan.mobile.utils.UserUtils;
import com.renribex.wezhuan.mobile.utils.ToastUtils;
import com.renribex.wezhuan.mobile.utils.UserManager;
import com.renribex.wezhuan.mobile.utils.DialogUtils;
import com.renribex.wezhuan.mobile.base.BaseFragment;
import com.renribex.wezhuan.mobile.event.LoginEvent;
import com.renribex.wezhuan.mobile.widget.CommonPopup;
import com.renribex.wezhuan.mobile.widget.WBViewActivity;
import com.renribex.wezhuan.mobile.widget.tagcloud.TagCloudAdapter;
import com.renribex.wezhuan.mobile.widget.tagcloud.TagCloudLayout;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页
 */
public class HomeFragment extends BaseFragment<HomeBinding> implements CommonPopup.PopupListener {
    /** 栏目名集合 */
    private List<String> categoryNames;
    /** 标签集合 */
    private List<GroupTagsPojo> groupTags;
    /** 栏目id集合 */
    private List<Integer> categoryIds;
    /** 栏目页面集合 */
    private List<Fragment> fragments;

    /** 弹出窗口 */
    private CommonPopup popup;

    /**
     * Reassigned on each pass of the category loop, so after a load it holds the tag of the last
     * category.
     */
    private GroupTagsPojo currentTag;

    @Override
    public void initData() {
        // Hands this fragment to the layout's binding variable, so the layout can reach the
        // fragment's public methods.
        dataBinding.setFragment(this);

        // Both requests are asynchronous; their callbacks may arrive in either order.
        loadCategorys();
        loadNotice();
    }

    @Override
    public void initListener() {

    }

    /**
     * 打开新手指导
     */
    public void openNewbieGuide(){
        WBViewActivity.start(activity,"新手指导","http://www.app-host.example/index2/answer.html");
    }

    /**
     * 加载栏目数据
     */
    private void loadCategorys() {
        // The response body is a BaseResult wrapper. CallBackProxy unwraps it, so the callbacks
        // receive the category list itself.
        EasyHttp.post("https://www.app-host.example/api/content/getCategorys")
                .execute(new CallBackProxy<BaseResult<List<CategorysPojo>>, List<CategorysPojo>>(new SimpleCallBack<List<CategorysPojo>>() {

                    @Override
                    public void onError(ApiException e) {
                        // Code 800 ends the session. The login flag is cleared, a blank user is
                        // saved, and the hosting activity is finished. Other errors are shown, and
                        // refresh() asks again.
                        if (e.getCode()==800){
                            UserUtils.setLogin(false);
                            UserManager.setUser(new UserInfoPojo());
                            EventBus.getDefault().post(new LoginEvent(false));
                            activity.finish();
                        } else {
                            ToastUtils.show(e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(List<CategorysPojo> result) {
                        setupCategories(result);
                    }
                }) {

                });
    }

    /**
     * 设置栏目信息
     */
    private void setupCategories(List<CategorysPojo> list) {
        // New lists are made on every call, so a later load replaces the earlier categories
        // instead of adding to them.
        categoryNames = new ArrayList<>();
        groupTags = new ArrayList<>();
        categoryIds = new ArrayList<>();

        // Each category is added to all three lists in the same pass, so index i names the same
        // category in each list; an empty result leaves the pager with no pages.
        for (CategorysPojo item:list){
            categoryNames.add(item.categoryName);
            categoryIds.add(item.id);
            currentTag = new GroupTagsPojo(item.categoryName,item.id);
            groupTags.add(currentTag);
        }

        //创建栏目页面
        fragments = new ArrayList<>();
        // Page i is created from tag i's id, so page order matches tab order and tag-cloud order.
        for (int i=0;i<groupTags.size();i++){
            fragments.add(ContentFragment.newInstance(groupTags.get(i).id));
        }
        // Tab titles come from categoryNames, which has the same order as the fragments list.
        dataBinding.viewPager.setAdapter(new TabPagerAdapter(fragments, categoryNames, activity.getSupportFragmentManager(), activity));
        dataBinding.tabLayout.setupWithViewPager(dataBinding.viewPager);
        dataBinding.viewPager.setOffscreenPageLimit(0);
    }

    /**
     * 打开选择标签窗口
     */
    public void showTagPopup() {
        // A new popup is built only when none exists or the last one is no longer showing, so a
        // tap while it is open does nothing.
        if (popup == null || !popup.isShowing()) {
            popup = new CommonPopup.PopupBuilder(activity)
                    .setView(R.layout.moment_pop_layout)
                    .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setAnimationStyle(R.style.AnimDown)
                    .setBackgroundLevel(0.5f)
                    .setPopupListener(this)
                    .setOutsideTouchable(true)
                    .create();
            // The popup drops down below the top bar.
            popup.showAsDropDown(dataBinding.topBar);
        }
    }

    @Override
    public void onPopupViewCreated(View contentView, int layoutResId) {
        // The listener is called with a layout id, and only the tag popup layout is handled here.
        if (layoutResId == R.layout.moment_pop_layout) {
            MomentPopBinding binding = DataBindingUtil.bind(contentView);
            // groupTags is set only in setupCategories, so until the categories have loaded it is
            // still null here.
            TagCloudAdapter tagAdapter = new TagCloudAdapter(activity,groupTags);
            binding.tagLayout.setItemClickListener(new TagCloudLayout.ItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // The tag position is used directly as the pager index, which holds because
                    // both were built from the same ordered list.
                    popup.dismiss();
                    dataBinding.viewPager.setCurrentItem(position);
                }
            });

            binding.tagLayout.setAdapter(tagAdapter);

        }
    }

    /**
     * 跳转任务发布
     * */
    public void openRelease(){
        // The release screen opens only when the stored login flag is set; otherwise the login
        // screen opens.
        if (UserUtils.isLogin()){
            openActivity(ReleaseActivity.class);
        }else{
            openActivity(LoginActivity.class);
        }
    }

    public void refresh(){
        // categoryIds is assigned only after a successful category load, so it stays null until
        // then and a failed first load is retried here. The notice is fetched on every refresh, so
        // its dialog may show again each time.
        if (categoryIds == null) loadCategorys();
        loadNotice();
    }

    private void loadNotice() {
        EasyHttp.post("https://www.app-host.example/api/user/notice")
                .execute(new CallBackProxy<BaseResult<PhonePojo>, PhonePojo>(new SimpleCallBack<PhonePojo>() {

            @Override
            public void onError(ApiException e) {
                // Notice errors are only toasted and do not touch the login state.
                ToastUtils.show(e.getMessage());
            }

            @Override
            public void onSuccess(PhonePojo result) {
                // Each successful response opens a new dialog; the notice content is rendered as
                // HTML into tv_notice.
                Dialog dialog = DialogUtils.showDialog(R.layout.notice_dialog,activity);
                TextView tv_notice = dialog.findViewById(R.id.tv_notice);
                TextView tv_commit = dialog.findViewById(R.id.tv_commit);
                tv_notice.setText(Html.fromHtml(result.content));
                tv_commit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The confirm button only closes the dialog.
                        dialog.dismiss();
                    }
                });

            }
        }) {

        });
    }
}
