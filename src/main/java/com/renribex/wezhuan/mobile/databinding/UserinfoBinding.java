/*
 * Binds activity_userinfo: a title bar, an avatar image, and the id, nickname and phone texts. The
 * user info screen fills them, and this binding wires no taps.
 */
package com.renribex.wezhuan.mobile.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renribex.wezhuan.mobile.R;

/** Binding of activity_userinfo. */
public class UserinfoBinding extends HandBinding {
    public final View titleBar;
    /**
     * The avatar image is loaded by the screen, not by this binding.
     */
    public final ImageView ivAvatar;
    public final TextView tvId;
    public final TextView tvNickname;
    public final TextView tvPhone;

    /**
     * Each lookup is independent of the others, and any of them is null if the layout lacks its
     * id.
     */
    public UserinfoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, "layout/activity_userinfo_0");
        titleBar = root.findViewById(R.id.title_bar);
        ivAvatar = root.findViewById(R.id.iv_avatar);
        tvId = root.findViewById(R.id.tv_id);
        tvNickname = root.findViewById(R.id.tv_nickname);
        tvPhone = root.findViewById(R.id.tv_phone);
    }

    /**
     * Throws if the root tag isn't the activity_userinfo layout tag.
     */
    public static UserinfoBinding bind(View view, DataBindingComponent bindingComponent) {
        return new UserinfoBinding(bindingComponent, view);
    }
}
