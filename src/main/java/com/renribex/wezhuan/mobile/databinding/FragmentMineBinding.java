/*
 * Binds mine_fragment, the account page: login and user headers, avatar, name, phone, master and
 * banner texts, three money figures, a guide list with its RecyclerView, and two item rows.
 * setFragment wires eight tap targets to a MineFragment, which opens the matching screens. The
 * fields are the views the fragment fills in. The tap targets that only need a listener are looked
 * up by id inside setFragment and are not kept as fields.
 */
package com.renribex.wezhuan.mobile.databinding;

import android.databinding.DataBindingComponent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renribex.wezhuan.mobile.R;
import com.renribex.wezhuan.mobile.modle.account.MineFragment;
import com.renribex.wezhuan.mobile.widget.ItemView;

/** Binding of mine_fragment. */
public class FragmentMineBinding extends HandBinding {
    /**
     * The login and user layouts are both fields and both tap targets; setFragment sends either
     * one to openUserInfo.
     */
    public final LinearLayout layoutLogin;
    public final LinearLayout layoutUser;
    public final ImageView ivAvatar;
    public final TextView tvNickname;
    public final TextView tvPhone;
    public final TextView tvMaster;
    public final TextView tvBanner;
    /**
     * Balance, today's income and total income. These are texts the fragment sets, not tap
     * targets; the layout_income area around them is the one that opens the income list.
     */
    public final TextView tvBalance;
    public final TextView tvTodayIncome;
    public final TextView tvIncome;
    /**
     * The guide list row and the RecyclerView below it that shows the guides.
     */
    public final ItemView itemGuideList;
    public final RecyclerView rvGuide;
    /**
     * ItemView is the app's row widget. These two rows are held for the fragment, which wires
     * their taps itself, because setFragment leaves them out.
     */
    public final ItemView itemNewbieGuide;
    public final ItemView itemContact;

    public FragmentMineBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, "layout/mine_fragment_0");
        layoutLogin = root.findViewById(R.id.layout_login);
        layoutUser = root.findViewById(R.id.layout_user);
        ivAvatar = root.findViewById(R.id.iv_avatar);
        tvNickname = root.findViewById(R.id.tv_nickname);
        tvPhone = root.findViewById(R.id.tv_phone);
        tvMaster = root.findViewById(R.id.tv_master);
        tvBanner = root.findViewById(R.id.tv_banner);
        tvBalance = root.findViewById(R.id.tv_balance);
        tvTodayIncome = root.findViewById(R.id.tv_today_income);
        tvIncome = root.findViewById(R.id.tv_income);
        itemGuideList = root.findViewById(R.id.item_guide_list);
        rvGuide = root.findViewById(R.id.rv_guide);
        itemNewbieGuide = root.findViewById(R.id.item_newbie_guide);
        itemContact = root.findViewById(R.id.item_contact);
    }

    public static FragmentMineBinding bind(View view, DataBindingComponent bindingComponent) {
        return new FragmentMineBinding(bindingComponent, view);
    }

    /**
     * Every onClick argument is a method reference, so passing null throws NullPointerException at
     * the first line, before any listener is set. A layout missing any of these ids just skips
     * that listener.
     */
    public void setFragment(final MineFragment presenter) {
        // Two entry points lead to the same screen, whichever of the login and user headers is on
        // show.
        onClick(R.id.layout_login, presenter::openUserInfo);
        onClick(R.id.layout_user, presenter::openUserInfo);
        onClick(R.id.tv_withdraw, presenter::openWithdrawal);
        onClick(R.id.tv_income_details, presenter::openIncomeDetails);
        onClick(R.id.layout_income, presenter::openIncomeList);
        onClick(R.id.tv_apprentice, presenter::openApprentice);
        onClick(R.id.tv_sign_in, presenter::openSignIn);
        onClick(R.id.tv_settings, presenter::openSettings);
    }
}
