/*
 * Supplies the layout for a BaseAct screen typed on IncomeDetailsBinding and
 * IncomeDetailsPresenter, plus a launcher that passes an income type.
 */
package com.renribex.wezhuan.mobile.modle.activity;

import android.content.Context;
import android.content.Intent;

import com.renribex.wezhuan.mobile.R;
import com.renribex.wezhuan.mobile.base.BaseAct;
import com.renribex.wezhuan.mobile.databinding.IncomeDetailsBinding;
import com.renribex.wezhuan.mobile.modle.account.IncomeDetailsPresenter;

/**
 * 收益详情页
 */

public class IncomeDetailsActivity extends BaseAct<IncomeDetailsBinding, IncomeDetailsPresenter> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_income_details;
    }

    /**
     * The type travels under the literal key "TYPE", which whatever reads the extra must match
     * exactly.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, IncomeDetailsActivity.class);
        intent.putExtra("TYPE", type);
        context.startActivity(intent);
    }
}
