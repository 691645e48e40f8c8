/*
 * Binds the activity_registered layout, caching the keyboard view, phone, code and password inputs
 * and the send-code button. setPresenter connects the send-code and submit buttons to
 * RegisterPage.sendCode and RegisterPage.submit.
 */
package com.renribex.wezhuan.mobile.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.renribex.wezhuan.mobile.R;
import com.renribex.wezhuan.mobile.modle.account.RegisterPage;

/** Binding of activity_registered. */
public class ActivityRegisterBinding extends HandBinding {
    public final View keyboardView;
    public final EditText phoneInput;
    public final EditText codeInput;
    public final TextView sendCodeButton;
    public final EditText passwordInput;

    public ActivityRegisterBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, "layout/activity_registered_0");
        // Each field is looked up once; a missing id leaves that field null.
        keyboardView = root.findViewById(R.id.keyboard_view);
        phoneInput = root.findViewById(R.id.phone_input);
        codeInput = root.findViewById(R.id.code_input);
        sendCodeButton = root.findViewById(R.id.send_code_button);
        passwordInput = root.findViewById(R.id.password_input);
    }

    public static ActivityRegisterBinding bind(View view, DataBindingComponent bindingComponent) {
        return new ActivityRegisterBinding(bindingComponent, view);
    }

    public void setPresenter(final RegisterPage presenter) {
        // sendCodeButton is the same view as send_code_button; the listener is attached by id, not
        // through the field.
        onClick(R.id.send_code_button, presenter::sendCode);
        // btn_submit has no field and is reached only through this listener.
        onClick(R.id.btn_submit, presenter::submit);
    }
}
