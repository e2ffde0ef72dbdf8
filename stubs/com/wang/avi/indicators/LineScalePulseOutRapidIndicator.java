/* Stand-in for AVLoadingIndicatorView (com.wang.avi:library, not served here): five bars pulsing from the centre outwards, written from this app's callers. */
package com.wang.avi.indicators;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import com.wang.avi.Indicator;

public class LineScalePulseOutRapidIndicator extends Indicator {
    private static final int LINES = 5;
    private final RectF rect = new RectF();

    @Override
    protected void draw(Canvas canvas, Paint paint) {
        Rect bounds = getBounds();
        float step = bounds.width() / (float) (LINES * 2 + 1);
        float centerY = bounds.exactCenterY();
        for (int i = 0; i < LINES; i++) {
            // Bars further from the centre lag behind, so the pulse travels outwards.
            float phase = progress - Math.abs(i - LINES / 2) * 0.15f;
            float scale = 0.4f + 0.6f * (float) Math.abs(Math.cos(Math.PI * phase));
            float half = bounds.height() / 2f * scale;
            float left = bounds.left + step * (i * 2 + 1);
            rect.set(left, centerY - half, left + step, centerY + half);
            canvas.drawRoundRect(rect, step / 2, step / 2, paint);
        }
    }

    @Override
    protected long getDuration() {
        return 900;
    }
}
