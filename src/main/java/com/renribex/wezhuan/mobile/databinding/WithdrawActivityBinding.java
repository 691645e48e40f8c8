/*
 * Holds the views of the withdraw screen and connects its two tappable views to a
 * WithdrawPresenter. The constructor only looks views up by id. The views do nothing on a tap
 * until bind(presenter) has been called.
 */
package com.renribex.wezhuan.mobile.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.renribex.wezhuan.mobile.R;
import com.renribex.wezhuan.mobile.modle.account.WithdrawPresenter;
import com.renribex.wezhuan.mobile.widget.tagcloud.TagCloudLayout;

/** Binding of activity_withdrawal. */
public class WithdrawActivityBinding extends HandBinding {
    public final View headerLayout;
    public final TextView tvCanCash;
    public final TextView tvCash;
    public final TextView tvIncome;
    public final TextView tvAmount;
    public final TagCloudLayout tagLayout;
    public final Button btnWithdraw;

    public WithdrawActivityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, "layout/activity_withdrawal_0");
        headerLayout = root.findViewById(R.id.header_layout);
        tvCanCash = root.findViewById(R.id.tv_can_cash);
        tvCash = root.findViewById(R.id.tv_cash);
        tvIncome = root.findViewById(R.id.tv_income);
        tvAmount = root.findViewById(R.id.tv_amount);
        tagLayout = root.findViewById(R.id.tag_layout);
        btnWithdraw = root.findViewById(R.id.btn_withdraw);
    }

    public static WithdrawActivityBinding bind(View view, DataBindingComponent bindingComponent) {
        return new WithdrawActivityBinding(bindingComponent, view);
    }

    /**
     * Call this after construction, once the presenter exists. It passes the presenter's withdraw
     * and openWithdrawList to the inherited onClick as method references, keyed by view id.
     * tv_records is wired by id only and is never kept in a field.
     */
    public void bind(final WithdrawPresenter presenter) {
        onClick(R.id.btn_withdraw, presenter::withdraw);
        onClick(R.id.tv_records, presenter::openWithdrawList);
    }
}
