/*
 * Draws a download button whose state and progress setters store volatile fields and call
 * postInvalidate, so download callbacks on other threads can drive it. onDraw reads the state
 * once. In the downloading and paused states it fills the finished share of the width with a
 * translucent tint of the text colour, and can outline the view in that colour. TextView then
 * paints the text over both; other states draw as a plain TextView.
 */
package com.dalsalor.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Download button: a TextView whose state the adapters keep (0 download, 1 downloading, 2 install,
 * 3 launch, 5 failed, 6 waiting, 7 paused). While downloading or paused, the finished part of the
 * background is filled behind the text.
 */
public class DownloadProgressButton extends TextView {
    public static final int STATE_DOWNLOADING = 1;
    public static final int STATE_PAUSED = 7;

    private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private volatile int mState;
    /**
     * Percent, 0 to 100.
     */
    private volatile float mProgress;
    private boolean mShowBorder = true;

    public DownloadProgressButton(Context context) {
        this(context, null);
    }

    public DownloadProgressButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public DownloadProgressButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mFillPaint.setStyle(Paint.Style.FILL);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        // The stroke is one dp in pixels, for example 3 on a density-3 screen.
        mBorderPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    public int getState() {
        return mState;
    }

    /**
     * May be called off the UI thread (download callbacks), hence postInvalidate.
     */
    public void setState(int state) {
        mState = state;
        postInvalidate();
    }

    public void setProgress(float progress) {
        // Clamped so the fill never runs past either edge: 150 becomes 100 and -5 becomes 0.
        mProgress = Math.max(0f, Math.min(100f, progress));
        postInvalidate();
    }

    public void setCurrentText(String text) {
        setText(text);
    }

    public void setShowBorder(boolean showBorder) {
        mShowBorder = showBorder;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int state = mState;
        if (state == STATE_DOWNLOADING || state == STATE_PAUSED) {
            int color = getCurrentTextColor();
            float w = getWidth();
            float h = getHeight();
            // Alpha 0x40 is about a quarter opacity of the text colour, so the text stays readable
            // over the fill.
            mFillPaint.setColor(Color.argb(0x40, Color.red(color), Color.green(color), Color.blue(color)));
            // The fill width is proportional: at progress 40 on a 200 px button it spans 0 to 80.
            canvas.drawRect(0, 0, w * mProgress / 100f, h, mFillPaint);
            if (mShowBorder) {
                // A stroke is centred on its path, so insetting by half keeps the whole line
                // inside the view.
                float half = mBorderPaint.getStrokeWidth() / 2;
                mBorderPaint.setColor(color);
                canvas.drawRect(half, half, w - half, h - half, mBorderPaint);
            }
        }
        super.onDraw(canvas);
    }
}
