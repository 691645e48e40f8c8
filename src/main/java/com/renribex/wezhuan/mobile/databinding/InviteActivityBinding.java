/*
 * Binds activity_code: a header area and the image view for the QR code, with one share button
 * routed to an InvitePresenter. The presenter loads the code image into ivQrCode.
 */
package com.renribex.wezhuan.mobile.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;
import android.widget.ImageView;

import com.renribex.wezhuan.mobile.R;
import com.renribex.wezhuan.mobile.modle.account.InvitePresenter;

/** Binding of activity_code. */
public class InviteActivityBinding extends HandBinding {
    public final View headerLayout;
    /**
     * Starts as whatever the layout shows; the code image is set on it from outside this class.
     */
    public final ImageView ivQrCode;

    public InviteActivityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, "layout/activity_code_0");
        headerLayout = root.findViewById(R.id.header_layout);
        ivQrCode = root.findViewById(R.id.iv_qr_code);
    }

    public static InviteActivityBinding bind(View view, DataBindingComponent bindingComponent) {
        return new InviteActivityBinding(bindingComponent, view);
    }

    /**
     * This instance bind overloads the static bind by parameter type. It only wires the share
     * button, and a null presenter throws at once.
     */
    public void bind(final InvitePresenter presenter) {
        onClick(R.id.btn_share, presenter::share);
    }
}
