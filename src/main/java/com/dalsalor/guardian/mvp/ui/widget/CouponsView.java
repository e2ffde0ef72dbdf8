package com.dalsalor.guardian.mvp.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Coupon stub: a coloured block whose left edge has semicircular notches, like a torn-off
 * ticket. Selected (gift already claimed) draws it grey.
 */
public class CouponsView extends View {
    private static final int COLOR_NORMAL = 0xFFFF6A3D;
    private static final int COLOR_SELECTED = 0xFFCCCCCC;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path shape = new Path();
    private final RectF arc = new RectF();
    private final float notchRadius;

    public CouponsView(Context context) {
        this(context, null);
    }

    public CouponsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        notchRadius = 3 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float r = notchRadius;
        // One notch per 4r of height, and at least one. With density 2, r is 6px, so h = 100 gives
        // 100 / 24 = 4 notches with a step of 25.
        int notches = Math.max(1, (int) (h / (4 * r)));
        float step = (float) h / notches;
        shape.reset();
        shape.moveTo(0, 0);
        shape.lineTo(w, 0);
        shape.lineTo(w, h);
        shape.lineTo(0, h);
        // Up the left edge, biting a half circle into the body at the middle of each step.
        for (int i = notches - 1; i >= 0; i--) {
            // Notches sit at the middle of each step, so the top and bottom edges keep straight
            // corners.
            float cy = step * i + step / 2;
            shape.lineTo(0, cy + r);
            arc.set(-r, cy - r, r, cy + r);
            // Starting at the bottom (90 degrees) and sweeping -180 runs through the right side to
            // the top, so each half circle bites into the block.
            shape.arcTo(arc, 90, -180, false);
        }
        shape.close();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(isSelected() ? COLOR_SELECTED : COLOR_NORMAL);
        canvas.drawPath(shape, paint);
    }
}
