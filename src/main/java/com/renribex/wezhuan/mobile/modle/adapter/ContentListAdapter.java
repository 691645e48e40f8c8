package com.renribex.wezhuan.mobile.modle.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.renribex.wezhuan.mobile.bean.ContentInfoPojo;
import com.renribex.wezhuan.mobile.modle.d.ShareContentHolder;
import com.jude.easyrecyclerview.a.a_2;
import com.jude.easyrecyclerview.a.e_2;

public class ContentListAdapter extends e_2<ContentInfoPojo> {

    public ContentListAdapter(Context context) {
        super(context);
    }

    @Override
    public a_2 a(ViewGroup parent, int viewType) {
        return new ShareContentHolder(parent);
    }
}
