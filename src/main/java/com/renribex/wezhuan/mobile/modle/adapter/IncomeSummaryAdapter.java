package com.renribex.wezhuan.mobile.modle.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.renribex.wezhuan.mobile.bean.IncomeInfoPojo;
import com.renribex.wezhuan.mobile.modle.d.WithdrawalHolder;
import com.jude.easyrecyclerview.a.a_2;
import com.jude.easyrecyclerview.a.e_2;

public class IncomeSummaryAdapter extends e_2<IncomeInfoPojo> {
    public IncomeSummaryAdapter(Context context) {
        super(context);
    }

    @Override
    public a_2 a(ViewGroup parent, int viewType) {
        return new WithdrawalHolder(parent);
    }


}
