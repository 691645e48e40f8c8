/*
 * Binds an IncomeInfoPojo to an item_great_list row, with the mode fixed at construction choosing
 * what the amount column shows. setData loads a rounded avatar and builds an ID label that
 * includes the nickname when present. It then writes either the income or the apprentice count.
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

public class IncomeHolder extends BaseViewHolder<IncomeInfoPojo> {
    private TextView moneyText;
    private ImageView avatarImage;
    private TextView idText;
    private int mode;

    public IncomeHolder(ViewGroup parent,int mode) {
        super(parent, R.layout.item_great_list);
        this.mode = mode;
        moneyText = $(R.id.tv_money);
        avatarImage = $(R.id.iv_img);
        idText = $(R.id.tv_id);
    }

    @Override
    public void setData(IncomeInfoPojo info) {
        super.setData(info);
        ImageLoader.displayRound(getContext(), avatarImage, info.avatarUrl);
        if(!TextUtils.isEmpty(info.nickName)){
            idText.setText("ID" + info.id + "："+info.nickName);
        }else {
            idText.setText("ID" + info.id);
        }
        // Mode 1 shows income, e.g. 12.5 gives "12.5元"; every other mode value shows the
        // apprentice count with the unit 个.
        if(mode==1){
            moneyText.setText(info.income+"元");
        }else{
            moneyText.setText(info.apprenticeCount +"个");
        }
    }
}
