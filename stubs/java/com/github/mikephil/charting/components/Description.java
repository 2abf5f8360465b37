// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting, served only from JitPack): plain
// charts that hold the data they are given and draw it simply.
package com.github.mikephil.charting.components;

/** A chart's description text (not drawn by this stand-in). */
public class Description extends ComponentBase {
}
