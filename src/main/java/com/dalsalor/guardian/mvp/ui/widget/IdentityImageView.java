/*
 * Draws a square avatar from two child ImageViews: a large image clipped to a circle and framed by
 * a stroked ring, and a smaller circular image pinned over it at the bottom-right corner.
 * onMeasure fixes the square side and derives the ring width and both child sizes from it, and
 * onLayout places the children from those measured sizes. onDraw paints the ring, and drawChild
 * clips each child to a circle as it is drawn. Callers fill the images through the two getters and
 * change the ring colour with setBorderColor.
 */
package com.dalsalor.guardian.mvp.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * User avatar: a big circular image inside a coloured ring, with a small circular badge image
 * (e.g. the VIP level) at the bottom-right.
 */
public class IdentityImageView extends ViewGroup {
    private final ImageView bigImage;
    private final ImageView smallImage;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path clip = new Path();
    /**
     * Written in onMeasure and read by onLayout and onDraw, so it always holds the width from the
     * latest measure pass; it is zero before the first one.
     */
    private int borderWidth;

    public IdentityImageView(Context context) {
        this(context, null);
    }

    public IdentityImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A ViewGroup skips onDraw by default; without this call the ring would never be painted.
        setWillNotDraw(false);
        if (Build.VERSION.SDK_INT < 18) {
            setLayerType(LAYER_TYPE_SOFTWARE, null); // clipPath needs software drawing before API 18
        }
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.WHITE);
        bigImage = new ImageView(context);
        bigImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        smallImage = new ImageView(context);
        smallImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The order of addView sets the draw order, so the small image is drawn after the big one
        // and therefore over it.
        addView(bigImage);
        addView(smallImage);
    }

    public ImageView getBigCircleImageView() {
        return bigImage;
    }

    public ImageView getSmallCircleImageView() {
        return smallImage;
    }

    /** Colour of the ring drawn around the big image. */
    public void setBorderColor(int color) {
        borderPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 40dp is the wanted side. resolveSize keeps it under UNSPECIFIED, caps it under AT_MOST
        // and replaces it under EXACTLY.
        int preferred = (int) (40 * getResources().getDisplayMetrics().density);
        // The smaller resolved dimension wins, so the view is always square. Example: at density
        // 2, preferred 80 against an exact width of 100 and an AT_MOST height of 300 resolves to
        // 100 and 80, giving side 80.
        int side = Math.min(resolveSize(preferred, widthMeasureSpec), resolveSize(preferred, heightMeasureSpec));
        setMeasuredDimension(side, side);
        // The ring is a twentieth of the side and never under 1px. Example: side 80 gives a 4px
        // ring, a big image of 80 - 8 = 72px and a small image of 80 / 3 = 26px.
        borderWidth = Math.max(1, side / 20);
        int big = side - 2 * borderWidth;
        int small = side / 3;
        bigImage.measure(MeasureSpec.makeMeasureSpec(big, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(big, MeasureSpec.EXACTLY));
        smallImage.measure(MeasureSpec.makeMeasureSpec(small, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(small, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int side = getMeasuredWidth();
        bigImage.layout(borderWidth, borderWidth,
                borderWidth + bigImage.getMeasuredWidth(), borderWidth + bigImage.getMeasuredHeight());
        // Anchored to the square's bottom-right corner, so it overlaps both the ring and the big
        // image.
        smallImage.layout(side - smallImage.getMeasuredWidth(), side - smallImage.getMeasuredHeight(), side, side);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        borderPaint.setStrokeWidth(borderWidth);
        float half = getWidth() / 2f;
        // The stroke is centred on the path, so the radius is reduced by half the stroke to keep
        // the whole ring inside the view.
        canvas.drawCircle(half, half, half - borderWidth / 2f, borderPaint);
    }

    /** Each child image is clipped to the circle inscribed in its bounds. */
    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        // Uses the circle inscribed in the child's own bounds, in this view's coordinates. The one
        // shared Path is rebuilt for each child on every frame.
        float radius = Math.min(child.getWidth(), child.getHeight()) / 2f;
        clip.reset();
        clip.addCircle(child.getLeft() + child.getWidth() / 2f, child.getTop() + child.getHeight() / 2f,
                radius, Path.Direction.CW);
        // save and restore confine this clip to one child, so the next child gets its own circle
        // instead of the intersection of both.
        canvas.save();
        canvas.clipPath(clip);
        boolean more = super.drawChild(canvas, child, drawingTime);
        canvas.restore();
        return more;
    }
}
