// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting, served only from JitPack): plain
// charts that hold the data they are given and draw it simply.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

/**
 * A bar an entry, barWidth x units wide and centred on its x (shifted per set when grouped);
 * a stacked entry's values are drawn one on another, each in its colour. A selected bar is
 * shaded.
 */
public class BarChart extends BarLineChartBase<BarData> {
    private boolean drawBarShadow;
    private boolean drawValueAboveBar = true;
    private float groupSpace;
    private float barSpace;
    private boolean grouped;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawBarShadow(boolean enabled) {
        drawBarShadow = enabled;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        drawValueAboveBar = enabled;
    }

    /** Places the sets' bars of one x side by side, barSpace apart, groups groupSpace apart. */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        this.groupSpace = groupSpace;
        this.barSpace = barSpace;
        grouped = true;
        invalidate();
    }

    @Override
    public void setData(BarData data) {
        grouped = false;
        super.setData(data);
    }

    private float barLeft(int setIndex, Entry e) {
        float width = data.getBarWidth();
        int sets = data.getDataSetCount();
        if (!grouped || sets < 2) return e.getX() - width / 2f;
        float groupWidth = sets * (width + barSpace);
        return e.getX() - groupWidth / 2f + setIndex * (width + barSpace) + barSpace / 2f;
    }

    @Override
    protected void drawSets(Canvas canvas) {
        paint.setStyle(Paint.Style.FILL);
        Highlight[] highlighted = getHighlighted();
        for (int s = 0; s < data.getDataSetCount(); s++) {
            IBarDataSet set = data.getDataSets().get(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float left = toPixelX(barLeft(s, e)), right = toPixelX(barLeft(s, e) + data.getBarWidth());
                float base = 0f;
                float[] values = e.getYVals() == null ? new float[]{e.getY()} : e.getYVals();
                for (int k = 0; k < values.length; k++) {
                    paint.setColor(set.getColor(k));
                    canvas.drawRect(left, toPixelY(base + values[k]), right, toPixelY(base), paint);
                    base += values[k];
                }
                if (highlighted != null) {
                    for (Highlight h : highlighted) {
                        if (h.getDataSetIndex() == s && h.getX() == e.getX()) {
                            int alpha = set instanceof BarDataSet ? ((BarDataSet) set).getHighLightAlpha() : 120;
                            paint.setColor(Color.argb(alpha, 0, 0, 0));
                            canvas.drawRect(left, toPixelY(base), right, toPixelY(0f), paint);
                        }
                    }
                }
            }
        }
    }

    @Override
    protected float top(Entry e) {
        return e.getY();
    }
}
