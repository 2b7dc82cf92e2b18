// Stand-in for MPAndroidChart 3.0.3 charts.BarLineChartBase (with the Chart base folded in): a View
// that holds ChartData and its x / left / right axes, draws axes, grid, limit lines, labels and the
// data (drawData in the subclass), shows the no-data text when empty, and reports tapped points.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {
    protected T mData;
    protected final XAxis mXAxis = new XAxis();
    /**
     * Nothing draws the right axis here, though the library draws it by default. It only gets the
     * same bounds as the left axis.
     */
    protected final YAxis mAxisLeft = new YAxis(), mAxisRight = new YAxis();
    private Description mDescription = new Description();
    /**
     * The legend is kept for its getter but is never drawn, unlike in the library.
     */
    private final Legend mLegend = new Legend();
    private String mNoDataText = "No chart data available.";
    private OnChartValueSelectedListener mSelectionListener;
    private final float[] mExtraOffsets = new float[4];
    protected final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected int mMaxVisibleCount = 100;
    protected float mScaleX = 1f;
    /**
     * These gesture and marker flags are only stored. The view here reacts to taps alone, while
     * the library's touch listener drags and zooms according to them.
     */
    private boolean mDragEnabled = true, mScaleXEnabled = true, mScaleYEnabled = true, mPinchZoom, mDrawMarkers = true, mDoubleTapZoom = true;
    private float mDragOffsetX;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(T data) {
        mData = data;
        notifyDataSetChanged();
    }

    public T getData() { return mData; }

    public void clear() {
        mData = null;
        invalidate();
    }

    /** Re-reads the data's bounds into the axes and redraws. */
    public void notifyDataSetChanged() {
        if (mData != null) {
            mXAxis.calculate(mData.getXMin(), mData.getXMax());
            mAxisLeft.calculate(Math.min(0, mData.getYMin()), mData.getYMax());
            mAxisRight.calculate(Math.min(0, mData.getYMin()), mData.getYMax());
        }
        invalidate();
    }

    public void setNoDataText(String text) { mNoDataText = text; }

    public Description getDescription() { return mDescription; }

    public void setDescription(Description d) { mDescription = d; }

    public Legend getLegend() { return mLegend; }

    public XAxis getXAxis() { return mXAxis; }

    public YAxis getAxisLeft() { return mAxisLeft; }

    public YAxis getAxisRight() { return mAxisRight; }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) { mSelectionListener = l; }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        mExtraOffsets[0] = left;
        mExtraOffsets[1] = top;
        mExtraOffsets[2] = right;
        mExtraOffsets[3] = bottom;
    }

    public void setMaxVisibleValueCount(int count) { mMaxVisibleCount = count; }

    public void setDragEnabled(boolean enabled) { mDragEnabled = enabled; }

    public void setScaleEnabled(boolean enabled) { mScaleXEnabled = mScaleYEnabled = enabled; }

    public void setScaleXEnabled(boolean enabled) { mScaleXEnabled = enabled; }

    public void setScaleYEnabled(boolean enabled) { mScaleYEnabled = enabled; }

    public void setPinchZoom(boolean enabled) { mPinchZoom = enabled; }

    public void setDrawMarkers(boolean enabled) { mDrawMarkers = enabled; }

    public void setDoubleTapToZoomEnabled(boolean enabled) { mDoubleTapZoom = enabled; }

    public void setDragOffsetX(float offset) { mDragOffsetX = offset; }

    /** Kept as a factor only; the whole x range is always drawn. */
    public void zoom(float scaleX, float scaleY, float x, float y) { mScaleX *= scaleX; }

    /** No animation: the data is drawn at once. */
    public void animateX(int durationMillis) { invalidate(); }

    protected float px(float x) {
        RectF c = mViewPortHandler.contentRect;
        return c.left + (x - mXAxis.mAxisMinimum) / (mXAxis.mAxisMaximum - mXAxis.mAxisMinimum) * c.width();
    }

    protected float py(float y) {
        RectF c = mViewPortHandler.contentRect;
        return c.bottom - (y - mAxisLeft.mAxisMinimum) / (mAxisLeft.mAxisMaximum - mAxisLeft.mAxisMinimum) * c.height();
    }

    protected abstract void drawData(Canvas canvas);

    @Override
    protected void onDraw(Canvas canvas) {
        float d = getResources().getDisplayMetrics().density;
        mPaint.setTextSize(10 * d);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setPathEffect(null);
        if (mData == null || mData.getDataSetCount() == 0) {
            mPaint.setColor(Color.rgb(247, 189, 51));
            mPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mPaint);
            return;
        }
        // The margins are fixed at 30, 15, 15 and 20 dp plus the extra offsets. The library sizes
        // them from the axis labels and the legend.
        mViewPortHandler.contentRect.set(30 * d + mExtraOffsets[0] * d, 15 * d + mExtraOffsets[1] * d,
                getWidth() - 15 * d - mExtraOffsets[2] * d, getHeight() - 20 * d - mExtraOffsets[3] * d);
        RectF c = mViewPortHandler.contentRect;
        // left axis: grid lines and labels
        if (mAxisLeft.isEnabled()) {
            int n = mAxisLeft.getLabelCount();
            for (int i = 0; i < n; i++) {
                float v = mAxisLeft.mAxisMinimum + (mAxisLeft.mAxisMaximum - mAxisLeft.mAxisMinimum) * i / (n - 1);
                if (mAxisLeft.isDrawGridLinesEnabled()) {
                    mPaint.setColor(mAxisLeft.getGridColor());
                    mPaint.setStrokeWidth(1);
                    canvas.drawLine(c.left, py(v), c.right, py(v), mPaint);
                }
                mPaint.setColor(Color.DKGRAY);
                mPaint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(mAxisLeft.getValueFormatter().getFormattedValue(v, mAxisLeft), c.left - 4 * d, py(v) + 4 * d, mPaint);
            }
            mPaint.setColor(mAxisLeft.getAxisLineColor());
            mPaint.setStrokeWidth(mAxisLeft.getAxisLineWidth());
            canvas.drawLine(c.left, c.top, c.left, c.bottom, mPaint);
            for (LimitLine l : mAxisLeft.getLimitLines()) {
                // Every limit line is drawn red and without its label. The library uses each
                // LimitLine's own colour, width and label.
                mPaint.setColor(Color.RED);
                canvas.drawLine(c.left, py(l.getLimit()), c.right, py(l.getLimit()), mPaint);
            }
        }
        // x axis: line and one label per granularity step
        if (mXAxis.isEnabled()) {
            mPaint.setColor(mXAxis.getAxisLineColor());
            mPaint.setStrokeWidth(mXAxis.getAxisLineWidth());
            canvas.drawLine(c.left, c.bottom, c.right, c.bottom, mPaint);
            mPaint.setColor(Color.DKGRAY);
            mPaint.setTextAlign(Paint.Align.CENTER);
            float step = Math.max(mXAxis.getGranularity(), (mXAxis.mAxisMaximum - mXAxis.mAxisMinimum) / mXAxis.getLabelCount());
            for (float x = (float) Math.ceil(mXAxis.mAxisMinimum); x <= mXAxis.mAxisMaximum; x += step) {
                canvas.drawText(mXAxis.getValueFormatter().getFormattedValue(x, mXAxis), px(x), c.bottom + 14 * d, mPaint);
            }
        }
        drawData(canvas);
        // value labels
        int count = 0;
        for (IDataSet<? extends Entry> set : mData.getDataSets()) count += set.getEntryCount();
        // The library compares the count with this limit times the zoom's x scale. Here mScaleX is
        // not used, so zoom() does not let more value labels show.
        if (count < mMaxVisibleCount) {
            mPaint.setColor(Color.DKGRAY);
            mPaint.setTextAlign(Paint.Align.CENTER);
            for (int s = 0; s < mData.getDataSetCount(); s++) {
                IDataSet<? extends Entry> set = mData.getDataSetByIndex(s);
                mPaint.setTextSize((mData.getValueTextSize() > 0 ? mData.getValueTextSize() : set.getValueTextSize()) * d);
                for (int i = 0; i < set.getEntryCount(); i++) {
                    Entry e = set.getEntryForIndex(i);
                    canvas.drawText(set.getValueFormatter().getFormattedValue(e.getY(), e, s, mViewPortHandler), px(e.getX()), py(e.getY()) - 5 * d, mPaint);
                }
            }
        }
        if (mDescription.isEnabled() && mDescription.getText() != null) {
            mPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(mDescription.getText(), c.right, getHeight() - 4 * d, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) return true;
        if (event.getActionMasked() != MotionEvent.ACTION_UP || mSelectionListener == null) return super.onTouchEvent(event);
        Entry best = null;
        int bestSet = 0;
        // Only the x distance counts, within 40 dp, and no highlight is drawn. The library also
        // marks the chosen value on the chart.
        float bestDist = 40 * getResources().getDisplayMetrics().density;
        if (mData != null && mData.isHighlightEnabled()) {
            for (int s = 0; s < mData.getDataSetCount(); s++) {
                IDataSet<? extends Entry> set = mData.getDataSetByIndex(s);
                for (int i = 0; i < set.getEntryCount(); i++) {
                    Entry e = set.getEntryForIndex(i);
                    float dist = Math.abs(px(e.getX()) - event.getX());
                    if (dist < bestDist) {
                        bestDist = dist;
                        best = e;
                        bestSet = s;
                    }
                }
            }
        }
        if (best != null) mSelectionListener.onValueSelected(best, new Highlight(best.getX(), best.getY(), bestSet));
        else mSelectionListener.onNothingSelected();
        return true;
    }
}
