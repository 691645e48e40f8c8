/*
 * Invite screen that holds two child pages under a tab header and offers several ways to share a
 * personal invite link. init attaches the presenter to the layout binding and shows the
 * how-to-earn child page. On the very first launch, tracked by a stored flag, it also opens the
 * bottom share dialog automatically. Each share path checks the login state first and sends users
 * who are not logged in to LoginActivity. Logged-in users get a link built from their user id,
 * which is passed to ShareUtils for a WeChat chat or Moments share or drawn as a QR code.
 * switchTab swaps the child page and tab colors, and only the second tab requires login.
 */
package com.renribex.wezhuan.mobile.modle.account;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renribex.wezhuan.mobile.R;
import com.renribex.wezhuan.mobile.databinding.FragmentInviteBinding;
import com.renribex.wezhuan.mobile.base.BaseFragment;
import com.renribex.wezhuan.mobile.bean.ShareContent;
import com.renribex.wezhuan.mobile.modle.activity.LoginActivity;
import com.renribex.wezhuan.mobile.modle.activity.codeActivity;
import com.renribex.wezhuan.mobile.modle.content.Earn2Fragment;
import com.renribex.wezhuan.mobile.modle.content.EarnFragment;
import com.renribex.wezhuan.mobile.utils.DialogUtils;
import com.renribex.wezhuan.mobile.utils.LogUtils;
import com.renribex.wezhuan.mobile.utils.QrCodeUtils;
import com.renribex.wezhuan.mobile.utils.ShareUtils;
import com.renribex.wezhuan.mobile.utils.ToastUtils;
import com.renribex.wezhuan.mobile.utils.UserManager;
import com.renribex.wezhuan.mobile.utils.UserUtils;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class InvitePage extends BaseFragment<FragmentInviteBinding> {
    /**
     * Both child pages are created once in init and reused on every tab switch, so the same two
     * instances are swapped in and out of one container.
     */
    public EarnFragment howToEarnFragment;
    public Earn2Fragment apprenticeFragment;

    private Dialog shareDialog; // 分享弹窗
    private Dialog codeDialog;  // 二维码弹窗

    /**
     * Regenerated on every showCodeDialog call; only the most recent bitmap is kept here.
     */
    private Bitmap qrBitmap; // 二维码 图片

    /**
     * Starts true, then takes the stored IS_FIRST_RUN value in init. It is never set back to false
     * in this class, so in the instance where the first-run dialog appeared, later share dialogs
     * also show the close icon.
     */
    private boolean isFirstRun = true;

    @Override
    public void init() {
        // Binding the presenter lets layout expressions reach this object's public methods.
        binding.setPresenter(this);
        howToEarnFragment = new EarnFragment();
        apprenticeFragment = new Earn2Fragment();
        // The hosting fragment's child manager keeps the child page inside this page's container.
        // replace rather than add keeps at most one child page in the container.
        fragment.getChildFragmentManager().beginTransaction().replace(binding.fragmentContainer.getId(), howToEarnFragment).commit();

        // A missing stored value counts as a first run because the default is true. The flag is
        // written as false before the dialog opens, so the automatic dialog appears once per
        // stored preference.
        isFirstRun = UserUtils.getBoolean(activity, "IS_FIRST_RUN", true);
        if (isFirstRun) {
            UserUtils.putBoolean(activity, "IS_FIRST_RUN", false);
            showShareDialog();
        }
    }

    @Override
    public void release() {

    }

    /**
     * Public entry point so callers outside this class can open the share dialog.
     */
    public void openShareDialog() {
        showShareDialog();
    }

    // 分享好友
    private void showShareDialog() {
        // The dialog is inflated once and reused. The views and listeners below are looked up and
        // attached again on every call; each setOnClickListener replaces the previous listener, so
        // listeners do not pile up.
        if(shareDialog ==null){
            shareDialog = DialogUtils.createBottomDialog(R.layout.dialog_share_item, getHostContext());
        }
        TextView tv_friend = shareDialog.findViewById(R.id.tv_friend);
        TextView tv_code = shareDialog.findViewById(R.id.tv_code);
        TextView tv_group = shareDialog.findViewById(R.id.tv_group);
        final ImageView ivShareIcon = shareDialog.findViewById(R.id.iv_share_tubiao);

        // The close icon follows isFirstRun: it is shown in the instance where the first-run
        // dialog came up and hidden otherwise.
        if (isFirstRun) {
            ivShareIcon.setVisibility(View.VISIBLE);
        } else {
            ivShareIcon.setVisibility(View.GONE);
        }
        ivShareIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareDialog.dismiss();
            }
        });
        tv_friend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Login is checked at click time rather than when the dialog was built, so a login
                // completed through LoginActivity in the meantime is picked up.
                if (UserUtils.isLogin()) {
                    ShareContent shareContent = new ShareContent();
                    shareContent.title = "恭喜你：收到9.88元新人红包！点击领取>>";
                    shareContent.desc = "是真现金，可秒提现，即将过期！";
                    // The invite link carries the current user's id as masterId. It is the same
                    // link that showCodeDialog encodes into the QR image.
                    shareContent.shareUrl = "http://www.app.example/index2/apprentice.html?masterId=" + UserManager.getUser().id;
                    shareContent.thumbUrl = "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1563620684170&di=597e4847c03a2db07e0eae9df25addc5&imgtype=0&src=http%3A%2F%2Fpic.51yuansu.com%2Fpic3%2Fcover%2F00%2F80%2F30%2F58c7c786803ad_610.jpg";
                    ShareUtils.share(activity, SHARE_MEDIA.WEIXIN, shareContent, new UMShareListener() {
                        @Override
                        public void onStart(SHARE_MEDIA platform) {
                        }

                        @Override
                        public void onResult(SHARE_MEDIA platform) {
                            // A completed share only logs the platform; no toast or state change
                            // follows.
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
        tv_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // The QR option in this dialog opens codeActivity rather than the in-page QR
               // dialog.
               if(UserUtils.isLogin()){
                   startActivity(codeActivity.class);
               }else {
                   startActivity(LoginActivity.class);
               }
            }
        });
        tv_group.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserUtils.isLogin()) {
                    ShareContent shareContent = new ShareContent();
                    shareContent.title = "恭喜你：收到9.88元新人红包！点击领取>>";
                    shareContent.desc = "是真现金，可秒提现，即将过期！";
                    shareContent.shareUrl = "http://www.app.example/index2/apprentice.html?masterId=" + UserManager.getUser().id;
                    shareContent.thumbUrl = "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1563620684170&di=597e4847c03a2db07e0eae9df25addc5&imgtype=0&src=http%3A%2F%2Fpic.51yuansu.com%2Fpic3%2Fcover%2F00%2F80%2F30%2F58c7c786803ad_610.jpg";
                    // The content is the same as the friend option; only the target differs, with
                    // WEIXIN_CIRCLE posting to WeChat Moments instead of a chat.
                    ShareUtils.share(activity, SHARE_MEDIA.WEIXIN_CIRCLE, shareContent, new UMShareListener() {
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

        // show comes last so the icon visibility and all listeners are set before the dialog
        // appears.
        shareDialog.show();
    }

    // 切换栏目
    public void switchTab(int type) {
        // Only 1 selects the first tab; any other value, such as 0 or 2, takes the login-gated
        // second-tab branch.
        if (type == 1) {
            binding.firstTabTitle.setTextColor(activity.getResources().getColor(R.color.red23));
            binding.secondTabTitle.setTextColor(activity.getResources().getColor(R.color.gray_333));

            binding.firstTabIndicator.setBackgroundResource(R.color.red23);
            binding.secondTabIndicator.setBackgroundResource(R.color.gray_eee);

            fragment.getChildFragmentManager().beginTransaction().replace(binding.fragmentContainer.getId(), howToEarnFragment).commit();
        } else {
            // When the user is not logged in, colors and the child page stay as they were and
            // LoginActivity opens, so the current tab remains selected.
            if (UserUtils.isLogin()) {
                binding.secondTabTitle.setTextColor(activity.getResources().getColor(R.color.red23));
                binding.firstTabTitle.setTextColor(activity.getResources().getColor(R.color.gray_333));

                binding.secondTabIndicator.setBackgroundResource(R.color.red23);
                binding.firstTabIndicator.setBackgroundResource(R.color.gray_eee);
                fragment.getChildFragmentManager().beginTransaction().replace(binding.fragmentContainer.getId(), apprenticeFragment).commit();
            } else {
                startActivity(LoginActivity.class);
            }

        }
    }

    // 直接分享
    public void shareToFriend() {
        // Same content and WeChat chat target as the friend option in the share dialog, but
        // triggered directly without opening the dialog.
        if (UserUtils.isLogin()) {
            ShareContent shareContent = new ShareContent();
            shareContent.title = "恭喜你：收到9.88元新人红包！点击领取>>";
            shareContent.desc = "是真现金，可秒提现，即将过期！";
            shareContent.shareUrl = "http://www.app.example/index2/apprentice.html?masterId=" + UserManager.getUser().id;
            shareContent.thumbUrl = "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1563620684170&di=597e4847c03a2db07e0eae9df25addc5&imgtype=0&src=http%3A%2F%2Fpic.51yuansu.com%2Fpic3%2Fcover%2F00%2F80%2F30%2F58c7c786803ad_610.jpg";
            ShareUtils.share(activity, SHARE_MEDIA.WEIXIN, shareContent, new UMShareListener() {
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

    public void showCodeDialog() {
        // The dialog is created once and reused. The QR bitmap is rebuilt from the invite link on
        // each call, and if createQrCode returns null the image view keeps its previous image.
        if (UserUtils.isLogin()) {
            if (codeDialog == null) {
                codeDialog = DialogUtils.createDialog(R.layout.dialog_code_selecter, activity);
            }
            codeDialog.show();
            TextView tvCommit = codeDialog.findViewById(R.id.tv_commit);
            ImageView ivCode = codeDialog.findViewById(R.id.iv_code);
            qrBitmap = QrCodeUtils.createQrCode("http://www.app.example/index2/apprentice.html?masterId=" + UserManager.getUser().id, null);
            if (qrBitmap != null) {
                ivCode.setImageBitmap(qrBitmap);
            }

            tvCommit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The confirm button opens codeActivity.
                    startActivity(codeActivity.class);
                }
            });
        } else {
            startActivity(LoginActivity.class);
        }
    }

    // 分享朋友圈
    public void shareToCircle() {
        // Same content as shareToFriend; only the target differs, posting to WeChat Moments
        // through WEIXIN_CIRCLE.
        if (UserUtils.isLogin()) {
            ShareContent shareContent = new ShareContent();
            shareContent.title = "恭喜你：收到9.88元新人红包！点击领取>>";
            shareContent.desc = "是真现金，可秒提现，即将过期！";
            shareContent.shareUrl = "http://www.app.example/index2/apprentice.html?masterId=" + UserManager.getUser().id;
            shareContent.thumbUrl = "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1563620684170&di=597e4847c03a2db07e0eae9df25addc5&imgtype=0&src=http%3A%2F%2Fpic.51yuansu.com%2Fpic3%2Fcover%2F00%2F80%2F30%2F58c7c786803ad_610.jpg";
            ShareUtils.share(activity, SHARE_MEDIA.WEIXIN_CIRCLE, shareContent, new UMShareListener() {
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
}
