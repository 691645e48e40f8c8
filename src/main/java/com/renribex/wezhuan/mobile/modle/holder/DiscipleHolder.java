/*
 * Shows one DiscipleaPojo in an item_disciplea recycler row: the constructor caches four text
 * views, and setData writes the id, phone, apprentice count and commission into them each time the
 * row is bound.
 */
package com.renribex.wezhuan.mobile.modle.holder;

import android.view.ViewGroup;
import android.widget.TextView;

import com.renribex.wezhuan.mobile.R;
import com.renribex.wezhuan.mobile.bean.DiscipleaPojo;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

public class DiscipleHolder extends BaseViewHolder<DiscipleaPojo> {

    private TextView idText;
    private TextView phoneText;
    private TextView tudiText;
    private TextView shouyiText;

    public DiscipleHolder(ViewGroup parent) {
        super(parent, R.layout.item_disciplea);
        idText = $(R.id.tv_id);
        phoneText = $(R.id.tv_phone);
        tudiText = $(R.id.tv_tudi);
        shouyiText = $(R.id.tv_shouyi);
    }

    @Override
    public void setData(DiscipleaPojo info) {
        super.setData(info);
        // String.valueOf turns each field into text, so a numeric field never reaches the
        // setText(int) overload, which would read it as a string resource id.
        idText.setText(String.valueOf(info.id));
        phoneText.setText(String.valueOf(info.phone));
        tudiText.setText(String.valueOf(info.apprenticeCount));
        shouyiText.setText(String.valueOf(info.apprenticeCommission));
    }
}
