/*
 * Recycler adapter for ContentInfoPojo items that creates a HostContentHolder for every row,
 * ignoring the view type; item storage and binding come from the easyrecyclerview
 * RecyclerArrayAdapter base.
 */
package com.renribex.wezhuan.mobile.modle.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.renribex.wezhuan.mobile.bean.ContentInfoPojo;
import com.renribex.wezhuan.mobile.modle.holder.HostContentHolder;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class ContentGridAdapter extends RecyclerArrayAdapter<ContentInfoPojo> {

    public ContentGridAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new HostContentHolder(parent);
    }
}
