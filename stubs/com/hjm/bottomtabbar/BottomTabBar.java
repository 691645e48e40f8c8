// A small stand-in for the BottomTabBar library, written for this app: a fragment container above
// a row of tabs (icon over text). Each tab hosts one fragment of its class, made on first use and
// then hidden or shown; the selected tab's text is red, the others grey.
package com.hjm.bottomtabbar;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class BottomTabBar extends LinearLayout {

    public interface OnTabChangeListener {
        void onTabChange(int position, String name, View view);
    }

    // A fixed container id (not a generated one), so that fragments the FragmentManager restores
    // after the activity is recreated find their container again; they are found by tag.
    private static final int CONTAINER_ID = 0x00b7ab01;
    private static final int SELECTED = Color.parseColor("#E53935");
    private static final int NORMAL = Color.parseColor("#999999");

    private final LinearLayout tabRow;
    private final List<Class<? extends Fragment>> classes = new ArrayList<>();
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<TextView> texts = new ArrayList<>();
    private FragmentManager fragmentManager;
    private OnTabChangeListener listener;
    private int current = -1;

    public BottomTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        FrameLayout container = new FrameLayout(context);
        container.setId(CONTAINER_ID);
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        tabRow = new LinearLayout(context);
        tabRow.setBackgroundColor(Color.WHITE);
        addView(tabRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public BottomTabBar init(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        return this;
    }

    /** Adds a tab; the first one added is selected at once. */
    public BottomTabBar addTabItem(final String name, int iconRes, Class<? extends Fragment> fragmentClass) {
        final int position = classes.size();
        Context context = getContext();
        LinearLayout tab = new LinearLayout(context);
        tab.setOrientation(VERTICAL);
        tab.setGravity(Gravity.CENTER);
        tab.setPadding(0, dp(5), 0, dp(5));
        ImageView icon = new ImageView(context);
        icon.setImageResource(iconRes);
        tab.addView(icon, new LayoutParams(dp(24), dp(24)));
        TextView text = new TextView(context);
        text.setText(name);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tab.addView(text);
        tab.setOnClickListener(v -> select(position));
        tabRow.addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        classes.add(fragmentClass);
        fragments.add(fragmentManager.findFragmentByTag(tag(position)));
        texts.add(text);
        if (position == 0) {
            select(0);
        } else {
            text.setTextColor(NORMAL);
        }
        return this;
    }

    public BottomTabBar setOnTabChangeListener(OnTabChangeListener listener) {
        this.listener = listener;
        return this;
    }

    private void select(int position) {
        if (position == current) {
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            if (i != position && fragments.get(i) != null) {
                transaction.hide(fragments.get(i));
            }
        }
        Fragment fragment = fragments.get(position);
        if (fragment == null) {
            try {
                fragment = classes.get(position).getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot create " + classes.get(position), e);
            }
            fragments.set(position, fragment);
            transaction.add(CONTAINER_ID, fragment, tag(position));
        } else {
            transaction.show(fragment);
        }
        transaction.commit();
        current = position;
        for (int i = 0; i < texts.size(); i++) {
            texts.get(i).setTextColor(i == position ? SELECTED : NORMAL);
        }
        if (listener != null) {
            listener.onTabChange(position, texts.get(position).getText().toString(),
                    (View) texts.get(position).getParent());
        }
    }

    private static String tag(int position) {
        return "bottomTabBar:" + position;
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
