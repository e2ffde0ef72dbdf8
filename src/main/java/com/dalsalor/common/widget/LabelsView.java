/*
 * Flows child views into rows. onMeasure and onLayout walk the visible children with the same
 * rule: a child goes to a new row when it would pass the right edge, unless it is first in its
 * row. mSpacing separates children and rows. setLabels rebuilds the children as padded TextViews,
 * and onLayout places them using the sizes that onMeasure measured.
 */
package com.dalsalor.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * Lays out its children (text labels) left to right, starting a new row when the next one does
 * not fit the width.
 */
public class LabelsView extends ViewGroup {
    private final int mSpacing;

    public LabelsView(Context context) {
        this(context, null);
    }

    public LabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 8 dp in pixels, for example 24 on a density-3 screen; it also sets the labels' side
        // padding, with half of it above and below.
        mSpacing = Math.round(8 * getResources().getDisplayMetrics().density);
    }

    /**
     * Replaces all children with one TextView per label.
     */
    public void setLabels(List<String> labels) {
        removeAllViews();
        if (labels == null) {
            return;
        }
        int pad = mSpacing / 2;
        for (String label : labels) {
            TextView tv = new TextView(getContext());
            tv.setText(label);
            tv.setPadding(mSpacing, pad, mSpacing, pad);
            addView(tv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // With no width limit, every child fits on one row.
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int rowHeight = 0;
        int usedWidth = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int cw = child.getMeasuredWidth();
            int ch = child.getMeasuredHeight();
            // The x > 0 test lets a child wider than the whole row still take a row of its own.
            if (x > 0 && x + cw > maxWidth) {
                height += rowHeight + mSpacing;
                x = 0;
                rowHeight = 0;
            }
            x += cw;
            usedWidth = Math.max(usedWidth, x);
            // Spacing is added after usedWidth is taken, so trailing spacing never counts: two 100
            // px labels with 24 px spacing give 224.
            x += mSpacing;
            rowHeight = Math.max(rowHeight, ch);
        }
        // The last row's height is added here, because the loop only adds the rows it leaves.
        height += rowHeight;
        setMeasuredDimension(
                resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int right = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int cw = child.getMeasuredWidth();
            int ch = child.getMeasuredHeight();
            // Same wrap test as onMeasure, counted from the left padding, so rows break where
            // their height was counted.
            if (x > getPaddingLeft() && x + cw > right) {
                x = getPaddingLeft();
                y += rowHeight + mSpacing;
                rowHeight = 0;
            }
            child.layout(x, y, x + cw, y + ch);
            x += cw + mSpacing;
            rowHeight = Math.max(rowHeight, ch);
        }
    }
}
