// Stand-in for MyDrawer (com.yanxuwen.mydrawer.BaseDragLayout): a bottom drawer declared in a
// layout with its children. initView() runs once they are inflated; setContentView(view) names the
// panel. It starts closed (hidden); open() shows it, close() or a tap outside the panel hides it,
// each reporting onViewOffset (1 open, 0 closed) and onViewStatus: true once opened, false once
// closed (its user, CommentDragLayout, shows the top comment and loads the replies on true and
// empties the list on false).
package com.yanxuwen.mydrawer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public abstract class BaseDragLayout extends FrameLayout {
    private View mContentView;
    private boolean mClosed = true;

    public BaseDragLayout(Context context) {
        this(context, null);
    }

    public BaseDragLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseDragLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setVisibility(INVISIBLE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initView();
    }

    public abstract void initView();

    /** 0 = closed .. 1 = fully open. */
    public abstract void onViewOffset(float slidOffset);

    public abstract void onViewStatus(boolean opened);

    public void setContentView(View view) {
        mContentView = view;
        if (view != null) view.setClickable(true); // taps on the panel must not close it
    }

    public void open() {
        if (!mClosed) return;
        mClosed = false;
        setVisibility(VISIBLE);
        if (mContentView != null) mContentView.setTranslationY(0);
        onViewOffset(1f);
        onViewStatus(true);
    }

    public void close() {
        if (mClosed) return;
        mClosed = true;
        setVisibility(INVISIBLE);
        onViewOffset(0f);
        onViewStatus(false);
    }

    public boolean isClosed() {
        return mClosed;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // touches that reach the drawer itself are outside the panel
        if (!mClosed && event.getActionMasked() == MotionEvent.ACTION_UP) close();
        return !mClosed;
    }
}
