// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting, served only from JitPack): plain
// charts that hold the data they are given and draw it simply.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

/** The lines of a LineChart. */
public class LineData extends ChartData<ILineDataSet> {
    public LineData() {
        super(new ArrayList<>());
    }

    public LineData(List<ILineDataSet> dataSets) {
        super(dataSets);
    }
}
