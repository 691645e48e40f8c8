/*
 * Builds its two children in code instead of inflating a layout, reading android:src and
 * android:text from the XML attributes. The title takes all the width the icon leaves, which keeps
 * the icon at the right end. Taps reach the setButtonListener listener through the row itself.
 */
package com.renribex.wezhuan.mobile.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A tappable row: a title (android:text) on the left and an arrow icon (android:src) on the right.
 */
public class ItemView extends LinearLayout {

    private final ImageView ivGo;

    public ItemView(Context context) {
        this(context, null);
    }

    public ItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Sorted by attribute id, as obtainStyledAttributes requires.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.src, android.R.attr.text});
        TextView title = new TextView(context);
        // Index 1 is android:text and index 0 is android:src, in the order of the array above. A
        // missing attribute gives null, which leaves that child empty.
        title.setText(a.getText(1));
        title.setTextColor(0xFF333333);
        // 15 in scaled pixels, the unit setTextSize(float) uses.
        title.setTextSize(15);
        // A width of 0 with weight 1 gives the title all the leftover width.
        addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        ivGo = new ImageView(context);
        ivGo.setImageDrawable(a.getDrawable(0));
        addView(ivGo, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Recycled once both values are read; the TypedArray must not be used after this.
        a.recycle();
    }

    /** Shows resId as the arrow icon. */
    public void setIVgo(int resId) {
        ivGo.setImageResource(resId);
    }

    /** Called when the row is tapped; replaces any earlier listener. */
    public void setButtonListener(View.OnClickListener listener) {
        setOnClickListener(listener);
    }
}
