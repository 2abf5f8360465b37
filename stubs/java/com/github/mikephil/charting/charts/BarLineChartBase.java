// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting, served only from JitPack): plain
// charts that hold the data they are given and draw it simply.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

/**
 * A chart with an x axis and a left and right y axis: values map linearly onto the content area,
 * x labels go along the bottom, limit lines across.
 */
public abstract class BarLineChartBase<T extends ChartData<?>> extends Chart<T> {
    protected final XAxis xAxis = new XAxis();
    protected final YAxis axisLeft = new YAxis();
    protected final YAxis axisRight = new YAxis();
    /**
     * Drag, scale, pinch zoom, double-tap zoom, borders and grid background are stored but never
     * read here, so this chart neither pans, zooms nor draws them, unlike the library.
     */
    private boolean dragEnabled = true;
    private boolean scaleEnabled = true;
    private boolean drawBorders;
    private boolean drawGridBackground;
    private boolean pinchZoom;
    private boolean doubleTapToZoom = true;
    protected float xMin, xMax, yMin, yMax;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public boolean isDragEnabled() {
        return dragEnabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public boolean isScaleEnabled() {
        return scaleEnabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        drawBorders = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        doubleTapToZoom = enabled;
    }

    /** The chart is never zoomed (it does not scale), so there is nothing to reset. */
    public void fitScreen() {
        invalidate();
    }

    /** The y value of an entry as drawn (a stacked bar's top). */
    protected float top(Entry e) {
        return e.getY();
    }

    private void computeRanges() {
        float dxMin = Float.MAX_VALUE, dxMax = -Float.MAX_VALUE, dyMin = 0f, dyMax = -Float.MAX_VALUE;
        for (IDataSet<?> set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                dxMin = Math.min(dxMin, e.getX());
                dxMax = Math.max(dxMax, e.getX());
                dyMin = Math.min(dyMin, top(e));
                dyMax = Math.max(dyMax, top(e));
            }
        }
        if (dxMin > dxMax) { dxMin = 0f; dxMax = 1f; }
        if (dyMax < dyMin) dyMax = dyMin + 1f;
        float[] x = xAxis.range(dxMin, dxMax);
        xMin = x[0];
        xMax = x[1];
        YAxis y = axisLeft.isEnabled() || !axisRight.isEnabled() ? axisLeft : axisRight;
        float[] r = y.range(dyMin, dyMax + (dyMax - dyMin) * y.getSpaceTop() / 100f);
        yMin = r[0];
        yMax = r[1];
    }

    protected float toPixelX(float x) {
        return content.left + (x - xMin) / (xMax - xMin) * content.width();
    }

    protected float toPixelY(float y) {
        return content.bottom - (y - yMin) / (yMax - yMin) * content.height();
    }

    @Override
    protected void drawData(Canvas canvas) {
        computeRanges();
        paint.setStyle(Paint.Style.STROKE);
        // Only the left axis's limit lines are drawn, each label at the left just below its line
        // whatever its label position, while the library honours the position.
        for (LimitLine line : axisLeft.getLimitLines()) {
            paint.setColor(line.getLineColor());
            paint.setStrokeWidth(line.getLineWidth());
            paint.setPathEffect(line.getDash() == null ? null : new DashPathEffect(line.getDash(), 0f));
            float y = toPixelY(line.getLimit());
            canvas.drawLine(content.left, y, content.right, y, paint);
            paint.setPathEffect(null);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(line.getTextColor());
            paint.setTextSize(sp(line.getTextSize()));
            paint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(line.getLabel(), content.left, y + paint.getTextSize(), paint);
            paint.setStyle(Paint.Style.STROKE);
        }
        drawSets(canvas);
        paint.setStyle(Paint.Style.FILL);
        // X labels always go along the bottom, whatever the axis position, and no y labels or grid
        // lines are drawn, unlike the library.
        if (xAxis.isEnabled() && xAxis.isDrawLabelsEnabled()) {
            paint.setColor(xAxis.getTextColor());
            paint.setTextSize(sp(xAxis.getTextSize()));
            paint.setTextAlign(Paint.Align.CENTER);
            int count = Math.max(2, xAxis.getLabelCount());
            for (int i = 0; i < count; i++) {
                float x = xMin + (xMax - xMin) * i / (count - 1);
                canvas.drawText(xAxis.getFormattedLabel(x), toPixelX(x), content.bottom + paint.getTextSize() + 4, paint);
            }
        }
    }

    /** Draws the sets themselves. */
    protected abstract void drawSets(Canvas canvas);

    @Override
    protected float[] markerPosition(Entry e, Highlight h) {
        return new float[]{toPixelX(e.getX()), toPixelY(top(e))};
    }

    @Override
    protected Highlight highlightAt(float x, float y) {
        // The entry nearest by x pixel alone wins and the tap's y is ignored, whereas the library
        // also weighs the distance in y.
        Highlight best = null;
        float bestDistance = Float.MAX_VALUE;
        for (int s = 0; s < data.getDataSetCount(); s++) {
            IDataSet<?> set = data.getDataSets().get(s);
            if (!set.isHighlightEnabled()) continue;
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float d = Math.abs(toPixelX(e.getX()) - x);
                if (d < bestDistance) {
                    bestDistance = d;
                    best = new Highlight(e.getX(), e.getY(), s);
                }
            }
        }
        return best;
    }
}
