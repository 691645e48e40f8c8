/*
 * Binds one IncomeInfoPojo to a recycler row of item_great_list. The constructor inflates the
 * layout through BaseViewHolder and looks up three views once. setData then fills them on each
 * bind with a rounded avatar, an ID label and the apprentice count.
 */
package com.renribex.wezhuan.mobile.modle.holder;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renribex.wezhuan.mobile.R;
import com.renribex.wezhuan.mobile.bean.IncomeInfoPojo;
import com.renribex.wezhuan.mobile.utils.ImageLoader;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

public class ApprenticeHolder extends BaseViewHolder<IncomeInfoPojo> {
    private TextView moneyText;
    private ImageView avatarImage;
    private TextView idText;

    public ApprenticeHolder(ViewGroup parent) {
        super(parent, R.layout.item_great_list);
        moneyText = $(R.id.tv_money);
        avatarImage = $(R.id.iv_img);
        idText = $(R.id.tv_id);
    }

    @Override
    public void setData(IncomeInfoPojo info) {
        super.setData(info);
        ImageLoader.displayRound(getContext(), avatarImage, info.avatarUrl);
        // With a nickname the label reads like "ID42：name"; an empty or null nickname gives just
        // "ID42".
        if(!TextUtils.isEmpty(info.nickName)){
            idText.setText("ID" + info.id + "："+info.nickName);
        }else {
            idText.setText("ID" + info.id);
        }
        moneyText.setText(info.apprenticeCount +"个");
    }
}
