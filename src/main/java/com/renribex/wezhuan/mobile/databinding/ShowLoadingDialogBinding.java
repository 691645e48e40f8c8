/*
 * Binds show_loading_dialog, which holds no views. It only checks and clears the layout tag of the
 * dialog's content.
 */
package com.renribex.wezhuan.mobile.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

/** Binding of show_loading_dialog. */
public class ShowLoadingDialogBinding extends HandBinding {

    public ShowLoadingDialogBinding(DataBindingComponent bindingComponent, View root) {
        // Nothing else is looked up; the dialog shows a fixed layout.
        super(bindingComponent, root, "layout/show_loading_dialog_0");
    }

    /**
     * Throws if this dialog view was already bound.
     */
    public static ShowLoadingDialogBinding bind(View view, DataBindingComponent bindingComponent) {
        return new ShowLoadingDialogBinding(bindingComponent, view);
    }
}
