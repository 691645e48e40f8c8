/*
 * PopupBuilder collects layout, size, animation, dim level and touch settings, and create() turns
 * them into a configured popup. Dimming starts inside create(), not when the popup is shown, and
 * ends only when the popup is dismissed. The dismiss listener always restores alpha 1, whatever
 * the window had before. The captured context is shared by create() and that listener.
 */
package com.renribex.wezhuan.mobile.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * A PopupWindow built by PopupBuilder. While it shows, the host activity's window is dimmed to the
 * background level; dismissing restores it.
 */
public class CommonPopup extends PopupWindow {

    /** Told once the content view is inflated, before the popup shows. */
    public interface PopupListener {
        /**
         * layoutResId is passed back so one listener can tell which layout it is filling.
         */
        void onPopupViewCreated(View contentView, int layoutResId);
    }

    private CommonPopup(View contentView, int width, int height) {
        super(contentView, width, height);
    }

    private static void setWindowAlpha(Context context, float alpha) {
        // Only an Activity context has a window to dim; for any other context nothing is dimmed or
        // restored.
        if (context instanceof Activity) {
            WindowManager.LayoutParams params = ((Activity) context).getWindow().getAttributes();
            params.alpha = alpha;
            ((Activity) context).getWindow().setAttributes(params);
        }
    }

    public static class PopupBuilder {
        private final Context context;
        private int layoutResId;
        /**
         * Stays WRAP_CONTENT unless setWidthAndHeight is called, which takes pixel sizes or the
         * LayoutParams constants.
         */
        private int width = WindowManager.LayoutParams.WRAP_CONTENT;
        private int height = WindowManager.LayoutParams.WRAP_CONTENT;
        /**
         * -1 means keep PopupWindow's default animation.
         */
        private int animationStyle = -1;
        /**
         * 1 leaves the host window undimmed.
         */
        private float backgroundLevel = 1f;
        private PopupListener popupListener;
        private boolean outsideTouchable;

        public PopupBuilder(Context context) {
            this.context = context;
        }

        public PopupBuilder setView(int layoutResId) {
            this.layoutResId = layoutResId;
            return this;
        }

        public PopupBuilder setWidthAndHeight(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public PopupBuilder setAnimationStyle(int animationStyle) {
            this.animationStyle = animationStyle;
            return this;
        }

        /** Alpha of the host window while the popup shows, 0 (black) to 1 (undimmed). */
        public PopupBuilder setBackgroundLevel(float level) {
            this.backgroundLevel = level;
            return this;
        }

        public PopupBuilder setPopupListener(PopupListener popupListener) {
            this.popupListener = popupListener;
            return this;
        }

        /** When true, a touch outside the popup dismisses it. */
        public PopupBuilder setOutsideTouchable(boolean touchable) {
            this.outsideTouchable = touchable;
            return this;
        }

        /** Inflates the view, tells the listener and dims the host window; the caller shows the popup. */
        public CommonPopup create() {
            // With no root view, the layout root's own size attributes are dropped, and the popup
            // size comes from width and height. A layoutResId left at 0 makes inflate throw.
            View contentView = LayoutInflater.from(context).inflate(layoutResId, null);
            final CommonPopup popup = new CommonPopup(contentView, width, height);
            if (animationStyle != -1) {
                popup.setAnimationStyle(animationStyle);
            }
            // A transparent background; on older Android versions, PopupWindow only dismisses on
            // outside touches when some background is set.
            popup.setBackgroundDrawable(new ColorDrawable(0));
            popup.setOutsideTouchable(outsideTouchable);
            // A popup set to be outside-touchable is also focusable, so it takes key events such
            // as back. Otherwise focus stays with the activity.
            popup.setFocusable(outsideTouchable);
            if (popupListener != null) {
                // Runs before the popup is shown, so views found here can get text and listeners
                // first.
                popupListener.onPopupViewCreated(contentView, layoutResId);
            }
            // A level of 0.5, for example, halves the activity window's alpha right away.
            setWindowAlpha(context, backgroundLevel);
            popup.setOnDismissListener(new OnDismissListener() {
                @Override
                public void onDismiss() {
                    setWindowAlpha(context, 1f);
                }
            });
            return popup;
        }
    }
}
