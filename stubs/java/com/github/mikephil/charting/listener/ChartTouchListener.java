// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting, served only from JitPack): plain
// charts that hold the data they are given and draw it simply.
package com.github.mikephil.charting.listener;

import com.github.mikephil.charting.highlight.Highlight;

/** Remembers the last value selected by touch, so a second tap on it deselects it. */
public class ChartTouchListener {
    private Highlight lastHighlighted;

    public void setLastHighlighted(Highlight highlight) {
        lastHighlighted = highlight;
    }

    public Highlight getLastHighlighted() {
        return lastHighlighted;
    }
}
