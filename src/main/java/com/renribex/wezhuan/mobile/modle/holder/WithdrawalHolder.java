/*
 * Fills one withdrawal record row of item_withdrawal_list from an IncomeInfoPojo. setData turns
 * the stored fee into an amount in yuan and labels the payment method. It maps the numeric order
 * status to a status text and formats the creation time through DateUtils.
 */
package com.renribex.wezhuan.mobile.modle.holder;

import android.view.ViewGroup;
import android.widget.TextView;

import com.renribex.wezhuan.mobile.R;
import com.renribex.wezhuan.mobile.bean.IncomeInfoPojo;
import com.renribex.wezhuan.mobile.utils.DateUtils;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

//提现
public class WithdrawalHolder extends BaseViewHolder<IncomeInfoPojo> {

    private TextView moneyText;
    private TextView timeText;
    private TextView contentText;
    private TextView payWayText;
    private TextView orderText;
    private TextView remarkText;

    public WithdrawalHolder(ViewGroup parent) {
        super(parent, R.layout.item_withdrawal_list);
        payWayText = $(R.id.tv_zhifu);
        moneyText = $(R.id.tv_money);
        orderText = $(R.id.tv_order);
        timeText = $(R.id.tv_time);
        remarkText = $(R.id.tv_remark);
    }

    @Override
    public void setData(IncomeInfoPojo info) {
        super.setData(info);
        // The fee is divided by 100, e.g. 1500 becomes 15.0 and shows as "15.0元".
        double jinE = info.fee / 100;
        payWayText.setText("微信支付");
        moneyText.setText(jinE + "元");
        // Statuses 1 to 4 map to in progress, succeeded, withdrawal failed and review failed; any
        // other value sets nothing, so the view keeps its earlier text.
        switch (info.orderStatus) {
            case 1:
                //提现中
                orderText.setText("提现中");
                break;
            case 2:
                //完成
                orderText.setText("提现成功");
                break;
            case 3:
                //提现失败
                orderText.setText("提现失败");
                break;
            case 4:
                //审核失败
                orderText.setText("审核失败");
                break;
        }
        timeText.setText(DateUtils.formatTime(info.createTime));
        remarkText.setText(info.remark);
    }
}
