/*
 * Profile screen that fills its views from the stored user once, in initView. Edits made to the
 * user later are not shown until the screen is opened again.
 */
package com.renribex.wezhuan.mobile.modle.activity;

import com.renribex.wezhuan.mobile.R;
import com.renribex.wezhuan.mobile.base.BaseAct;
import com.renribex.wezhuan.mobile.base.BaseFragment;
import com.renribex.wezhuan.mobile.bean.UserInfoPojo;
import com.renribex.wezhuan.mobile.databinding.UserinfoBinding;
import com.renribex.wezhuan.mobile.utils.EditTextUtils;
import com.renribex.wezhuan.mobile.utils.ImageLoader;
import com.renribex.wezhuan.mobile.utils.UserManager;

/**
 * 个人信息: the stored user's avatar, id, nickname and phone
 */
public class UserInfoActivity extends BaseAct<UserinfoBinding, BaseFragment<UserinfoBinding>> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_userinfo;
    }

    @Override
    public void initView() {
        EditTextUtils.init(binding.titleBar, this);
        UserInfoPojo user = UserManager.getUser();
        // The avatar is loaded asynchronously and cut to a circle. The load is skipped if this
        // activity is already destroyed.
        ImageLoader.displayRound(this, binding.ivAvatar, user.avatarUrl);
        // Example: an id of 42 shows "ID：42".
        binding.tvId.setText("ID：" + user.id);
        binding.tvNickname.setText(user.nickName);
        // TextView shows a null value as empty text, so a missing nickname or phone leaves the
        // line blank.
        binding.tvPhone.setText(user.phone);
    }
}
