/*
 * Binds each row by putting its element into the layout's itemData variable, then lets the
 * optional ItemBindListener finish the row with its holder and the whole list.
 */
package com.renribex.wezhuan.mobile.widget.recyclerview;

import android.content.Context;

import java.util.List;

/**
 * Rows of one layout, each filled by the caller's ItemBindListener.
 */
public class GuideAdapter<T> extends BaseDataBindingAdapter<T> {

    private AdapterListeners.ItemBindListener<T> itemBindListener;

    public GuideAdapter(Context context, List<T> data, int layoutId) {
        super(layoutId, data);
    }

    public void setItemBindListener(AdapterListeners.ItemBindListener<T> itemBindListener) {
        this.itemBindListener = itemBindListener;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        // The layout must declare an itemData variable; otherwise setVariable returns false and
        // sets nothing.
        holder.getBinding().setVariable(com.renribex.wezhuan.mobile.BR.itemData, data.get(position));
        if (itemBindListener != null) {
            // Without an override, getItemViewType is 0 for every row.
            itemBindListener.onBind(holder, position, getItemViewType(position), data);
        }
    }
}
