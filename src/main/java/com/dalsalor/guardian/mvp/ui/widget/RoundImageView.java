/*
 * Clips an ImageView's own image drawing to a rounded rectangle over its full bounds. The clip
 * Path is rebuilt in onSizeChanged whenever the size changes, and onDraw applies it around the
 * normal ImageView drawing.
 */
package com.dalsalor.guardian.mvp.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView drawn with rounded corners (6dp, at most half the shorter side, so small icons become
 * circles).
 */
public class RoundImageView extends ImageView {
    private final Path clipPath = new Path();
    /**
     * The 6dp corner radius in pixels, fixed at construction.
     */
    private final float radius;

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = 6 * context.getResources().getDisplayMetrics().density;
        if (Build.VERSION.SDK_INT < 18) {
            setLayerType(LAYER_TYPE_SOFTWARE, null); // clipPath needs software drawing before API 18
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The radius is capped at half the shorter side. Example: at density 2, a 20x20 view gives
        // min(12, 10) = 10, a full circle, while a 100x40 view keeps 12.
        float r = Math.min(radius, Math.min(w, h) / 2f);
        clipPath.reset();
        clipPath.addRoundRect(new RectF(0, 0, w, h), r, r, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        // Only what ImageView.onDraw paints is clipped; the background is drawn before onDraw and
        // keeps square corners.
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
