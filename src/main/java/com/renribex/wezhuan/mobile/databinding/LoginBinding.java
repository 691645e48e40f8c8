/*
 * Binds activity_login: the title bar and the phone and password fields. setPresenter routes the
 * login button and the register and forget links to a LoginPresenter, which reads the two EditText
 * fields.
 */
package com.renribex.wezhuan.mobile.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;
import android.widget.EditText;

import com.renribex.wezhuan.mobile.R;
import com.renribex.wezhuan.mobile.modle.account.LoginPresenter;

/** Binding of activity_login. */
public class LoginBinding extends HandBinding {
    public final View titleBar;
    /**
     * Read when login is tapped; this binding attaches no text watchers.
     */
    public final EditText etPhone;
    public final EditText etPassword;

    public LoginBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, "layout/activity_login_0");
        titleBar = root.findViewById(R.id.title_bar);
        etPhone = root.findViewById(R.id.et_phone);
        etPassword = root.findViewById(R.id.et_password);
    }

    public static LoginBinding bind(View view, DataBindingComponent bindingComponent) {
        return new LoginBinding(bindingComponent, view);
    }

    /**
     * btn_login uses a method reference, so a null presenter throws immediately, before the other
     * two lambdas are set.
     */
    public void setPresenter(final LoginPresenter presenter) {
        onClick(R.id.btn_login, presenter::login);
        // The register link passes 0 and the forget link passes 1, so openRegister tells the two
        // flows apart only by its argument.
        onClick(R.id.tv_register, () -> presenter.openRegister(0));
        onClick(R.id.tv_forget, () -> presenter.openRegister(1));
    }
}
