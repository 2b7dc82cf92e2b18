package com.yl.hsstudy.image.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yl.hsstudy.R;
import com.yl.hsstudy.image.common.model.TagItem;

/**
 * A label on the photo: a dot with the label's text beside it (an address label also shows a
 * marker). It sits in the drawing area at a left/top offset and can be dragged; a tap that does not
 * drag it is a click. An empty label shows only the dot and marks where the next label goes.
 */
public class LabelView extends LinearLayout {
    private final TextView mText;
    private final View mAddrIcon;
    private final int mTouchSlop;
    private float mDownX, mDownY;
    private int mStartLeft, mStartTop;
    private boolean mDragging;

    public LabelView(Context context) {
        this(context, null);
    }

    public LabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_label, this, true);
        mText = findViewById(R.id.label_text);
        mAddrIcon = findViewById(R.id.label_icon);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void init(TagItem tagItem) {
        mText.setText(tagItem.getName());
        mText.setVisibility(VISIBLE);
        mAddrIcon.setVisibility(tagItem.getType() == TagItem.TYPE_ADDRESS ? VISIBLE : GONE);
    }

    public void setEmpty() {
        mText.setText("");
        mText.setVisibility(GONE);
        mAddrIcon.setVisibility(GONE);
    }

    /** Puts the label's top-left corner at (x, y) of the drawing area it was added to. */
    public void updateLocation(int x, int y) {
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) getLayoutParams();
        lp.leftMargin = Math.max(0, x);
        lp.topMargin = Math.max(0, y);
        setLayoutParams(lp);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getRawX();
                mDownY = event.getRawY();
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) getLayoutParams();
                mStartLeft = lp.leftMargin;
                mStartTop = lp.topMargin;
                mDragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - mDownX, dy = event.getRawY() - mDownY;
                if (!mDragging && Math.hypot(dx, dy) >= mTouchSlop) {
                    mDragging = true;
                }
                if (mDragging) {
                    updateLocation(mStartLeft + (int) dx, mStartTop + (int) dy);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!mDragging) {
                    performClick();
                }
                return true;
            default:
                return true;
        }
    }
}
