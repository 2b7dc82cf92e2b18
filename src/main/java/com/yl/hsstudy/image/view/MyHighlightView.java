package com.yl.hsstudy.image.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import com.yl.hsstudy.R;

/**
 * A sticker on the photo. It is not a View: MyImageViewDrawableOverlay draws it and hands it the
 * touches. The sticker art sits in a box given by its centre, size, scale and rotation. While
 * selected it shows a frame, a delete handle on the top-left corner and a rotate/scale handle on
 * the bottom-right corner.
 */
public class MyHighlightView {
    public static final int NONE = 0;
    public static final int MOVE = 1;
    public static final int GROW = 2;
    public static final int DELETE = 3;

    private static final float MIN_SCALE = 0.3f;
    private static final float MAX_SCALE = 4f;

    public interface OnDeleteClickListener {
        void onDeleteClick();
    }

    private final Drawable mContent;
    private final Drawable mDeleteHandle;
    private final Drawable mRotateHandle;
    private final Paint mFramePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mHandleRadius;
    private float mCenterX, mCenterY, mWidth, mHeight;
    private float mScale = 1f;
    private float mRotation = 0f;
    private boolean mSelected;
    private OnDeleteClickListener mOnDeleteClickListener;

    /** The box is width wide; its height follows the art's aspect ratio. */
    public MyHighlightView(Context context, Drawable content, float centerX, float centerY, float width) {
        mContent = content;
        mDeleteHandle = ContextCompat.getDrawable(context, R.drawable.sticker_handle_delete);
        mRotateHandle = ContextCompat.getDrawable(context, R.drawable.sticker_handle_rotate);
        mHandleRadius = 12 * context.getResources().getDisplayMetrics().density;
        mFramePaint.setStyle(Paint.Style.STROKE);
        mFramePaint.setColor(Color.WHITE);
        mFramePaint.setStrokeWidth(mHandleRadius / 6);
        mCenterX = centerX;
        mCenterY = centerY;
        mWidth = width;
        int w = content.getIntrinsicWidth(), h = content.getIntrinsicHeight();
        mHeight = w > 0 && h > 0 ? width * h / w : width;
    }

    public void setOnDeleteClickListener(OnDeleteClickListener listener) {
        mOnDeleteClickListener = listener;
    }

    void onDeleteClick() {
        if (mOnDeleteClickListener != null) {
            mOnDeleteClickListener.onDeleteClick();
        }
    }

    public boolean isSelected() {
        return mSelected;
    }

    public void setSelected(boolean selected) {
        mSelected = selected;
    }

    /** The box before rotation. */
    public RectF getDrawRect() {
        float halfW = mWidth * mScale / 2, halfH = mHeight * mScale / 2;
        return new RectF(mCenterX - halfW, mCenterY - halfH, mCenterX + halfW, mCenterY + halfH);
    }

    public void draw(Canvas canvas) {
        RectF r = getDrawRect();
        canvas.save();
        canvas.rotate(mRotation, mCenterX, mCenterY);
        mContent.setBounds((int) r.left, (int) r.top, (int) r.right, (int) r.bottom);
        mContent.draw(canvas);
        if (mSelected) {
            canvas.drawRect(r, mFramePaint);
            drawHandle(canvas, mDeleteHandle, r.left, r.top);
            drawHandle(canvas, mRotateHandle, r.right, r.bottom);
        }
        canvas.restore();
    }

    private void drawHandle(Canvas canvas, Drawable handle, float x, float y) {
        handle.setBounds((int) (x - mHandleRadius), (int) (y - mHandleRadius), (int) (x + mHandleRadius), (int) (y + mHandleRadius));
        handle.draw(canvas);
    }

    /** What a touch at (x, y) grabs: a handle (only while selected), the sticker, or nothing. */
    public int getHit(float x, float y) {
        float[] p = {x, y};
        Matrix m = new Matrix();
        m.setRotate(-mRotation, mCenterX, mCenterY);
        m.mapPoints(p);
        RectF r = getDrawRect();
        if (mSelected) {
            if (Math.hypot(p[0] - r.left, p[1] - r.top) <= mHandleRadius * 1.5) return DELETE;
            if (Math.hypot(p[0] - r.right, p[1] - r.bottom) <= mHandleRadius * 1.5) return GROW;
        }
        return r.contains(p[0], p[1]) ? MOVE : NONE;
    }

    public void moveBy(float dx, float dy) {
        mCenterX += dx;
        mCenterY += dy;
    }

    /** The rotate handle went from (fromX, fromY) to (x, y): scale by the change of its distance
     *  to the centre and turn by the change of its angle around it. */
    public void growTo(float fromX, float fromY, float x, float y) {
        double d0 = Math.hypot(fromX - mCenterX, fromY - mCenterY);
        double d1 = Math.hypot(x - mCenterX, y - mCenterY);
        if (d0 > 0) {
            mScale = (float) Math.max(MIN_SCALE, Math.min(MAX_SCALE, mScale * d1 / d0));
        }
        mRotation += (float) Math.toDegrees(Math.atan2(y - mCenterY, x - mCenterX) - Math.atan2(fromY - mCenterY, fromX - mCenterX));
    }
}
