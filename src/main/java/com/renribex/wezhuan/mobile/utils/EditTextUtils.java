/*
 * Screen-level helpers. Two of them connect a title bar or a toolbar to finishing the activity,
 * and one focuses a view and raises the soft keyboard for it.
 */
package com.renribex.wezhuan.mobile.utils;

import android.app.Activity;
import android.content.Context;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.renribex.wezhuan.mobile.R;

/**
 * Title bar and soft keyboard helpers for the screens.
 */
public class EditTextUtils {

    /** Wires the back view (R.id.iv_back) of a title bar (layout title_bar) to close the activity. */
    public static void init(View titleBar, final Activity activity) {
        View back = titleBar.findViewById(R.id.iv_back);
        // A title bar without iv_back is left alone instead of failing, so the method can be used
        // with any layout.
        if (back != null) {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.finish();
                }
            });
        }
    }

    /** Makes the toolbar the action bar, with a back arrow that closes the activity. */
    public static void setupToolbar(Toolbar toolbar, final AppCompatActivity activity) {
        // The action bar exists only after setSupportActionBar, so the null check that follows is
        // needed before the up arrow is turned on.
        activity.setSupportActionBar(toolbar);
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // The listener is set after setSupportActionBar so that it is the last one installed on
        // the toolbar's navigation button.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
    }

    /** Focuses the view and shows the soft keyboard for it. */
    public static void showKeyboard(final View view, Activity activity) {
        view.requestFocus();
        // Asks the window to show the keyboard as a fallback, in case the direct request below
        // does not take.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        final InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The request is posted so it runs after the focus change has settled and the view is
        // attached. A call to showSoftInput made earlier can be ignored.
        view.post(new Runnable() {
            @Override
            public void run() {
                imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
            }
        });
    }
}
