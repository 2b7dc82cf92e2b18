// Stand-in for LabelView (com.lid.lib.LabelTextView): a TextView with a coloured corner label
// (a banner across its top-right corner carrying the label text).
package com.lid.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.TextView;

public class LabelTextView extends TextView {
    private String mLabelText = "";
    private int mLabelBackgroundColor = Color.RED;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LabelTextView(Context context) {
        this(context, null);
    }

    /**
     * The attrs go only to TextView, so no label attributes are read from the layout, and onDraw
     * fixes the band's place (15dp from the corner), its width (20dp), the text size (10dp) and
     * the top-right corner, unlike the library, which takes these from its label_* attributes.
     */
    public LabelTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String getLabelText() {
        return mLabelText;
    }

    public void setLabelText(String text) {
        mLabelText = text == null ? "" : text;
        invalidate();
    }

    public void setLabelBackgroundColor(int color) {
        mLabelBackgroundColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float d = getResources().getDisplayMetrics().density;
        float w = getWidth(), dist = 15 * d, h = 20 * d;
        Path band = new Path();
        band.moveTo(w - dist - h, 0);
        band.lineTo(w - dist, 0);
        band.lineTo(w, dist);
        band.lineTo(w, dist + h);
        band.close();
        mPaint.setColor(mLabelBackgroundColor);
        canvas.drawPath(band, mPaint);
        mPaint.setColor(Color.WHITE);
        mPaint.setTextSize(10 * d);
        mPaint.setTextAlign(Paint.Align.CENTER);
        canvas.save();
        canvas.rotate(45, w - dist / 2 - h / 2, dist / 2 + h / 2);
        canvas.drawText(mLabelText, w - dist / 2 - h / 2, dist / 2 + h / 2 + 4 * d, mPaint);
        canvas.restore();
    }
}
