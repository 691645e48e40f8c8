package com.renribex.wezhuan.mobile.modle.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.renribex.wezhuan.mobile.bean.IncomeInfoPojo;
import com.renribex.wezhuan.mobile.modle.d.IncomeHolder;
import com.jude.easyrecyclerview.a.a_2;
import com.jude.easyrecyclerview.a.e_2;

public class IncomeTypeAdapter extends e_2<IncomeInfoPojo> {

    public int type;
    public IncomeTypeAdapter(Context context,int type) {
        super(context);
        this.type =type;

    }

    @Override
    public a_2 a(ViewGroup parent, int viewType) {
        return new IncomeHolder(parent,type);
    }
}
