/*
 * Draws three evenly spaced dots across the middle of the view, one bright and two dim. While the
 * view is visible, each onDraw advances mFrame and asks for the next draw FRAME_MS later, so the
 * bright dot steps left to right and wraps around. show and hide only change visibility; once the
 * view is hidden, the next onDraw schedules nothing and the loop stops.
 */
package com.yl.hsstudy.widget.loading;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A loading animation: three dots that light up in turn while the view is visible. show() and
 * hide() make it visible or gone.
 */
public class AVLoadingIndicatorView extends View {

    private static final long FRAME_MS = 300;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mFrame;

    public AVLoadingIndicatorView(Context context) {
        this(context, null);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.WHITE);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Three dots with centres 3r apart span 8r from edge to edge, so width/8 fits them across
        // and height/2 fits one vertically; a 160x30 view gives r = min(20, 15) = 15.
        float r = Math.min(getWidth() / 8f, getHeight() / 2f);
        float y = getHeight() / 2f;
        for (int i = 0; i < 3; i++) {
            // Frame 4 lights dot 4 % 3 = 1, the middle one.
            mPaint.setAlpha(i == mFrame % 3 ? 255 : 90);
            canvas.drawCircle(getWidth() / 2f + (i - 1) * 3 * r, y, r, mPaint);
        }
        if (getVisibility() == VISIBLE) {
            mFrame++;
            postInvalidateDelayed(FRAME_MS);
        }
    }
}
