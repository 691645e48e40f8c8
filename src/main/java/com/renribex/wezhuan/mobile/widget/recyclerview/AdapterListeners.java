/*
 * Callback interfaces for the recycler adapters in this package. GuideAdapter calls
 * ItemBindListener after it binds each row's data variable.
 */
package com.renribex.wezhuan.mobile.widget.recyclerview;

import java.util.List;

/**
 * Callbacks of the data binding adapters.
 */
public interface AdapterListeners {

    /** Fills one row: data is the adapter's whole list, position the row's index in it. */
    interface ItemBindListener<T> {
        void onBind(ItemViewHolder holder, int position, int viewType, List<T> data);
    }
}
