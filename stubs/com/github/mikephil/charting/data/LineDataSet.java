// Stand-in for MPAndroidChart 3.0.3 data.LineDataSet: points joined by a line, with circles.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineDataSet extends DataSet<Entry> implements ILineDataSet {
    int mCircleColor = 0xFF8CEAFF;
    float mLineWidth = 2.5f, mCircleRadius = 4f;
    boolean mDrawCircleHole = true;
    float[] mDash;

    public LineDataSet(List<Entry> values, String label) {
        super(values, label);
    }

    public void setCircleColor(int color) { mCircleColor = color; }

    public void setLineWidth(float width) { mLineWidth = width; }

    public void setCircleRadius(float radius) { mCircleRadius = radius; }

    public void setDrawCircleHole(boolean enabled) { mDrawCircleHole = enabled; }

    /**
     * The phase is dropped in this stub, while the library passes it to its DashPathEffect.
     */
    public void enableDashedLine(float lineLength, float spaceLength, float phase) {
        mDash = new float[]{lineLength, spaceLength};
    }
}
