/*
 * Screen that only supplies its layout, activity_withdrawal, and passes WithdrawActivityBinding
 * and WithdrawPresenter to BaseAct as its type arguments.
 */
package com.renribex.wezhuan.mobile.modle.activity;

import com.renribex.wezhuan.mobile.R;
import com.renribex.wezhuan.mobile.base.BaseAct;
import com.renribex.wezhuan.mobile.databinding.WithdrawActivityBinding;
import com.renribex.wezhuan.mobile.modle.account.WithdrawPresenter;

/**
 * 提现
 */
public class WithdrawalActivity extends BaseAct<WithdrawActivityBinding, WithdrawPresenter> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdrawal;
    }
}
