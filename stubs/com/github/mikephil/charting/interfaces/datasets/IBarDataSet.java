// Stand-in for MPAndroidChart 3.0.3 interfaces.datasets.IBarDataSet.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;

/**
 * Empty here; MPAndroidChart's version declares bar getters such as isStacked.
 */
public interface IBarDataSet extends IDataSet<BarEntry> {
}
