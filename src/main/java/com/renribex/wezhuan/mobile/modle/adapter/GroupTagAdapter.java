/*
 * Fills a list or grid widget with tag buttons, one per GroupTagsPojo. The caller's list is kept
 * by reference, so getCount and getView always read its current contents. Selection lives in each
 * item's select flag, and getView turns that flag into a red-filled or red-outlined style on every
 * bind. To change the highlighted tag, update the flags and refresh the widget.
 */
package com.renribex.wezhuan.mobile.modle.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renribex.wezhuan.mobile.R;
import com.renribex.wezhuan.mobile.bean.GroupTagsPojo;

import java.util.List;

public class GroupTagAdapter extends BaseAdapter {

    private Context context;
    /**
     * Not copied: edits the caller makes to this list show up after the widget refreshes, and the
     * list must not be null.
     */
    private List<GroupTagsPojo> groupTags;
    public GroupTagAdapter(Context context, List<GroupTagsPojo> groupTags) {

        this.context = context;
        this.groupTags = groupTags;
    }

    @Override
    public int getCount() {
        return groupTags.size();
    }

    @Override
    public Object getItem(int position) {
        return getGroupTag(position);
    }

    /**
     * 与getItem（）相同，但是返回特定类型。
     */
    public GroupTagsPojo getGroupTag(int position) {
        return groupTags.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they change whenever items are inserted or removed.
        return position;
    }

    /**
     * 获取一个类似于项目的View
     */
    @SuppressLint("ResourceAsColor")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflates and caches a ViewHolder only for new rows; recycled rows reuse the holder
        // stored in their tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.money_tagview, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        GroupTagsPojo groupTagsPojo = getGroupTag(position);
        // Both branches set the background and text colour, so a recycled row never keeps the
        // previous item's style. For example, a selected item gets the shadow background with
        // colorPrimary text, and an unselected one gets the red frame with colorPrimaryRed text.
        if (groupTagsPojo.getSelect()) {
            holder.tagButton.setBackgroundResource(R.drawable.shape_text_red_shadow_normal);
            holder.tagButton.setTextColor(context.getResources().getColor(R.color.colorPrimary));
        } else {
            holder.tagButton.setBackgroundResource(R.drawable.frame_red);
            holder.tagButton.setTextColor(context.getResources().getColor(R.color.colorPrimaryRed));
        }
        holder.tagButton.setSelected(groupTagsPojo.getSelect());
        holder.tagButton.setText(groupTagsPojo.name);

        return convertView;
    }

    static class ViewHolder {

        TextView tagButton;

        ViewHolder(View view) {
            tagButton = view.findViewById(R.id.tag_btn);

        }
    }
}
