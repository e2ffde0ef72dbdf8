/*
 * Wraps PopupWindow with a builder. build checks for a content view and passes the builder to the
 * private constructor, which sizes the window, applies focus, outside touch, background and
 * animation, and then lets the optional listener set up the content view. show walks the content
 * view's context chain to its Activity and centres the popup on that window's decor view.
 */
package com.dalsalor.guardian.mvp.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * PopupWindow configured through a Builder. Width and height are MATCH_PARENT unless the wrap
 * flags ask for WRAP_CONTENT.
 */
public class CustomPopupWindow extends PopupWindow {
    /**
     * Kept so show can reach the context the view was inflated with.
     */
    private final View contentView;

    private CustomPopupWindow(Builder builder) {
        // A false wrap flag means MATCH_PARENT; e.g. isHeightWrap alone gives full width and
        // content height.
        super(builder.contentView,
                builder.isWidthWrap ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT,
                builder.isHeightWrap ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT,
                builder.isFocus);
        this.contentView = builder.contentView;
        setOutsideTouchable(builder.isOutsideTouch);
        setBackgroundDrawable(builder.backgroundDrawable);
        // -1 means no style was chosen, so the platform's default animation stays.
        if (builder.animationStyle != -1) {
            setAnimationStyle(builder.animationStyle);
        }
        if (builder.listener != null) {
            // Runs after the window is configured but before any show call.
            builder.listener.initPopupView(contentView);
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Shows the popup centred over the window of the Activity the content view was inflated with.
     */
    public void show() {
        Context context = contentView.getContext();
        // Unwraps ContextWrapper layers, such as a ContextThemeWrapper around the Activity.
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        // If the chain ends without an Activity, e.g. a view inflated with the application
        // context, this cast throws ClassCastException.
        View parent = ((Activity) context).getWindow().getDecorView();
        showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    public interface CustomPopupWindowListener {
        void initPopupView(View contentView);
    }

    public static final class Builder {
        private View contentView;
        private CustomPopupWindowListener listener;
        private boolean isHeightWrap;
        private boolean isWidthWrap;
        /**
         * All flags default to false: MATCH_PARENT both ways, no focus and no outside touch.
         */
        private boolean isFocus;
        private boolean isOutsideTouch;
        private Drawable backgroundDrawable;
        /**
         * -1 marks the style as not set.
         */
        private int animationStyle = -1;

        private Builder() {
        }

        public Builder contentView(View contentView) {
            this.contentView = contentView;
            return this;
        }

        public Builder customListener(CustomPopupWindowListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder isHeightWrap(boolean isHeightWrap) {
            this.isHeightWrap = isHeightWrap;
            return this;
        }

        public Builder isWidthWrap(boolean isWidthWrap) {
            this.isWidthWrap = isWidthWrap;
            return this;
        }

        public Builder isFocus(boolean isFocus) {
            this.isFocus = isFocus;
            return this;
        }

        public Builder isOutsideTouch(boolean isOutsideTouch) {
            this.isOutsideTouch = isOutsideTouch;
            return this;
        }

        public Builder backgroundDrawable(Drawable backgroundDrawable) {
            this.backgroundDrawable = backgroundDrawable;
            return this;
        }

        public Builder animationStyle(int animationStyle) {
            this.animationStyle = animationStyle;
            return this;
        }

        /**
         * Throws IllegalStateException when no content view was given.
         */
        public CustomPopupWindow build() {
            if (contentView == null) {
                throw new IllegalStateException("contentView is required");
            }
            return new CustomPopupWindow(this);
        }
    }
}
