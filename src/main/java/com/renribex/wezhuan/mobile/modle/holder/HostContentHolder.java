/*
 * Renders one ContentInfoPojo as a card in item_host and opens its detail page on tap. The
 * constructor caches the card's views, and setData writes the title, share count, price and icon.
 * It then attaches a click listener to the content area. That listener passes the title,
 * description, image, id, price and a page address carrying the id to
 * DetailsWebViewActivity.start.
 */
package com.renribex.wezhuan.mobile.modle.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renribex.wezhuan.mobile.R;
import com.renribex.wezhuan.mobile.bean.ContentInfoPojo;
import com.renribex.wezhuan.mobile.modle.activity.DetailsWebViewActivity;
import com.renribex.wezhuan.mobile.utils.ImageLoader;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

public class HostContentHolder extends BaseViewHolder<ContentInfoPojo> {

    private TextView titleText;
    private TextView moneyText;
    private TextView lookText;
    private TextView shareText;
    private TextView nowPriceText;
    private ImageView iconImage;
    private LinearLayout contentLayout;

    public HostContentHolder(ViewGroup parent) {
        super(parent, R.layout.item_host);

        titleText = $(R.id.tv_title);
        lookText = $(R.id.tv_look);
        moneyText = $(R.id.tv_money);
        shareText = $(R.id.tv_share);
        nowPriceText = $(R.id.tv_now_price);
        iconImage = $(R.id.iv_icon);
        contentLayout = $(R.id.ll_content);
    }

    @Override
    public void setData(final ContentInfoPojo info) {
        super.setData(info);
        titleText.setText(info.title);
        // Appending an empty string makes the count plain text rather than a resource id for
        // setText.
        lookText.setText(info.shareCount + "");
        moneyText.setText("¥" + info.price + "元");

        nowPriceText.setText("限时提价 : " + info.price + "元");
        ImageLoader.onDisplayImage(getContext(), iconImage, info.imgUrl);
        // The listener is replaced on every bind, so a recycled row opens the item it currently
        // shows; info is final so the listener can read it.
        contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String priceInfo = "分享微信群/圈 + " + info.price + "元/位 → ";
                DetailsWebViewActivity.start(getContext(), priceInfo, info.title, "http://203.0.113.10/index2/index.html?id=" + info.id
                        , info.descs, info.imgUrl,info.id,info.price);
            }
        });
    }
}
