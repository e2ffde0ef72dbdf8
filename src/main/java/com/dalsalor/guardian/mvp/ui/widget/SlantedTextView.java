package com.dalsalor.guardian.mvp.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Corner ribbon: the text is drawn on a band slanted at 45 degrees across the top-left corner.
 * With wrap_content the view is sized as a square just large enough for the band to hold the
 * text.
 */
public class SlantedTextView extends TextView {
    private static final float SQRT2 = (float) Math.sqrt(2);
    private final Paint bandPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path band = new Path();

    public SlantedTextView(Context context) {
        this(context, null);
    }

    public SlantedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        bandPaint.setColor(0xFFFFC107);
    }

    /** Thickness of the band, across it. */
    private float bandThickness() {
        Paint.FontMetrics fm = getPaint().getFontMetrics();
        // The band is 1.4 times the font height, leaving room around the text.
        return (fm.descent - fm.ascent) * 1.4f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        float textWidth = getPaint().measureText(getText().toString());
        // The band lies between the diagonals x + y = inner and x + y = outer. Its middle line,
        // of length (inner + outer) / sqrt2, must hold the text plus one thickness of margin.
        int side = (int) Math.ceil((textWidth + 2 * bandThickness()) / SQRT2);
        // A tighter parent can make the side smaller than needed, and the text then overruns the
        // band.
        side = Math.min(resolveSize(side, widthMeasureSpec), resolveSize(side, heightMeasureSpec));
        setMeasuredDimension(side, side);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float outer = Math.min(getWidth(), getHeight());
        // The diagonals lie (outer - inner) / sqrt2 apart, so taking thickness * sqrt2 off gives
        // the band its thickness. It is clamped at 0 for small views.
        float inner = Math.max(0, outer - bandThickness() * SQRT2);
        band.reset();
        band.moveTo(0, inner);
        band.lineTo(inner, 0);
        band.lineTo(outer, 0);
        band.lineTo(0, outer);
        band.close();
        canvas.drawPath(band, bandPaint);

        TextPaint paint = getPaint();
        paint.setColor(getCurrentTextColor());
        String text = getText().toString();
        // The middle line is x + y = (inner + outer) / 2, and its midpoint has x = y = half of
        // that.
        float middle = (inner + outer) / 4;
        canvas.save();
        canvas.translate(middle, middle);
        canvas.rotate(-45);
        // Centres the text both ways on the rotated origin, the midpoint of the band.
        canvas.drawText(text, -paint.measureText(text) / 2, -(paint.ascent() + paint.descent()) / 2, paint);
        canvas.restore();
    }
}
