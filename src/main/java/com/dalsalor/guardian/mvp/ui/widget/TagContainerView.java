/*
 * Shows a list of strings as small bordered TextView tags, laid out left to right and wrapped into
 * rows. The number of rows can be capped, and an optional border can be drawn around the whole
 * container. setTags replaces all children, and the colour setters restyle the existing children
 * through applyTagColors. onMeasure and onLayout both go through arrange, which applies the same
 * wrapping rule to the measured children: onMeasure uses only the size it returns, and onLayout
 * uses it to place the children.
 */
package com.dalsalor.guardian.mvp.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * Row-wrapping list of small bordered text tags. Tags that do not fit in the first maxLines rows
 * are not shown.
 */
public class TagContainerView extends ViewGroup {
    /**
     * A 4dp gap, used both between tags in a row and between rows.
     */
    private final int spacing;
    private final Paint borderPaint = new Paint();
    private int tagBorderColor = 0xFFFF9800;
    private int tagTextColor = 0xFFFF9800;
    /**
     * Rows at or beyond this count are hidden, and Integer.MAX_VALUE means no cap. Rows are
     * counted from 0, so a value of 0 or below hides every tag.
     */
    private int maxLines = Integer.MAX_VALUE;

    public TagContainerView(Context context) {
        this(context, null);
    }

    public TagContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        spacing = dp(4);
        borderPaint.setStyle(Paint.Style.STROKE);
        // Transparent means no container border; onDraw checks the alpha before drawing anything.
        borderPaint.setColor(Color.TRANSPARENT);
    }

    private int dp(float value) {
        // Adding 0.5 before truncating rounds to the nearest pixel. Example: 0.5dp at density 1.5
        // gives 0.75 + 0.5 = 1.25, which becomes 1.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setTags(List<String> tags) {
        // Old tags are removed first, so a null or empty list leaves the container empty.
        removeAllViews();
        if (tags == null) {
            return;
        }
        for (String tag : tags) {
            TextView tv = new TextView(getContext());
            tv.setText(tag);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            tv.setGravity(Gravity.CENTER);
            tv.setSingleLine(true);
            tv.setPadding(dp(4), dp(1), dp(4), dp(1));
            addView(tv);
        }
        // Styling runs after all tags are added because applyTagColors walks the current children.
        applyTagColors();
    }

    public void setMaxLines(int maxLines) {
        this.maxLines = maxLines;
        requestLayout();
    }

    /** Colour of the border drawn around the whole container. */
    public void setBorderColor(int color) {
        borderPaint.setColor(color);
        invalidate();
    }

    public void setTagBorderColor(int color) {
        tagBorderColor = color;
        applyTagColors();
    }

    public void setTagTextColor(int color) {
        tagTextColor = color;
        applyTagColors();
    }

    private void applyTagColors() {
        for (int i = 0; i < getChildCount(); i++) {
            // The cast holds for children created by setTags.
            TextView tv = (TextView) getChildAt(i);
            // Each tag gets its own GradientDrawable, so no two tags share one background
            // instance.
            GradientDrawable border = new GradientDrawable();
            border.setCornerRadius(dp(2));
            // The stroke is half a dp but never under 1px, so it stays visible at low densities.
            border.setStroke(Math.max(1, dp(0.5f)), tagBorderColor);
            tv.setBackground(border);
            tv.setTextColor(tagTextColor);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // Under UNSPECIFIED there is no width limit, so nothing wraps and all tags sit on one row.
        int available = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : widthSize - getPaddingLeft() - getPaddingRight();
        int childWidthSpec = available == Integer.MAX_VALUE
                ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                : MeasureSpec.makeMeasureSpec(Math.max(0, available), MeasureSpec.AT_MOST);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(childWidthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        }
        int[] size = arrange(available, false);
        // An exact width keeps the parent's size; otherwise the width shrinks to the widest used
        // row plus padding.
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY
                ? widthSize : size[0] + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec),
                resolveSize(size[1] + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Uses the width the parent finally assigned, minus padding, and relies on the child sizes
        // from the last measure pass.
        arrange(r - l - getPaddingLeft() - getPaddingRight(), true);
    }

    /**
     * Places the tags left to right, wrapping to a new row when a tag does not fit; returns the
     * used width and height. With layout set, children are positioned and those past maxLines
     * are given empty bounds.
     */
    private int[] arrange(int available, boolean layout) {
        int x = 0;
        int y = 0;
        int row = 0;
        int rowHeight = 0;
        int usedWidth = 0;
        int usedHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // A tag that does not fit wraps unless it is first in its row, so an oversized tag
            // still gets a row of its own. Example: with available 100 and spacing 4, a 60-wide
            // tag moves x to 64, and a following 50-wide tag needs 114, so it wraps.
            if (x > 0 && x + w > available) {
                row++;
                y += rowHeight + spacing;
                x = 0;
                rowHeight = 0;
            }
            // Tags past the cap are still walked so that row counting continues, but they add
            // nothing to the returned size. During layout they get empty bounds, so nothing of
            // them shows.
            if (row >= maxLines) {
                if (layout) {
                    child.layout(0, 0, 0, 0);
                }
                continue;
            }
            if (layout) {
                int left = getPaddingLeft() + x;
                int top = getPaddingTop() + y;
                child.layout(left, top, left + w, top + h);
            }
            x += w + spacing;
            rowHeight = Math.max(rowHeight, h);
            // Subtracting spacing drops the gap after the last tag in the row.
            usedWidth = Math.max(usedWidth, x - spacing);
            // The height is the bottom of the current row; rows hidden by maxLines never update
            // it.
            usedHeight = y + rowHeight;
        }
        return new int[]{usedWidth, usedHeight};
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The half-pixel inset keeps the default hairline stroke inside the view's bounds.
        if (Color.alpha(borderPaint.getColor()) != 0) {
            canvas.drawRect(0.5f, 0.5f, getWidth() - 0.5f, getHeight() - 0.5f, borderPaint);
        }
    }
}
