package com.renribex.wezhuan.mobile.modle.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.renribex.wezhuan.mobile.bean.IncomeInfoPojo;
import com.renribex.wezhuan.mobile.modle.d.IncomeRecordHolder;
import com.jude.easyrecyclerview.a.a_2;
import com.jude.easyrecyclerview.a.e_2;

/**
 * 收益的列表
 */
public class IncomeListAdapter extends e_2<IncomeInfoPojo> {
    public IncomeListAdapter(Context context) {
        super(context);
    }

    @Override
    public a_2 a(ViewGroup parent, int viewType) {
        return new IncomeRecordHolder(parent);
    }


}
