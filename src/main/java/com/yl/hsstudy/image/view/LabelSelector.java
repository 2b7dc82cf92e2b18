package com.yl.hsstudy.image.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import com.yl.hsstudy.R;

/**
 * Lies over the photo and offers the kinds of label to add (address, text). Its backdrop takes
 * clicks too (setOnClickListener); the point of the last touch on it is kept for
 * getmLastTouchX/Y.
 */
public class LabelSelector extends FrameLayout {
    private final View mBar;
    private final View mAddr;
    private final View mTxt;
    private float mLastTouchX, mLastTouchY;

    public LabelSelector(Context context) {
        this(context, null);
    }

    public LabelSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_label_selector, this, true);
        mBar = findViewById(R.id.label_selector_bar);
        mAddr = findViewById(R.id.label_addr);
        mTxt = findViewById(R.id.label_txt);
        setBackgroundColor(0x66000000);
    }

    public void setAddrClicked(OnClickListener listener) {
        mAddr.setOnClickListener(listener);
    }

    public void setTxtClicked(OnClickListener listener) {
        mTxt.setOnClickListener(listener);
    }

    /** Shows the selector above the labels and stickers, its choices sliding up into place. */
    public void showToTop() {
        setVisibility(VISIBLE);
        bringToFront();
        Animation slide = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0);
        slide.setDuration(250);
        mBar.startAnimation(slide);
    }

    public void hide() {
        mBar.clearAnimation();
        setVisibility(GONE);
    }

    public float getmLastTouchX() {
        return mLastTouchX;
    }

    public float getmLastTouchY() {
        return mLastTouchY;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        mLastTouchX = ev.getX();
        mLastTouchY = ev.getY();
        return super.dispatchTouchEvent(ev);
    }
}
