// Stand-in for MPAndroidChart 3.0.3 data.DataSet: a labelled list of entries with its colour and value text settings.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

public abstract class DataSet<T extends Entry> implements IDataSet<T> {
    protected List<T> mValues;
    protected final String mLabel;
    protected int mColor = Color.rgb(140, 234, 255);
    protected float mValueTextSize = 10f;
    protected boolean mDrawIcons = true;
    protected IValueFormatter mValueFormatter;

    public DataSet(List<T> values, String label) {
        mValues = values == null ? new ArrayList<T>() : values;
        mLabel = label;
    }

    public void setValues(List<T> values) { mValues = values; }

    public List<T> getValues() { return mValues; }

    public String getLabel() { return mLabel; }

    public void setColor(int color) { mColor = color; }

    @Override
    public int getColor() { return mColor; }

    public void setDrawIcons(boolean enabled) { mDrawIcons = enabled; }

    public void setValueTextSize(float size) { mValueTextSize = size; }

    @Override
    public float getValueTextSize() { return mValueTextSize; }

    public void setValueFormatter(IValueFormatter f) { mValueFormatter = f; }

    @Override
    public IValueFormatter getValueFormatter() {
        // The default here is String.format with one decimal and no grouping (1234.5);
        // MPAndroidChart's default formatter also keeps one decimal but groups thousands
        // (1,234.5).
        return mValueFormatter != null ? mValueFormatter : (value, entry, i, vph) -> String.format("%.1f", value);
    }

    @Override
    public int getEntryCount() { return mValues.size(); }

    @Override
    public T getEntryForIndex(int index) { return mValues.get(index); }
}
