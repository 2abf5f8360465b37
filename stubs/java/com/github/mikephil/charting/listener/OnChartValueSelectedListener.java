// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting, served only from JitPack): plain
// charts that hold the data they are given and draw it simply.
package com.github.mikephil.charting.listener;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

/** Told when the user selects a value of a chart, or taps where there is none. */
public interface OnChartValueSelectedListener {
    void onValueSelected(Entry e, Highlight h);

    void onNothingSelected();
}
