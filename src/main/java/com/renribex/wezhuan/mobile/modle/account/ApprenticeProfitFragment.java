/*
 * Shows the signed-in user's apprentice earnings and offers ways to invite new apprentices.
 * initView hands the fragment to its binding and then posts one profit request. On success, the
 * totals and reward figures fill the text views, and the returned users either fill a list or the
 * empty layout is shown instead; error code 800 signs the user out through a LoginEvent.
 * showShareDialog opens a reused bottom dialog with three options: a WEIXIN share, a QR-code
 * dialog and a WEIXIN_CIRCLE share. Each option checks login when tapped and sends logged-out
 * users to LoginActivity.
 */
package com.renribex.wezhuan.mobile.modle.account;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renribex.wezhuan.mobile.R;
import com.renribex.wezhuan.mobile.databinding.ApprenticeBinding;
import com.renribex.wezhuan.mobile.databinding.ProfitItemBinding;
import com.renribex.wezhuan.mobile.base.BaseFragment;
import com.renribex.wezhuan.mobile.bean.ApprenticeInfoPojo;
import com.renribex.wezhuan.mobile.bean.BaseResult;
import com.renribex.wezhuan.mobile.bean.ShareContent;
import com.renribex.wezhuan.mobile.bean.UserInfoPojo;
import com.renribex.wezhuan.mobile.event.LoginEvent;
import com.renribex.wezhuan.mobile.modle.activity.DiscipleAListctivity;
import com.renribex.wezhuan.mobile.modle.activity.LoginActivity;
import com.renribex.wezhuan.mobile.modle.activity.codeActivity;
import com.renribex.wezhuan.mobile.utils.DialogUtils;
import com.renribex.wezhuan.mobile.utils.LogUtils;
import com.renribex.wezhuan.mobile.utils.QrCodeUtils;
import com.renribex.wezhuan.mobile.utils.ShareUtils;
import com.renribex.wezhuan.mobile.utils.ToastUtils;
import com.renribex.wezhuan.mobile.utils.UserManager;
import com.renribex.wezhuan.mobile.utils.UserUtils;
import com.renribex.wezhuan.mobile.widget.recyclerview.AdapterListeners;
import com.renribex.wezhuan.mobile.widget.recyclerview.GuideAdapter;
import com.renribex.wezhuan.mobile.widget.recyclerview.ItemViewHolder;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class ApprenticeProfitFragment extends BaseFragment<ApprenticeBinding> {


    /**
     * Rebuilt on every successful load from that response's user list.
     */
    private GuideAdapter userAdapter;
    /**
     * Created on the first showShareDialog call and reused afterwards; its three click listeners
     * are replaced on every call.
     */
    private Dialog shareItemDialog;
    /**
     * Created on the first QR-code tap by a logged-in user and reused on later taps.
     */
    private Dialog codeDialog;
    /**
     * Regenerated on each QR-code tap from the current user id; a null result leaves the image
     * view as it was.
     */
    private Bitmap qrBitmap;

    /**
     * The figures load only here, since loadData is empty; nothing refetches them unless initView
     * runs again.
     */
    @Override
    public void initView() {
        binding.register(this);
        loadProfit();
    }

    private void loadProfit() {
        // The user id goes out as both userId and uid, together with the token; all three are read
        // from UserManager when the request is built, not cached. CallBackProxy unwraps BaseResult
        // so that the callbacks receive the inner ApprenticeInfoPojo, and the empty anonymous
        // subclass at the end lets the library read those generic types.
        EasyHttp.post("https://www.api-server.example/wzhanApp/apprentice/aprenticeProfit")
                .params("userId", String.valueOf(UserManager.getUser().id))
                .params("uid", String.valueOf(UserManager.getUser().id))
                .params("token", String.valueOf(UserManager.getUser().token))
                .execute(new CallBackProxy<BaseResult<ApprenticeInfoPojo>, ApprenticeInfoPojo>(new SimpleCallBack<ApprenticeInfoPojo>() {
                    @Override
                    public void onError(ApiException e) {
                        // The message is shown for every error, including code 800, before any
                        // sign-out.
                        ToastUtils.show(e.getMessage());
                        // Code 800 clears the stored login
                        if (e.getCode() == 800) {
                            UserUtils.setLogin(false);
                            UserManager.setUser(new UserInfoPojo());
                            EventBus.getDefault().post(new LoginEvent(false));
                        }
                    }

                    @Override
                    public void onSuccess(ApprenticeInfoPojo pojo) {
                        binding.apprenticeCountText.setText(pojo.map.apprenticeCount);
                        binding.apprenticePriceText.setText(pojo.map.apprenticePrice);
                        // The four reward values are wrapped in fixed label text; the two totals
                        // above are set as they arrive.
                        binding.firstActiveText.setText("奖励" + pojo.map.firstActive + "元");
                        binding.withdrawText.setText("奖励" + pojo.map.withdraw + "元");
                        binding.avalubaText.setText("徒弟转发满" + pojo.map.avaluba + "元");
                        binding.relayText.setText("奖励" + pojo.map.relay + "元");
                        // A null or empty user list shows emptyLayout and leaves any earlier
                        // adapter in place.
                        if (pojo.users != null && pojo.users.size() > 0) {
                            binding.userLayout.setVisibility(View.VISIBLE);
                            binding.emptyLayout.setVisibility(View.GONE);
                            // Each row inflates item_earn, and the bind listener below fills it.
                            userAdapter = new GuideAdapter(activity, pojo.users, R.layout.item_earn);
                            userAdapter.setItemBindListener(new AdapterListeners.ItemBindListener<UserInfoPojo>() {
                                @Override
                                public void onBind(ItemViewHolder holder, int position, int viewType, List<UserInfoPojo> data) {
                                    // The cast assumes that item_earn produces a
                                    // ProfitItemBinding; any other layout would throw here.
                                    ProfitItemBinding itemViewBinding = (ProfitItemBinding) holder.getBinding();
                                    // Numeric fields go through String.valueOf, so setText
                                    // receives text rather than a number.
                                    itemViewBinding.idText.setText(String.valueOf(data.get(position).id));
                                    itemViewBinding.phoneText.setText(data.get(position).phone);
                                    itemViewBinding.apprenticeCountText.setText(String.valueOf(data.get(position).apprenticeCount));
                                    itemViewBinding.incomeText.setText(String.valueOf(data.get(position).income));
                                }
                            });
                            binding.recyclerView.setAdapter(userAdapter);
                            // Nested scrolling is turned off, so the list does not scroll on its
                            // own inside its parent.
                            binding.recyclerView.setNestedScrollingEnabled(false);
                            binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
                        } else {
                            binding.userLayout.setVisibility(View.GONE);
                            binding.emptyLayout.setVisibility(View.VISIBLE);
                        }
                    }
                }) {
                });
    }

    @Override
    public void loadData() {

    }


    public void openDiscipleList() {
        startActivity(DiscipleAListctivity.class);
    }

    /**
     * Login is checked per option at tap time, not when the dialog opens, so a logged-out user
     * still sees all three options.
     */
    public void showShareDialog() {
        if (shareItemDialog == null) {
            shareItemDialog = DialogUtils.createBottomDialog(R.layout.dialog_share_item, getContext());
        }
        TextView friendText = shareItemDialog.findViewById(R.id.tv_friend);
        TextView codeText = shareItemDialog.findViewById(R.id.tv_code);
        TextView groupText = shareItemDialog.findViewById(R.id.tv_group);
        friendText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserUtils.isLogin()) {
                    ShareContent content = new ShareContent();
                    content.title = "恭喜你：收到9.88元新人红包！点击领取>>";
                    content.desc = "是真现金，可秒提现，即将过期！";
                    // The invite link carries the current user's id as masterId. The circle share
                    // and the QR code below build the same link, so a change to it must be made in
                    // all three places.
                    content.shareUrl = "http://www.api-server.example/index2/apprentice.html?masterId=" + UserManager.getUser().id;
                    content.thumbUrl = "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1563620684170&di=597e4847c03a2db07e0eae9df25addc5&imgtype=0&src=http%3A%2F%2Fpic.51yuansu.com%2Fpic3%2Fcover%2F00%2F80%2F30%2F58c7c786803ad_610.jpg";
                    // The WEIXIN target is used here; the group option differs only by using
                    // WEIXIN_CIRCLE.
                    ShareUtils.share(activity, SHARE_MEDIA.WEIXIN, content, new UMShareListener() {
                        @Override
                        public void onStart(SHARE_MEDIA platform) {

                        }

                        @Override
                        public void onResult(SHARE_MEDIA platform) {
                            // A successful share is only logged; failure and cancel are the only
                            // outcomes the user is told about.
                            LogUtils.log("platform" + platform);
                        }

                        @Override
                        public void onError(SHARE_MEDIA platform, Throwable t) {
                            ToastUtils.show("分享失败");
                        }

                        @Override
                        public void onCancel(SHARE_MEDIA platform) {
                            ToastUtils.show("分享取消了");
                        }

                    });
                } else {
                    startActivity(LoginActivity.class);
                }
            }
        });
        codeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserUtils.isLogin()) {
                    if (codeDialog == null) {
                        codeDialog = DialogUtils.createDialog(R.layout.dialog_code_selecter, activity);
                    }
                    // The code dialog opens before its views are filled, and its commit listener
                    // is set again on each tap.
                    codeDialog.show();
                    TextView commitText = codeDialog.findViewById(R.id.tv_commit);
                    ImageView codeIv = codeDialog.findViewById(R.id.iv_code);
                    // Encodes the same masterId link as the shares; the second argument is passed
                    // as null.
                    qrBitmap = QrCodeUtils.createQrCode("http://www.api-server.example/index2/apprentice.html?masterId=" + UserManager.getUser().id, null);
                    if (qrBitmap != null) {
                        codeIv.setImageBitmap(qrBitmap);
                    }
                    commitText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Opens codeActivity without dismissing the code dialog.
                            startActivity(codeActivity.class);
                        }
                    });

                } else {
                    startActivity(LoginActivity.class);
                }
            }
        });
        groupText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserUtils.isLogin()) {
                    ShareContent content = new ShareContent();
                    content.title = "恭喜你：收到9.88元新人红包！点击领取>>";
                    content.desc = "是真现金，可秒提现，即将过期！";
                    content.shareUrl = "http://www.api-server.example/index2/apprentice.html?masterId=" + UserManager.getUser().id;
                    content.thumbUrl = "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1563620684170&di=597e4847c03a2db07e0eae9df25addc5&imgtype=0&src=http%3A%2F%2Fpic.51yuansu.com%2Fpic3%2Fcover%2F00%2F80%2F30%2F58c7c786803ad_610.jpg";
                    // WEIXIN_CIRCLE is used here, with the same content as the WEIXIN share.
                    ShareUtils.share(activity, SHARE_MEDIA.WEIXIN_CIRCLE, content, new UMShareListener() {
                        @Override
                        public void onStart(SHARE_MEDIA platform) {

                        }

                        @Override
                        public void onResult(SHARE_MEDIA platform) {
                            LogUtils.log("platform" + platform);
                        }

                        @Override
                        public void onError(SHARE_MEDIA platform, Throwable t) {
                            ToastUtils.show("分享失败");
                        }

                        @Override
                        public void onCancel(SHARE_MEDIA platform) {
                            ToastUtils.show("分享取消了");
                        }

                    });
                } else {
                    startActivity(LoginActivity.class);
                }
            }
        });
        // Shown only after all three listeners are attached, so no tap can reach a stale listener.
        shareItemDialog.show();
    }
}
