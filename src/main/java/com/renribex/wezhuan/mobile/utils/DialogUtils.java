/*
 * Two kinds of dialog. Layout dialogs go through create, which strips the title, clears the
 * background and sets position and width; createDialog and createBottomDialog return them unshown.
 * Message dialogs use AlertDialog.Builder and are shown at once.
 */
package com.renribex.wezhuan.mobile.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

/**
 * Dialogs built from a layout (centred or at the bottom; the caller shows them) and plain message
 * dialogs (shown at once).
 */
public class DialogUtils {

    /** A dialog with the layout, centred, four fifths of the screen wide. Not shown yet. */
    public static Dialog createDialog(int layoutRes, Context context) {
        // Multiplying before dividing keeps integer precision. For example, a 1080 px wide screen
        // gives 1080 * 4 / 5 = 864 px.
        return create(layoutRes, context, Gravity.CENTER, ScreenUtils.getScreenWidth(context) * 4 / 5);
    }

    /** A dialog with the layout across the bottom of the screen. Not shown yet. */
    public static Dialog createBottomDialog(int layoutRes, Context context) {
        // MATCH_PARENT spans the window width, and the gravity pins the dialog to the bottom edge.
        return create(layoutRes, context, Gravity.BOTTOM, WindowManager.LayoutParams.MATCH_PARENT);
    }

    /** Creates and shows a centred dialog with the layout. */
    public static Dialog showDialog(int layoutRes, Context context) {
        Dialog dialog = createDialog(layoutRes, context);
        // The returned dialog is already showing, so the caller uses it to find views or to
        // dismiss it.
        dialog.show();
        return dialog;
    }

    /** Shows a message with one 确定 button that runs listener (null: just closes). */
    public static Dialog showDialog(Context context, String title, String message, DialogInterface.OnClickListener listener) {
        // show() returns the created AlertDialog, which is returned in turn. Tapping the button
        // closes the dialog after listener runs.
        return new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton("确定", listener).show();
    }

    public static Dialog showDialog(Context context, String title, String message) {
        // With a null listener, the 确定 button only closes the dialog.
        return showDialog(context, title, message, null);
    }

    private static Dialog create(int layoutRes, Context context, int gravity, int width) {
        Dialog dialog = new Dialog(context);
        // This must come before setContentView, because Android throws if a window feature is
        // requested after content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layoutRes);
        Window window = dialog.getWindow();
        // A transparent window background lets the layout's own background and corners show
        // through.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(gravity);
        // setLayout applies only after setContentView. Height wraps the content, and width is the
        // value passed in: either four fifths of the screen or MATCH_PARENT.
        window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
        return dialog;
    }
}
