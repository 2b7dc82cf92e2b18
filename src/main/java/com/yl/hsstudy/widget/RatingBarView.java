/*
 * Builds its stars as ImageView children in the constructor from the styled attributes (count,
 * size, clickable), each with a 4dp right margin, then shows them all empty. setStar stores the
 * clamped rating and gives each star its on or off image. Each star's click handler checks
 * mClickable at tap time, so setStarClickable still works after construction.
 */
package com.yl.hsstudy.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.yl.hsstudy.R;

/**
 * A row of stars (rbv_starCount, default 5). setStar fills the first n; when star clicks are
 * allowed (setStarClickable or rbv_clickable) a tap on star i selects i + 1 stars and tells the
 * OnRatingListener.
 */
public class RatingBarView extends LinearLayout {

    public interface OnRatingListener {
        void onRating(Object object, int rating);
    }

    private int mSelectedStar;
    private boolean mClickable;
    private OnRatingListener mOnRatingListener;

    public RatingBarView(Context context) {
        this(context, null);
    }

    public RatingBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        float density = context.getResources().getDisplayMetrics().density;
        int count = 5;
        // Default star size is 16dp in pixels, replaced by rbv_starSize when that attribute is
        // set.
        int size = (int) (16 * density);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RatingBarView);
            count = a.getInt(R.styleable.RatingBarView_rbv_starCount, count);
            size = a.getDimensionPixelSize(R.styleable.RatingBarView_rbv_starSize, size);
            mClickable = a.getBoolean(R.styleable.RatingBarView_rbv_clickable, false);
            a.recycle();
        }
        for (int i = 0; i < count; i++) {
            ImageView star = new ImageView(context);
            LayoutParams lp = new LayoutParams(size, size);
            lp.rightMargin = (int) (4 * density);
            star.setLayoutParams(lp);
            // Copied into a final local so each click handler keeps its own star's rating; the
            // third star reports 3.
            final int rating = i + 1;
            star.setOnClickListener(v -> {
                if (mClickable) {
                    setStar(rating);
                    if (mOnRatingListener != null) {
                        // The listener gets this view as the object and is called even when the
                        // same rating is tapped again.
                        mOnRatingListener.onRating(this, rating);
                    }
                }
            });
            addView(star);
        }
        setStar(0);
    }

    /**
     * Fills the first star stars; the value is kept within 0 and the star count.
     */
    public void setStar(int star) {
        // For example, with 5 stars, setStar(7) stores 5 and setStar(-1) stores 0.
        mSelectedStar = Math.max(0, Math.min(star, getChildCount()));
        for (int i = 0; i < getChildCount(); i++) {
            ((ImageView) getChildAt(i)).setImageResource(i < mSelectedStar ? R.drawable.widget_star_on : R.drawable.widget_star_off);
        }
    }

    public int getSelectedStar() {
        return mSelectedStar;
    }

    public void setStarClickable(boolean clickable) {
        mClickable = clickable;
    }

    public void setOnRatingListener(OnRatingListener listener) {
        mOnRatingListener = listener;
    }
}
