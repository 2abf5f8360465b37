// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting, served only from JitPack): plain
// charts that hold the data they are given and draw it simply.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

import java.util.Collections;

/** The one slice set of a PieChart. */
public class PieData extends ChartData<IPieDataSet> {
    public PieData(IPieDataSet dataSet) {
        super(Collections.singletonList(dataSet));
    }

    /** A slice is highlighted by its index, which stands as its x. */
    @Override
    public Entry getEntryForHighlight(int dataSetIndex, float x) {
        if (dataSetIndex != 0 || dataSets.isEmpty() || x < 0 || x >= dataSets.get(0).getEntryCount()) return null;
        return dataSets.get(0).getEntryForIndex((int) x);
    }
}
