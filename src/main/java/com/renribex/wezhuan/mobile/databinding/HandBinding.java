/*
 * Base of every binding in this package. A subclass constructor passes its layout tag here, where
 * it is checked and then cleared; the subclass then looks up its views, and its presenter setter
 * wires taps through onClick. The overrides report no observed fields and no queued work, so
 * executePendingBindings has nothing to run.
 */
package com.renribex.wezhuan.mobile.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * What the data binding compiler would generate for every binding of this app: a binding holds its views
 * and its presenter. Only item_extinfo binds a variable (itemData); its binding sets the texts in
 * setVariable, at once, so no binding has anything left to rebind.
 */
public abstract class HandBinding extends ViewDataBinding {

    /**
     * The 0 tells ViewDataBinding there are no observable local fields, which is why onFieldChange
     * can always return false.
     */
    protected HandBinding(DataBindingComponent bindingComponent, View root, String layoutTag) {
        super(bindingComponent, root, 0);
        // A null tag or the tag of another layout throws. For example, binding the same root twice
        // fails the second time with the message ending in null, because the first binding cleared
        // the tag.
        if (!layoutTag.equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        // The tag is cleared only after the check has read it. setRootTag then links this binding
        // to its root view.
        root.setTag(null);
        setRootTag(root);
    }

    /** Calls action when the view with this id is tapped; a layout without that view is left alone. */
    protected void onClick(int id, final Runnable action) {
        // The search runs on each call, so a view added to the tree after construction is still
        // found.
        View view = getRoot().findViewById(id);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    action.run();
                }
            });
        }
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Nothing is ever queued, because executeBindings has no work.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false reports the variable as unused by this layout; only ItemExtinfoBinding
        // overrides this.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
