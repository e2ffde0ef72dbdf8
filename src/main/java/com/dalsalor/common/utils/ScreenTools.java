/*
 * Converts dp to pixels and reports the window size and the pixel width a text needs, each from
 * the Context or Activity passed in; no state is kept between calls.
 */
package com.dalsalor.common.utils;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

/**
 * Screen size and density conversions.
 */
public class ScreenTools {

    /**
     * dp to px, rounded to the nearest pixel.
     */
    public static int dip2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast, which truncates, rounds non-negative values. For example, 3
        // dp at density 1.5 gives 4.5 + 0.5 = 5.0, so the result is 5.
        return (int) (dp * density + 0.5f);
    }

    public static int getWindowsWidth(Activity activity) {
        DisplayMetrics metric = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metric);
        return metric.widthPixels;
    }

    public static int getWindowsHeight(Activity activity) {
        DisplayMetrics metric = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metric);
        return metric.heightPixels;
    }

    /**
     * Width in px that a single-line TextView needs for text at textSizeSp, capped at maxWidth.
     */
    public static int measureTextViewWidth(Context context, String text, int textSizeSp, int maxWidth) {
        TextView textView = new TextView(context);
        textView.setSingleLine(true);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
        textView.setText(text);
        // AT_MOST lets the single-line view take its natural text width but never more than
        // maxWidth. UNSPECIFIED leaves its height free, so height does not limit the width.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(maxWidth, View.MeasureSpec.AT_MOST);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        textView.measure(widthSpec, heightSpec);
        return textView.getMeasuredWidth();
    }
}
