/*
 * Binds new_shitu_fragment: it holds two tab titles with their indicators and a container for the
 * tab content, and setPresenter routes six tap targets to an InvitePage. The presenter switches
 * tabs and opens the sharing and code dialogs. Call setPresenter after construction; until then no
 * view here reacts to taps.
 */
package com.renribex.wezhuan.mobile.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.renribex.wezhuan.mobile.R;
import com.renribex.wezhuan.mobile.modle.account.InvitePage;

/** Binding of new_shitu_fragment. */
public class FragmentInviteBinding extends HandBinding {
    public final TextView firstTabTitle;
    public final View firstTabIndicator;
    public final TextView secondTabTitle;
    public final View secondTabIndicator;
    /**
     * The frame that the presenter fills with the content of the selected tab.
     */
    public final FrameLayout fragmentContainer;

    public FragmentInviteBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, "layout/new_shitu_fragment_0");
        firstTabTitle = root.findViewById(R.id.first_tab_title);
        firstTabIndicator = root.findViewById(R.id.first_tab_indicator);
        secondTabTitle = root.findViewById(R.id.second_tab_title);
        secondTabIndicator = root.findViewById(R.id.second_tab_indicator);
        fragmentContainer = root.findViewById(R.id.fragment_container);
    }

    public static FragmentInviteBinding bind(View view, DataBindingComponent bindingComponent) {
        return new FragmentInviteBinding(bindingComponent, view);
    }

    /**
     * The first two listeners are lambdas, so a null presenter fails only on tap. The later method
     * references check presenter as soon as they are evaluated. For example, setPresenter(null)
     * registers the two tab listeners and then throws NullPointerException at tv_invite. Calling
     * setPresenter again replaces every listener.
     */
    public void setPresenter(final InvitePage presenter) {
        // Tabs are numbered 1 and 2 here, not from 0.
        onClick(R.id.first_tab, () -> presenter.switchTab(1));
        onClick(R.id.second_tab, () -> presenter.switchTab(2));
        onClick(R.id.tv_invite, presenter::openShareDialog);
        onClick(R.id.tv_share_friend, presenter::shareToFriend);
        onClick(R.id.tv_share_circle, presenter::shareToCircle);
        onClick(R.id.tv_qr_code, presenter::showCodeDialog);
    }
}
