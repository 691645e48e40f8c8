/*
 * Binds the activity_release layout. It looks up the keyboard view and link input by id and wires
 * the submit button to LinkInputPage.submitLink through the inherited onClick.
 */
package com.renribex.wezhuan.mobile.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;
import android.widget.EditText;

import com.renribex.wezhuan.mobile.R;
import com.renribex.wezhuan.mobile.modle.account.LinkInputPage;

/** Binding of activity_release. */
public class ActivityLinkInputBinding extends HandBinding {
    public final View keyboardView;
    public final EditText linkInput;

    public ActivityLinkInputBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, "layout/activity_release_0");
        // findViewById returns null for an id missing from the inflated layout, and the final
        // field then stays null.
        keyboardView = root.findViewById(R.id.keyboard_view);
        linkInput = root.findViewById(R.id.link_input);
    }

    public static ActivityLinkInputBinding bind(View view, DataBindingComponent bindingComponent) {
        return new ActivityLinkInputBinding(bindingComponent, view);
    }

    public void setPresenter(final LinkInputPage presenter) {
        // btn_submit is looked up by id here rather than held in a field.
        onClick(R.id.btn_submit, presenter::submitLink);
    }
}
