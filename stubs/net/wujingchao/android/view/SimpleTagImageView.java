/* Stand-in for SimpleTagImageView (net.wujingchao.android.view:simple-tag-imageview, not served here): an ImageView with a text tag across its top-left corner, written from this app's callers. */
package net.wujingchao.android.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;

public class SimpleTagImageView extends ImageView {
    private String tagText;
    private boolean tagEnable = true;
    private final Paint tagPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public SimpleTagImageView(Context context) {
        this(context, null);
    }

    public SimpleTagImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleTagImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        // The attrs are not read, so the tag colour, text size and top-left corner are fixed here.
        // The library reads the tag text, colours, size, corner and enable flag from XML
        // attributes.
        super(context, attrs, defStyleAttr);
        tagPaint.setColor(0xFFFF6A00);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        setTagTextSize(12);
    }

    public void setTagText(String tagText) {
        this.tagText = tagText;
        invalidate();
    }

    public void setTagEnable(boolean tagEnable) {
        this.tagEnable = tagEnable;
        invalidate();
    }

    /** Size in dp. */
    public void setTagTextSize(int textSize) {
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, textSize, getResources().getDisplayMetrics()));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!tagEnable || tagText == null || tagText.isEmpty()) {
            return;
        }
        // A band across the top-left corner at 45 degrees, with the text centred along it.
        float size = Math.min(getWidth(), getHeight()) / 2f;
        float band = textPaint.getTextSize() * 1.6f;
        path.reset();
        path.moveTo(0, size - band);
        path.lineTo(size - band, 0);
        path.lineTo(size, 0);
        path.lineTo(0, size);
        path.close();
        canvas.drawPath(path, tagPaint);
        canvas.save();
        float mid = size - band / 2f;
        canvas.translate(mid / 2f, mid / 2f);
        canvas.rotate(-45);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        canvas.drawText(tagText, 0, -(fm.ascent + fm.descent) / 2f, textPaint);
        canvas.restore();
    }
}
