/*
 * Shows IncomeInfoPojo items as IncomeHolder rows, passing each new holder the type value fixed
 * when the adapter is built.
 */
package com.renribex.wezhuan.mobile.modle.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.renribex.wezhuan.mobile.bean.IncomeInfoPojo;
import com.renribex.wezhuan.mobile.modle.holder.IncomeHolder;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class IncomeTypeAdapter extends RecyclerArrayAdapter<IncomeInfoPojo> {

    /**
     * Public and read only when a holder is created, so changing it later affects only rows
     * created afterwards, while reused holders keep the old value.
     */
    public int type;
    public IncomeTypeAdapter(Context context,int type) {
        super(context);
        this.type =type;

    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new IncomeHolder(parent,type);
    }
}
