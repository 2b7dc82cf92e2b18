/*
 * Lets the normal ImageView measure run, then replaces only the height with the measured width
 * times the ratio.
 */
package com.yl.hsstudy.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.yl.hsstudy.R;

/**
 * An ImageView whose height follows its width: height = width * ratio (riv_ratio, default 1).
 */
public class RatioImageView extends AppCompatImageView {

    /**
     * The one-argument constructor reads no attributes, so it keeps this ratio of 1.
     */
    private float mRatio = 1f;

    public RatioImageView(Context context) {
        super(context);
    }

    public RatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RatioImageView);
        mRatio = a.getFloat(R.styleable.RatioImageView_riv_ratio, 1f);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        // For example, width 300 and ratio 0.75 give a height of 225. A zero width or a ratio of 0
        // or less keeps the height from super; otherwise any height spec is overridden.
        if (width > 0 && mRatio > 0) {
            setMeasuredDimension(width, (int) (width * mRatio));
        }
    }
}
