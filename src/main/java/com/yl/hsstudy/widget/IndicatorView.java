/*
 * Draws a row of equal circles, one per page, with the current one in a highlight colour. The
 * radius (3dp) and gap (8dp) are fixed in the constructor. setIndicatorCount changes the view's
 * size and so requests a layout; setCurIndicatorIndex only redraws.
 */
package com.yl.hsstudy.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Page dots under a ViewPager: setIndicatorCount dots, the one at setCurIndicatorIndex highlighted.
 */
public class IndicatorView extends View {

    private int mCount;
    private int mCurIndex;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mRadius;
    private final float mGap;

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        mRadius = 3 * density;
        mGap = 8 * density;
    }

    public void setIndicatorCount(int count) {
        mCount = count;
        // Keeps the current index inside the new count. For example, index 4 with a new count of 3
        // falls back to 0.
        if (mCurIndex >= count) {
            mCurIndex = 0;
        }
        requestLayout();
        invalidate();
    }

    public void setCurIndicatorIndex(int index) {
        mCurIndex = index;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Content width is count diameters plus count - 1 gaps. At density 2, three dots give 3*12
        // + 2*16 = 68 px before padding. A count of 0 gives padding only.
        int w = (int) (mCount * 2 * mRadius + Math.max(0, mCount - 1) * mGap) + getPaddingLeft() + getPaddingRight();
        int h = (int) (2 * mRadius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float total = mCount * 2 * mRadius + Math.max(0, mCount - 1) * mGap;
        // Centres the row across the whole width. x is the first circle's centre and moves on by
        // one diameter plus one gap for each dot.
        float x = (getWidth() - total) / 2 + mRadius;
        float y = getHeight() / 2f;
        for (int i = 0; i < mCount; i++) {
            // An index outside 0..count-1 leaves all dots grey.
            mPaint.setColor(i == mCurIndex ? Color.parseColor("#3C9BFF") : Color.parseColor("#D5D5D5"));
            canvas.drawCircle(x, y, mRadius, mPaint);
            x += 2 * mRadius + mGap;
        }
    }
}
