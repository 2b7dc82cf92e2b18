// Stand-in for MPAndroidChart 3.0.3 interfaces.datasets.ILineDataSet.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

/**
 * Empty here; MPAndroidChart's version declares line getters such as getMode.
 */
public interface ILineDataSet extends IDataSet<Entry> {
}
