/*
 * Routes each touch gesture either to one sticker or to ImageViewTouch. On ACTION_DOWN the
 * stickers are hit-tested from the top one down; the first hit fixes the grabbed sticker and its
 * mode for the whole gesture and makes it the focus. MOVE events drag, or rotate and scale, that
 * sticker once the finger has left the touch slop. UP reports a click or a delete tap only if
 * nothing moved. mTouched, mTouchMode, mLastX/Y and mMoved hold the gesture state between events.
 */
package com.yl.hsstudy.image.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.imagezoom.ImageViewTouch;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The touch layer over the photo. It draws the stickers (MyHighlightView) on itself and lets the
 * user select, drag, rotate/scale and delete them; it reports clicks on the labels registered with
 * it. Touches that hit no sticker go to ImageViewTouch (single tap listener, zoom). The last touch
 * point is kept for getmLastMotionScrollX/Y.
 */
public class MyImageViewDrawableOverlay extends ImageViewTouch {

    public interface OnDrawableEventListener {
        void onFocusChange(MyHighlightView newFocus, MyHighlightView oldFocus);

        void onDown(MyHighlightView view);

        void onMove(MyHighlightView view);

        void onClick(MyHighlightView view);

        void onClick(LabelView label);
    }

    /**
     * The list order is the draw order: index 0 is drawn first and the last entry lies on top.
     * Iterators work on a snapshot, so a sticker added or removed during a loop does not disturb
     * it.
     */
    private final List<MyHighlightView> mOverlayViews = new CopyOnWriteArrayList<>();
    /**
     * Used only to keep each label once; label clicks arrive through the label's own click
     * listener.
     */
    private final List<LabelView> mLabels = new ArrayList<>();
    /**
     * The selected sticker, or null.
     */
    private MyHighlightView mOverlayFocus;
    /**
     * The sticker grabbed by the current gesture; it is set on DOWN and cleared on UP or CANCEL.
     * While it is non-null every event is consumed here.
     */
    private MyHighlightView mTouched;
    private int mTouchMode;
    /**
     * The previous applied point; it is updated after each step, so moves and grows are
     * incremental.
     */
    private float mLastX, mLastY;
    /**
     * Still false on UP means the gesture counts as a tap.
     */
    private boolean mMoved;
    private float mLastMotionScrollX, mLastMotionScrollY;
    private final int mTouchSlop;
    private OnDrawableEventListener mDrawableListener;

    public MyImageViewDrawableOverlay(Context context) {
        this(context, null);
    }

    public MyImageViewDrawableOverlay(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyImageViewDrawableOverlay(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The scaled slop, in pixels, that a finger must travel before a drag starts.
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnDrawableEventListener(OnDrawableEventListener listener) {
        mDrawableListener = listener;
    }

    public float getmLastMotionScrollX() {
        return mLastMotionScrollX;
    }

    public float getmLastMotionScrollY() {
        return mLastMotionScrollY;
    }

    /** A new sticker is drawn on top and takes the focus. */
    public void addHighlightView(MyHighlightView view) {
        mOverlayViews.add(view);
        setSelectedHighlightView(view);
    }

    public void removeHightlightView(MyHighlightView view) {
        // The focus is dropped without an onFocusChange call.
        mOverlayViews.remove(view);
        if (mOverlayFocus == view) {
            mOverlayFocus = null;
        }
        invalidate();
    }

    public void setSelectedHighlightView(MyHighlightView view) {
        MyHighlightView old = mOverlayFocus;
        // Selecting the same view again calls no listener but still redraws.
        if (old != view) {
            if (old != null) old.setSelected(false);
            if (view != null) view.setSelected(true);
            mOverlayFocus = view;
            // The new focus comes first and the old one second; either may be null. A tap on empty
            // space gives (null, old).
            if (mDrawableListener != null) mDrawableListener.onFocusChange(view, old);
        }
        invalidate();
    }

    /** A click on the label (a tap that did not drag it) goes to onClick(LabelView). */
    public void addLabel(final LabelView label) {
        // Always sets a fresh click listener, even for a label that is already known.
        if (!mLabels.contains(label)) {
            mLabels.add(label);
        }
        label.setOnClickListener(v -> {
            if (mDrawableListener != null) mDrawableListener.onClick(label);
        });
    }

    public void removeLabel(LabelView label) {
        mLabels.remove(label);
        label.setOnClickListener(null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The photo is drawn first, so the stickers lie on top of it.
        super.onDraw(canvas);
        for (MyHighlightView view : mOverlayViews) {
            view.draw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        // Stored for every event, before any dispatch, whether or not a sticker is hit.
        mLastMotionScrollX = x;
        mLastMotionScrollY = y;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouched = null;
                // the sticker drawn last lies on top, so it is hit first
                for (int i = mOverlayViews.size() - 1; i >= 0 && mTouched == null; i--) {
                    int hit = mOverlayViews.get(i).getHit(x, y);
                    if (hit != MyHighlightView.NONE) {
                        mTouched = mOverlayViews.get(i);
                        mTouchMode = hit;
                    }
                }
                // No sticker was hit: the focus is cleared and the break lets ImageViewTouch take
                // the gesture for its panning, zooming and taps.
                if (mTouched == null) {
                    setSelectedHighlightView(null);
                    break;
                }
                mLastX = x;
                mLastY = y;
                mMoved = false;
                // Handles are hit only while a sticker is selected, so the first tap on an
                // unselected sticker always grabs it in MOVE mode.
                setSelectedHighlightView(mTouched);
                if (mDrawableListener != null) mDrawableListener.onDown(mTouched);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mTouched == null || mTouchMode == MyHighlightView.DELETE) break;
                // For example, with a slop of 16 px, a finger 10 px from the down point does
                // nothing. At 20 px mMoved is set, and the whole 20 px is applied at once, because
                // mLastX/Y still hold the down point.
                if (!mMoved && Math.hypot(x - mLastX, y - mLastY) < mTouchSlop) return true;
                mMoved = true;
                if (mTouchMode == MyHighlightView.MOVE) {
                    mTouched.moveBy(x - mLastX, y - mLastY);
                } else {
                    // The previous and current finger points are passed, so growTo scales by the
                    // ratio of their distances to the centre and turns by their angle difference.
                    mTouched.growTo(mLastX, mLastY, x, y);
                }
                mLastX = x;
                mLastY = y;
                invalidate();
                if (mDrawableListener != null) mDrawableListener.onMove(mTouched);
                return true;
            case MotionEvent.ACTION_UP:
                if (mTouched == null) break;
                MyHighlightView touched = mTouched;
                mTouched = null;
                // In DELETE mode MOVE events break early and never set mMoved, so the delete fires
                // wherever the finger is lifted.
                if (!mMoved) {
                    if (mTouchMode == MyHighlightView.DELETE) {
                        // This only notifies the sticker's listener; the sticker is removed only
                        // if that listener does it, for example through removeHightlightView.
                        touched.onDeleteClick();
                    } else if (mDrawableListener != null) {
                        mDrawableListener.onClick(touched);
                    }
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (mTouched == null) break;
                mTouched = null;
                return true;
            default:
                break;
        }
        // Only a DELETE-mode move reaches this point with a sticker grabbed; the break cases with
        // no sticker go to ImageViewTouch.
        if (mTouched != null) {
            return true;
        }
        return super.onTouchEvent(event);
    }
}
