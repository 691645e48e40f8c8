/*
 * Wraps a data binding so adapters can reach its variables and views from the holder; the row view
 * is the binding's root.
 */
package com.renribex.wezhuan.mobile.widget.recyclerview;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;

/**
 * A row holding the binding its layout was inflated with.
 */
public class ItemViewHolder extends RecyclerView.ViewHolder {

    private final ViewDataBinding binding;

    public ItemViewHolder(ViewDataBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public ViewDataBinding getBinding() {
        return binding;
    }
}
