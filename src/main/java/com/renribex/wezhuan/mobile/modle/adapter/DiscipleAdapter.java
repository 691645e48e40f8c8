/*
 * Recycler adapter for DiscipleaPojo items that creates a DiscipleHolder for every row, ignoring
 * the view type; item storage and binding come from the easyrecyclerview RecyclerArrayAdapter
 * base.
 */
package com.renribex.wezhuan.mobile.modle.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.renribex.wezhuan.mobile.bean.DiscipleaPojo;
import com.renribex.wezhuan.mobile.modle.holder.DiscipleHolder;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class DiscipleAdapter extends RecyclerArrayAdapter<DiscipleaPojo> {

    public DiscipleAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new DiscipleHolder(parent);
    }
}
