/*
 * Runs the withdrawal screen: a fixed set of amount tags, balances loaded from the server, a
 * withdraw request, and a QR-code dialog for account authorization. onResume calls
 * loadWithdrawInfo, whose success callback fills the three balance fields and sets canWithdraw.
 * withdraw() reads that flag and the selected amount text, and on success calls loadWithdrawInfo
 * again to refresh. Both requests handle error code 800 the same way: they clear the stored user,
 * post a logged-out LoginEvent and finish the activity. saveQrCode is reached only from the
 * dialog's commit button.
 */
package com.renribex.wezhuan.mobile.modle.account;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.renribex.wezhuan.mobile.R;
import com.renribex.wezhuan.mobile.databinding.WithdrawActivityBinding;
import com.renribex.wezhuan.mobile.base.BaseFragment;
import com.renribex.wezhuan.mobile.bean.ApprenticeInfoPojo;
import com.renribex.wezhuan.mobile.bean.BaseResult;
import com.renribex.wezhuan.mobile.bean.GroupTagsPojo;
import com.renribex.wezhuan.mobile.bean.UserInfoPojo;
import com.renribex.wezhuan.mobile.event.LoginEvent;
import com.renribex.wezhuan.mobile.http.AppConstants;
import com.renribex.wezhuan.mobile.modle.activity.WithDrawalListActivity;
import com.renribex.wezhuan.mobile.modle.adapter.GroupTagAdapter;
import com.renribex.wezhuan.mobile.utils.DialogUtils;
import com.renribex.wezhuan.mobile.utils.ImageSaver;
import com.renribex.wezhuan.mobile.utils.QrCodeUtils;
import com.renribex.wezhuan.mobile.utils.ShareFileUtils;
import com.renribex.wezhuan.mobile.utils.EditTextUtils;
import com.renribex.wezhuan.mobile.utils.ToastUtils;
import com.renribex.wezhuan.mobile.utils.UserManager;
import com.renribex.wezhuan.mobile.utils.UserUtils;
import com.renribex.wezhuan.mobile.widget.tagcloud.TagCloudLayout;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class WithdrawPresenter extends BaseFragment<WithdrawActivityBinding> {
    /**
     * Gates withdraw(). It stays false until a load succeeds with canCash of at least 2.0, so a
     * tap before the first response only shows the insufficient-balance toast.
     */
    private boolean canWithdraw = false;
    private GroupTagAdapter tagAdapter;
    /**
     * The QR bitmap shown in the dialog. It is rebuilt each time the dialog opens with a non-empty
     * wxAuthUrl.
     */
    private Bitmap qrBitmap;
    /**
     * Created on first use and reused afterwards, so later prompts show the same dialog instance
     * with the views it already holds.
     */
    private Dialog dialog;
    private List<GroupTagsPojo> tagList;
    /**
     * The file path handed to ShareFileUtils after a successful save.
     */
    private String savePath = AppConstants.imageDir + "wxsq.png";

    @Override
    public void initPresenter() {
        binding.bind(this);
        EditTextUtils.init(binding.headerLayout, context);

        // Eight tags, from 2 to 500, and only the first starts selected. Every name ends in 元,
        // which withdraw() relies on when it cuts the number out of tvAmount.
        tagList = new ArrayList<>();
        GroupTagsPojo tagsPojo_2 = new GroupTagsPojo("2元", 2, true);
        GroupTagsPojo tagsPojo_10 = new GroupTagsPojo("10元", 10, false);
        GroupTagsPojo tagsPojo_20 = new GroupTagsPojo("20元", 20, false);
        GroupTagsPojo tagsPojo_30 = new GroupTagsPojo("30元", 30, false);
        GroupTagsPojo tagsPojo_50 = new GroupTagsPojo("50元", 50, false);
        GroupTagsPojo tagsPojo_100 = new GroupTagsPojo("100元", 100, false);
        GroupTagsPojo tagsPojo_200 = new GroupTagsPojo("200元", 200, false);
        GroupTagsPojo tagsPojo_500 = new GroupTagsPojo("500元", 500, false);

        tagList.add(tagsPojo_2);
        tagList.add(tagsPojo_10);
        tagList.add(tagsPojo_20);
        tagList.add(tagsPojo_30);
        tagList.add(tagsPojo_50);
        tagList.add(tagsPojo_100);
        tagList.add(tagsPojo_200);
        tagList.add(tagsPojo_500);
        tagAdapter = new GroupTagAdapter(context, tagList);
        binding.tagLayout.setItemClickListener(new TagCloudLayout.ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Keeps exactly one tag selected: all flags are cleared, the clicked one is set,
                // and the adapter is told to redraw. The tag's name, for example "50元", becomes
                // the amount text that withdraw() later sends.
                GroupTagsPojo pojo = tagList.get(position);
                binding.tvAmount.setText(pojo.name);
                for (GroupTagsPojo pojo_temp : tagList) {
                    pojo_temp.setSelect(false);
                }
                pojo.setSelect(true);
                tagAdapter.notifyDataSetChanged();
            }
        });

        binding.tagLayout.setAdapter(tagAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume keeps the balances and the button state current after
        // returning from another screen, including after a withdrawal list visit.
        loadWithdrawInfo();
    }

    private void loadWithdrawInfo() {
        // Sends the user's id twice, as id and as uid, together with the token. The response fills
        // the balance fields and decides canWithdraw.
        EasyHttp.post("https://www.server.example/wzhanApp/cash/show")
                .params("id", String.valueOf(UserManager.getUser().id))
                .params("uid", String.valueOf(UserManager.getUser().id))
                .params("token", String.valueOf(UserManager.getUser().token))
                .execute(new CallBackProxy<BaseResult<ApprenticeInfoPojo>, ApprenticeInfoPojo>(new SimpleCallBack<ApprenticeInfoPojo>() {
                    @Override
                    public void onError(ApiException apiException) {
                        ToastUtils.show(apiException.getMessage());
                        // Code 800 logs the user out: the login flag is cleared, an empty user is
                        // stored, LoginEvent(false) is posted for other subscribers, and this
                        // activity finishes. Any other error only shows the toast.
                        if (apiException.getCode() == 800) {
                            UserUtils.setLogin(false);
                            UserManager.setUser(new UserInfoPojo());
                            EventBus.getDefault().post(new LoginEvent(false));
                            context.finish();
                        }
                    }

                    @Override
                    public void onSuccess(ApprenticeInfoPojo pojo) {
                        // Code 20000 shows a prompt with the server's message, and pressing its
                        // button opens the QR dialog. The balance fields below are filled whatever
                        // the code is.
                        if (pojo.code == 20000) {
                            DialogUtils.showDialog(context, "提示", pojo.message, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    if (WithdrawPresenter.this.dialog == null) {
                                        WithdrawPresenter.this.dialog = DialogUtils.createDialog(R.layout.dialog_wx, context);
                                    }
                                    WithdrawPresenter.this.dialog.show();
                                    final ImageView qrView = WithdrawPresenter.this.dialog.findViewById(R.id.iv_code);
                                    TextView commitView = WithdrawPresenter.this.dialog.findViewById(R.id.tv_commit);
                                    // Without an auth URL, the dialog keeps whatever image the
                                    // layout or an earlier opening left in it.
                                    if (!TextUtils.isEmpty(UserManager.getUser().wxAuthUrl)) {
                                        qrBitmap = QrCodeUtils.createQrCode(UserManager.getUser().wxAuthUrl, null);
                                        qrView.setImageBitmap(qrBitmap);
                                    }
                                    // The listener is replaced each time the dialog opens, so the
                                    // commit button always saves the current qrView.
                                    commitView.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            saveQrCode(qrView);
                                        }
                                    });
                                }
                            });
                        }
                        binding.tvCanCash.setText(String.valueOf(pojo.canCash));
                        binding.tvCash.setText(String.valueOf(pojo.cash));
                        binding.tvIncome.setText(String.valueOf(pojo.income));
                        // The threshold equals the smallest tag, 2元. For example, canCash 1.99
                        // gives a gray button labelled as insufficient and turns withdrawing off,
                        // while 2.0 turns it on with the red button.
                        if (pojo.canCash.doubleValue() < 2.0) {
                            binding.btnWithdraw.setBackgroundResource(R.color.gray_999);
                            binding.btnWithdraw.setText("余额不足");
                            canWithdraw = false;
                        } else {
                            binding.btnWithdraw.setBackgroundResource(R.color.red23);
                            binding.btnWithdraw.setText("提现");
                            canWithdraw = true;
                        }
                    }
                }) {
                });
    }

    public void withdraw() {
        // Checks only the flag from the last load; the amount sent is the text shown in tvAmount,
        // not a value read from the selected tag.
        if (canWithdraw) {
            String balance = binding.tvAmount.getText().toString();
            // Keeps the text before 元, so "100元" becomes "100", which is sent as the balance
            // parameter.
            balance = balance.substring(0, balance.indexOf("元"));
            EasyHttp.post("https://www.server.example/wzhanApp/cash/out")
                    .params("id", String.valueOf(UserManager.getUser().id))
                    .params("token", String.valueOf(UserManager.getUser().token))
                    .params("uid", String.valueOf(UserManager.getUser().id))
                    .params("balance", balance)
                    .execute(new CallBackProxy<BaseResult<ApprenticeInfoPojo>, ApprenticeInfoPojo>(new SimpleCallBack<ApprenticeInfoPojo>() {
                        @Override
                        public void onError(ApiException apiException) {
                            // Code 800 takes the same logout path as in loadWithdrawInfo. Other
                            // errors show a dialog with the server message followed by a line
                            // about contacting support.
                            if (apiException.getCode() == 800) {
                                UserUtils.setLogin(false);
                                UserManager.setUser(new UserInfoPojo());
                                EventBus.getDefault().post(new LoginEvent(false));
                                context.finish();
                            } else {
                                DialogUtils.showDialog(context, "提示", apiException.getMessage() + "\n如果提现失败，请联系客服！");
                            }
                        }

                        @Override
                        public void onSuccess(ApprenticeInfoPojo pojo) {
                            // After a success toast, the balances are reloaded so that canCash and
                            // the button reflect the new amount.
                            ToastUtils.show("提现成功");
                            //刷新数据
                            loadWithdrawInfo();
                        }
                    }) {
                    });
        } else {
            // Reached when no load has succeeded yet or the last one reported canCash below 2.0.
            ToastUtils.show("余额不足");
        }
    }

    public void openWithdrawList() {
        startActivity(WithDrawalListActivity.class);
    }

    @Override
    public void initListener() {

    }

    private void saveQrCode(final ImageView qrView) {
        // Permission for WRITE_EXTERNAL_STORAGE is requested inside the chained call. The permissionGranted(...)
        // override, which receives allPermissions, saves and shares the image; permissionDenied(...), which
        // receives deniedPermission, does nothing.
        Observable.just(new Object())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        PermissionsUtil.requestPermission(context, new PermissionListener() {
                            @Override
                            public void permissionGranted(@NonNull String[] allPermissions) {
                                // The save result picks the toast, and the file at savePath is
                                // shared only after a successful save.
                                if (ImageSaver.saveImage(qrView, "userqr")) {
                                    ToastUtils.show("保存成功!\n保存路径为：手机相册目录下,请耐心等待图片存储,或截图保存到自己相册");
                                    ShareFileUtils.shareFile(context, savePath);
                                } else {
                                    ToastUtils.show("保存失败，请稍后再试。或截图保存到自己相册");
                                }
                            }

                            @Override
                            public void permissionDenied(@NonNull String[] deniedPermission) {

                            }
                        }, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
                    }
                });
    }
}
