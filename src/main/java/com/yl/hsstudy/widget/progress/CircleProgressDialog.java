/*
 * Builds its content in code: a RingView and a centred white TextView, both 100dp square, stacked
 * in a FrameLayout so the percentage sits inside the ring. setProgress clamps the value, stores it
 * in the ring, updates the text and invalidates the ring. The ring's onDraw then paints a faint
 * full circle and a blue arc over it from the top. The call at the end of the constructor shows 0%
 * before any update arrives.
 */
package com.yl.hsstudy.widget.progress;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Upload progress: a ring that fills from 0 to 100 with the percentage in its middle. It cannot be
 * closed by a touch outside; back cancels it, and a host that is a DialogInterface.OnCancelListener
 * (the screens' base activity) is told, so the upload can be stopped.
 */
public class CircleProgressDialog extends Dialog {

    private final RingView mRing;
    private final TextView mTvProgress;

    public CircleProgressDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = context.getResources().getDisplayMetrics().density;
        int size = (int) (100 * density);
        FrameLayout root = new FrameLayout(context);
        // The stroke width is 6dp in pixels, e.g. 12px at density 2.
        mRing = new RingView(context, 6 * density);
        root.addView(mRing, new FrameLayout.LayoutParams(size, size));
        mTvProgress = new TextView(context);
        mTvProgress.setTextColor(Color.WHITE);
        mTvProgress.setGravity(Gravity.CENTER);
        root.addView(mTvProgress, new FrameLayout.LayoutParams(size, size));
        setContentView(root);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        setCanceledOnTouchOutside(false);
        // A context that is not an OnCancelListener gets no listener, so back just closes the
        // dialog.
        if (context instanceof DialogInterface.OnCancelListener) {
            setOnCancelListener((DialogInterface.OnCancelListener) context);
        }
        setProgress(0);
    }

    /**
     * Percent done, 0 to 100.
     */
    public void setProgress(float progress) {
        // Clamping keeps the arc within one full turn; the text drops the fraction, e.g. 42.9
        // shows 42%.
        mRing.mProgress = Math.max(0, Math.min(100, progress));
        mTvProgress.setText((int) mRing.mProgress + "%");
        mRing.invalidate();
    }

    private static class RingView extends View {
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF mOval = new RectF();
        private float mProgress;

        RingView(Context context, float stroke) {
            super(context);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(stroke);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // The stroke is centred on the oval's edge, so insetting the oval by half its width
            // keeps the whole ring inside the view.
            float half = mPaint.getStrokeWidth() / 2;
            mOval.set(half, half, getWidth() - half, getHeight() - half);
            mPaint.setColor(0x66FFFFFF);
            canvas.drawArc(mOval, 0, 360, false, mPaint);
            mPaint.setColor(Color.parseColor("#3C9BFF"));
            // An angle of -90 degrees is the top; 25 percent sweeps 90 degrees clockwise, to the
            // right side.
            canvas.drawArc(mOval, -90, 360 * mProgress / 100f, false, mPaint);
        }
    }
}
