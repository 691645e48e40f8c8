/*
 * Account page fragment that shows either a logged-in header or a login prompt, and fills the
 * header, earnings figures, banner and a collapsible guide list from three server requests that
 * send the stored user id and token. Login changes arrive as LoginEvent posts on the main thread
 * and either rebuild the logged-in view or reset it; any of the three requests that fails with
 * code 800 posts a logged-out event, which this fragment receives too. initView registers with
 * EventBus and onDestroy unregisters. Each onResume while logged in reloads the figures and the
 * guide list.
 */
package com.renribex.wezhuan.mobile.modle.account;

import android.annotation.SuppressLint;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.renribex.wezhuan.mobile.R;
import com.renribex.wezhuan.mobile.base.BaseFragment;
import com.renribex.wezhuan.mobile.bean.BaseResult;
import com.renribex.wezhuan.mobile.bean.H5Pojo;
import com.renribex.wezhuan.mobile.bean.UserInfoPojo;
import com.renribex.wezhuan.mobile.databinding.FragmentMineBinding;
import com.renribex.wezhuan.mobile.databinding.ItemExtinfoBinding;
import com.renribex.wezhuan.mobile.event.LoginEvent;
import com.renribex.wezhuan.mobile.modle.activity.IncomeDetailsActivity;
import com.renribex.wezhuan.mobile.modle.activity.LoginActivity;
import com.renribex.wezhuan.mobile.modle.activity.MainActivity;
import com.renribex.wezhuan.mobile.modle.activity.SettingActivity;
import com.renribex.wezhuan.mobile.modle.activity.ShituActivity;
import com.renribex.wezhuan.mobile.modle.activity.SignInActivity;
import com.renribex.wezhuan.mobile.modle.activity.UserInfoActivity;
import com.renribex.wezhuan.mobile.modle.activity.WithdrawalActivity;
import com.renribex.wezhuan.mobile.utils.DialogUtils;
import com.renribex.wezhuan.mobile.utils.ImageLoader;
import com.renribex.wezhuan.mobile.utils.ToastUtils;
import com.renribex.wezhuan.mobile.utils.UserManager;
import com.renribex.wezhuan.mobile.utils.UserUtils;
import com.renribex.wezhuan.mobile.widget.WBViewActivity;
import com.renribex.wezhuan.mobile.widget.recyclerview.AdapterListeners;
import com.renribex.wezhuan.mobile.widget.recyclerview.GuideAdapter;
import com.renribex.wezhuan.mobile.widget.recyclerview.ItemViewHolder;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseFragment<FragmentMineBinding> {

    List<String> names = new ArrayList<>();
    /**
     * Replaced with a new adapter on every successful guide load, so it holds whichever response
     * was handled last.
     */
    private GuideAdapter adapter;

    /**
     * Survives logout and re-login because nothing resets it, so after a re-login the guide list
     * reopens in whatever state it was left.
     */
    private boolean expanded = false;

    @Override
    public void initView() {
        // Hands this fragment to the binding as a variable, so layout expressions can reach its
        // public open methods.
        mBind.setFragment(this);
        mBind.tvBanner.setSelected(true);

        // The guard stops a second registration if initView runs again for the same instance,
        // since EventBus rejects registering a subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        mBind.itemGuideList.setIVgo(R.mipmap.down);

        if (UserUtils.isLogin()) {
            mBind.layoutUser.setVisibility(View.VISIBLE);
            mBind.layoutLogin.setVisibility(View.GONE);

            // At first display the header shows only the id and the raw phone; the nickname form
            // and the phone prefix are applied later by onLoginEvent or onResume.
            mBind.tvNickname.setText("ID：" + String.valueOf(UserManager.getUser().id));
            ImageLoader.displayRound(mContext, mBind.ivAvatar, UserManager.getUser().avatarUrl);
            mBind.tvPhone.setText(UserManager.getUser().phone);
            setupLoggedInView();
        } else {
            mBind.layoutUser.setVisibility(View.GONE);
            mBind.layoutLogin.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shared by initView and the logged-in branch of onLoginEvent; it starts both async loads and
     * does not wait for them, then sets the list visibility from the expanded flag.
     */
    private void setupLoggedInView(){
        loadExtInfo();
        loadGuides();

        if (!expanded) {
            mBind.rvGuide.setVisibility(View.GONE);
        } else {
            mBind.rvGuide.setVisibility(View.VISIBLE);
        }

        // Tapping toggles the flag and mirrors it on the list: starting from false, the first tap
        // shows the list and the second hides it again.
        mBind.itemGuideList.setButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (expanded) {
                    expanded = false;
                    mBind.rvGuide.setVisibility(View.GONE);
                }else {
                    expanded = true;
                    mBind.rvGuide.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void loadGuides() {
        // userId and uid carry the same id; String.valueOf turns a null token into the text "null"
        // instead of throwing.
        EasyHttp.post("https://www.app-server.example/wzhanApp/user/guide")
                .params("userId", String.valueOf(UserManager.getUser().id))
                .params("uid", String.valueOf(UserManager.getUser().id))
                .params("token", String.valueOf(UserManager.getUser().token))
                .execute(new CallBackProxy<BaseResult<List<H5Pojo>>, List<H5Pojo>>(new SimpleCallBack<List<H5Pojo>>() {
                    @Override
                    public void onError(ApiException e) {
                        ToastUtils.show(e.getMessage());
                        // code 800: drop the local login and notify listeners
                        if (e.getCode() == 800) {
                            UserUtils.setLogin(false);
                            UserManager.setUser(new UserInfoPojo());
                            EventBus.getDefault().post(new LoginEvent(false));
                        }
                    }

                    @Override
                    public void onSuccess(List<H5Pojo> guides) {

                        // Items use the item_extinfo layout, which is why onBind casts the
                        // holder's binding to ItemExtinfoBinding.
                        adapter = new GuideAdapter(mContext, guides, R.layout.item_extinfo);
                        adapter.setItemBindListener(new AdapterListeners.ItemBindListener<H5Pojo>() {
                            @Override
                            public void onBind(ItemViewHolder holder, int position, int viewType, List<H5Pojo> data) {
                                ItemExtinfoBinding binding=(ItemExtinfoBinding)holder.getBinding();
                                // Declared final so the click listener below can capture the item
                                // for this position.
                                final H5Pojo item = data.get(position);

                                binding.tvAction.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The action is chosen by matching the item's button text
                                        // against four fixed labels; a label that matches none of
                                        // them makes the button do nothing.
                                        if (item.buttonText.equals("去绑定")) {
                                            openActivity(UserInfoActivity.class);
                                        }else if(item.buttonText.equals("去分享")){
                                            openActivity(MainActivity.class);
                                            // These two labels open MainActivity and also finish
                                            // the hosting activity, so that screen does not stay
                                            // in the back stack.
                                            mContext.finish();
                                        }else if(item.buttonText.equals("去收徒")) {
                                            openActivity(MainActivity.class);
                                            mContext.finish();
                                        }else if(item.buttonText.equals("去签到")) {
                                            openActivity(SignInActivity.class);
                                        }
                                    }
                                });
                            }
                        });
                        mBind.rvGuide.setAdapter(adapter);
                        // The layout manager is set again on every load, paired with the newly
                        // built adapter.
                        mBind.rvGuide.setLayoutManager(new LinearLayoutManager(mContext));
                    }
                }) {
                });
    }

    /**
     * Same id and token parameters as loadGuides; the single payload supplies the two guide item
     * actions and the banner text.
     */
    private void loadExtInfo() {
        EasyHttp.post("https://www.app-server.example/wzhanApp/user/extInfo")
                .params("userId", String.valueOf(UserManager.getUser().id))
                .params("uid", String.valueOf(UserManager.getUser().id))
                .params("token", String.valueOf(UserManager.getUser().token))
                .execute(new CallBackProxy<BaseResult<H5Pojo>, H5Pojo>(new SimpleCallBack<H5Pojo>() {
                    @Override
                    public void onError(ApiException e) {
                        ToastUtils.show(e.getMessage());
                        // code 800: drop the local login and notify listeners
                        if (e.getCode() == 800) {
                            UserUtils.setLogin(false);
                            UserManager.setUser(new UserInfoPojo());
                            EventBus.getDefault().post(new LoginEvent(false));
                        }
                    }

                    @Override
                    public void onSuccess(H5Pojo guide) {

                        // The listeners capture this response's payload, so the guide page and
                        // contact dialog show the texts from the latest successful load.
                        mBind.itemNewbieGuide.setButtonListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                WBViewActivity.start(mContext, "新手指导", guide.incomeGuide);
                            }
                        });

                        mBind.itemContact.setButtonListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                DialogUtils.showDialog(mContext, "联系我们", guide.contactWe);
                            }
                        });

                        mBind.tvBanner.setText(guide.banner);
                    }
                }) {
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView so the bus no longer delivers events to a
        // destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initData() {
    }

    /**
     * Each open method follows the same gate: logged in goes to the target screen, otherwise to
     * LoginActivity.
     */
    public void openUserInfo() {
        if (UserUtils.isLogin()) {
            openActivity(UserInfoActivity.class);
        } else {
            openActivity(LoginActivity.class);
        }
    }

    public void openWithdrawal() {
        if (UserUtils.isLogin()) {
            openActivity(WithdrawalActivity.class);
        } else {
            openActivity(LoginActivity.class);
        }
    }

    public void openIncomeDetails() {
        if (UserUtils.isLogin()) {
            openActivity(IncomeDetailsActivity.class);
        } else {
            openActivity(LoginActivity.class);
        }
    }

    public void openSettings() {
        if (UserUtils.isLogin()) {
            openActivity(SettingActivity.class);
        } else {
            openActivity(LoginActivity.class);
        }
    }

    public void openApprentice() {
        if (UserUtils.isLogin()) {
            openActivity(ShituActivity.class);
        } else {
            openActivity(LoginActivity.class);
        }
    }

    public void openSignIn() {
        if (UserUtils.isLogin()) {
            openActivity(SignInActivity.class);
        } else {
            openActivity(LoginActivity.class);
        }
    }

    /**
     * Runs on the main thread, so the binding views can be changed directly even when the event is
     * posted from a network callback.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("ResourceType")
    public void onLoginEvent(LoginEvent event) {
        if (event.login) {
            mBind.layoutUser.setVisibility(View.VISIBLE);
            mBind.layoutLogin.setVisibility(View.GONE);

            // With a nickname the header reads nickname followed by "(ID：" and the id and ")",
            // e.g. nickname abc and id 42 give abc(ID：42); without one it falls back to the
            // id-only form.
            if (!TextUtils.isEmpty(UserManager.getUser().nickName)) {
                mBind.tvNickname.setText(UserManager.getUser().nickName + "(ID：" + String.valueOf(UserManager.getUser().id) + ")");
            } else {
                mBind.tvNickname.setText("ID：" + String.valueOf(UserManager.getUser().id));
            }
            ImageLoader.displayRound(mContext, mBind.ivAvatar, UserManager.getUser().avatarUrl);
            mBind.tvPhone.setText("手机号：" + UserManager.getUser().phone);

            // Re-runs the shared setup so the banner, guide actions and guide list load for the
            // newly logged-in user.
            setupLoggedInView();
        } else {
            mBind.layoutUser.setVisibility(View.GONE);
            mBind.layoutLogin.setVisibility(View.VISIBLE);

            // Logging out resets the avatar to the bundled image and all three figures to 0, so
            // the previous user's data no longer shows.
            ImageLoader.displayRound(mContext, mBind.ivAvatar, R.mipmap.uh);
            mBind.tvBalance.setText(String.valueOf(0));
            mBind.tvIncome.setText(String.valueOf(0));
            mBind.tvTodayIncome.setText(String.valueOf(0));

            // Only the visibility changes here; the expanded flag and the old adapter stay as they
            // were.
            mBind.rvGuide.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Skipped entirely when logged out, so the figures keep the zeros set by the logout
        // branch.
        if (UserUtils.isLogin()) {
            EasyHttp.post("https://www.app-server.example/wzhanApp/user/getUserInfor")
                    .params("userId", String.valueOf(UserManager.getUser().id))
                    .params("uid", String.valueOf(UserManager.getUser().id))
                    .params("token", String.valueOf(UserManager.getUser().token))
                    .execute(new CallBackProxy<BaseResult<UserInfoPojo>, UserInfoPojo>(new SimpleCallBack<UserInfoPojo>() {
                        @Override
                        public void onError(ApiException e) {
                            ToastUtils.show(e.getMessage());
                            // code 800: drop the local login and notify listeners
                            if (e.getCode() == 800) {
                                UserUtils.setLogin(false);
                                UserManager.setUser(new UserInfoPojo());
                                EventBus.getDefault().post(new LoginEvent(false));
                            }
                        }

                        @Override
                        public void onSuccess(UserInfoPojo pojo) {
                            // The three figures are written on every success, whatever the other
                            // fields hold.
                            mBind.tvBalance.setText(String.valueOf(pojo.balance));
                            mBind.tvIncome.setText(String.valueOf(pojo.income));
                            mBind.tvTodayIncome.setText(String.valueOf(pojo.todayIncome));

                            // Nickname, avatar and phone are overwritten only when openid is
                            // non-empty; otherwise the header keeps what initView or onLoginEvent
                            // set.
                            if (!TextUtils.isEmpty(pojo.openid)) {
                                mBind.tvNickname.setText(pojo.nickName + "(ID:" + String.valueOf(pojo.id) + ")");
                                ImageLoader.displayRound(mContext, mBind.ivAvatar, pojo.avatarUrl);
                                mBind.tvPhone.setText("手机号：" + pojo.phone);
                            }

                            // A masterid of 0 hides the line; any other value shows it, e.g.
                            // masterid 7 shows the label followed by 7.
                            if (pojo.masterid != 0) {
                                mBind.tvMaster.setVisibility(View.VISIBLE);
                                mBind.tvMaster.setText("师傅ID：" + String.valueOf(pojo.masterid));
                            } else {
                                mBind.tvMaster.setVisibility(View.GONE);
                            }
                        }
                    }) {
                    });

            // Starts right after the user info request rather than after it finishes, so the two
            // responses can arrive in either order.
            loadGuides();
        }
    }

    public void openIncomeList() {
        if (UserUtils.isLogin()) {
            // Opens the income screen through its own start helper with an extra argument, unlike
            // openIncomeDetails, which opens the same activity with no argument.
            IncomeDetailsActivity.start(mContext, 1);
        } else {
            openActivity(LoginActivity.class);
        }
    }
}
