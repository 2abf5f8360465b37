// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting, served only from JitPack): plain
// charts that hold the data they are given and draw it simply.
package com.github.mikephil.charting.components;

/** A chart's legend (not drawn by this stand-in). */
public class Legend extends ComponentBase {
}
