package com.renribex.wezhuan.mobile.modle.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.renribex.wezhuan.mobile.bean.DiscipleaPojo;
import com.renribex.wezhuan.mobile.modle.d.DiscipleHolder;
import com.jude.easyrecyclerview.a.a_2;
import com.jude.easyrecyclerview.a.e_2;

public class DiscipleAdapter extends e_2<DiscipleaPojo> {

    public DiscipleAdapter(Context context) {
        super(context);
    }

    @Override
    public a_2 a(ViewGroup parent, int viewType) {
        return new DiscipleHolder(parent);
    }
}
