/*
 * Feeds tag names to an adapter view. Each position inflates tagview only when no recycled view is
 * offered, then sets just the text of tag_btn. The list is held as given, so later changes to it
 * show after notifyDataSetChanged.
 */
package com.renribex.wezhuan.mobile.widget.tagcloud;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renribex.wezhuan.mobile.R;
import com.renribex.wezhuan.mobile.bean.GroupTagsPojo;

import java.util.List;

/**
 * One tagview per tag, showing its name; a null list shows no tags.
 */
public class TagCloudAdapter extends BaseAdapter {

    private final Context context;
    private final List<GroupTagsPojo> tags;

    public TagCloudAdapter(Context context, List<GroupTagsPojo> tags) {
        this.context = context;
        this.tags = tags;
    }

    @Override
    public int getCount() {
        // null counts as no tags, so getItem and getView are never asked for a position.
        return tags == null ? 0 : tags.size();
    }

    @Override
    public Object getItem(int position) {
        return tags.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay with a tag across list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated against parent to get its layout params but not attached, since the
            // container adds the view itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.tagview, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tag_btn)).setText(tags.get(position).name);
        return convertView;
    }
}
