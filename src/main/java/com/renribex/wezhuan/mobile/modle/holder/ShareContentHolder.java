/*
 * Shows one ContentInfoPojo as a shareable card in item_content. setData fills the title, share
 * count, price and icon and makes the content area open DetailsWebViewActivity. It also wires the
 * share button, which sends a logged-out user to LoginActivity and opens a share dialog for
 * everyone else. The dialog is built once per holder and kept in shareDialog. Each of its two
 * options shares through ShareUtils.shareWithDomain, reports the share with ShareUtils.reportShare
 * and then dismisses the dialog.
 */
package com.renribex.wezhuan.mobile.modle.holder;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renribex.wezhuan.mobile.R;
import com.renribex.wezhuan.mobile.bean.ContentInfoPojo;
import com.renribex.wezhuan.mobile.modle.activity.DetailsWebViewActivity;
import com.renribex.wezhuan.mobile.modle.activity.LoginActivity;
import com.renribex.wezhuan.mobile.utils.DialogUtils;
import com.renribex.wezhuan.mobile.utils.ImageLoader;
import com.renribex.wezhuan.mobile.utils.ShareUtils;
import com.renribex.wezhuan.mobile.utils.UserUtils;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

public class ShareContentHolder extends BaseViewHolder<ContentInfoPojo> {

    private TextView titleText;
    private TextView moneyText;
    private TextView lookText;
    private TextView shareText;
    private ImageView iconImage;
    private LinearLayout contentLayout;
    /**
     * Created on the first share tap and reused on later taps, including after the holder is
     * rebound to another item.
     */
    private Dialog shareDialog;

    public ShareContentHolder(ViewGroup parent) {
        super(parent, R.layout.item_content);
        titleText = $(R.id.tv_title);
        moneyText = $(R.id.tv_money);
        lookText = $(R.id.tv_look);
        shareText = $(R.id.tv_share);
        iconImage = $(R.id.iv_icon);
        contentLayout = $(R.id.ll_content);
    }

    @Override
    public void setData(final ContentInfoPojo info) {
        super.setData(info);
        titleText.setText(info.title);
        lookText.setText(info.shareCount + "");
        moneyText.setText("¥" + info.price + "元");
        ImageLoader.onDisplayImage(getContext(), iconImage, info.imgUrl);
        // Listeners are registered again on each bind, so a recycled row acts on the item it now
        // shows.
        contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String priceInfo = "分享微信群/圈 + " + info.price + "元/位 → ";
                DetailsWebViewActivity.start(getContext(), priceInfo, info.title, "http://203.0.113.10/index2/index.html?id=" + info.id
                        , info.descs, info.imgUrl,info.id,info.price);
            }
        });

        shareText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Login is checked at tap time, not at bind time, so a user who logs in after the
                // list loads can share without a rebind.
                if (UserUtils.isLogin()) {
                    if (shareDialog == null){
                        shareDialog = DialogUtils.createDialog(R.layout.dialog_share, getContext());
                    }
                    // Views are looked up and their listeners reset on every tap because the
                    // dialog outlives a single binding; resetting makes the options use this tap's
                    // info, not the item the dialog was first opened for.
                    LinearLayout wxhy = shareDialog.findViewById(R.id.wx_hy);
                    LinearLayout wxpyq = shareDialog.findViewById(R.id.wx_pyq);
                    RelativeLayout btnGuize = shareDialog.findViewById(R.id.tv_guize);
                    TextView tvMoney = shareDialog.findViewById(R.id.tv_money);

                    btnGuize.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            shareDialog.dismiss();
                        }
                    });
                    wxhy.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The true flag and report code 1 belong to the wx_hy option; the
                            // wx_pyq option below passes false and code 2.
                            ShareUtils.shareWithDomain(getContext(),true,info.id,info.title,info.descs,info.imgUrl);
                            ShareUtils.reportShare(info.id,1);
                            shareDialog.dismiss();
                        }
                    });
                    wxpyq.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ShareUtils.shareWithDomain(getContext(),false,info.id,info.title,info.descs,info.imgUrl);
                            ShareUtils.reportShare(info.id,2);
                            shareDialog.dismiss();
                        }
                    });
                    // The amount line is written after show(), e.g. a price of 0.3 gives
                    // "+0.3元/位".
                    shareDialog.show();
                    tvMoney.setText("+" + info.price + "元/位");

                } else {
                    Intent intent = new Intent(getContext(), LoginActivity.class);
                    getContext().startActivity(intent);
                }
            }
        });

    }



}
