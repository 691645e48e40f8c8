/*
 * Binds one IncomeInfoPojo record to an item_income row, showing its amount, formatted creation
 * time and description.
 */
package com.renribex.wezhuan.mobile.modle.holder;

import android.view.ViewGroup;
import android.widget.TextView;

import com.renribex.wezhuan.mobile.R;
import com.renribex.wezhuan.mobile.bean.IncomeInfoPojo;
import com.renribex.wezhuan.mobile.utils.DateUtils;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

/**
 * 流水
 */
public class IncomeRecordHolder extends BaseViewHolder<IncomeInfoPojo> {

    private TextView moneyText;
    private TextView timeText;
    private TextView contentText;

    /**
     * The three TextViews are looked up once, here, so each later bind only sets their text.
     */
    public IncomeRecordHolder(ViewGroup parent) {
        super(parent, R.layout.item_income);
        moneyText = $(R.id.tv_money);
        timeText = $(R.id.tv_time);
        contentText = $(R.id.tv_content);
    }

    /**
     * Money goes through String.valueOf with no unit appended. createTime is formatted by
     * DateUtils.formatTime, and intro also goes through String.valueOf.
     */
    @Override
    public void setData(IncomeInfoPojo info) {
        super.setData(info);
        // All three views are set on every bind, with no condition, so a recycled row keeps
        // nothing from the record it showed before.
        moneyText.setText(String.valueOf(info.money));
        timeText.setText(DateUtils.formatTime(info.createTime));
        contentText.setText(String.valueOf(info.intro));
    }
}
