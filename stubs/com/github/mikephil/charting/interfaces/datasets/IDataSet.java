// Stand-in for MPAndroidChart 3.0.3 interfaces.datasets.IDataSet: read side of a data set.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;

public interface IDataSet<T extends Entry> {
    int getEntryCount();

    T getEntryForIndex(int index);

    int getColor();

    float getValueTextSize();

    IValueFormatter getValueFormatter();
}
