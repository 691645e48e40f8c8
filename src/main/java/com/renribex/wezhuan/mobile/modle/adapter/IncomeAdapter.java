package com.renribex.wezhuan.mobile.modle.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.renribex.wezhuan.mobile.bean.IncomeInfoPojo;
import com.renribex.wezhuan.mobile.modle.d.ApprenticeHolder;
import com.jude.easyrecyclerview.a.a_2;
import com.jude.easyrecyclerview.a.e_2;

public class IncomeAdapter extends e_2<IncomeInfoPojo> {

    public IncomeAdapter(Context context) {
        super(context);
    }

    @Override
    public a_2 a(ViewGroup parent, int viewType) {
        return new ApprenticeHolder(parent);
    }
}
