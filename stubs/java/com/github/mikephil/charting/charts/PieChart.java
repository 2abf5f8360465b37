// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting, served only from JitPack): plain
// charts that hold the data they are given and draw it simply.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;
import com.github.mikephil.charting.utils.Utils;

/**
 * A slice an entry, its angle its share of the total, clockwise from the rotation angle; a hole
 * of holeRadius percent in the middle. A selected slice is drawn pulled out by its set's selectionShift. With
 * percent values on, the value labels show each slice's percentage.
 */
public class PieChart extends Chart<PieData> {
    private int holeColor = Color.WHITE;
    private float holeRadius = 50f;
    private float transparentCircleRadius = 55f;
    private boolean usePercentValues;
    private boolean drawEntryLabels = true;
    private float rotationAngle = 270f;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    public float getHoleRadius() {
        return holeRadius;
    }

    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    public void setTransparentCircleRadius(float percent) {
        // Only stored: this stub never draws the translucent ring around the hole that the library
        // draws out to this radius.
        transparentCircleRadius = percent;
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public void setDrawEntryLabels(boolean enabled) {
        // Only stored: this stub draws no entry labels on the slices, while the library draws them
        // when this is on.
        drawEntryLabels = enabled;
    }

    /** Turns the pie from one angle to another; drawn at the end angle (no animation). */
    public void spin(int durationMillis, float fromAngle, float toAngle, Easing.EasingFunction easing) {
        rotationAngle = toAngle;
        invalidate();
    }

    private IPieDataSet set() {
        return data.getDataSetCount() == 0 ? null : data.getDataSets().get(0);
    }

    private float total(IPieDataSet set) {
        float total = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) total += Math.abs(set.getEntryForIndex(i).getY());
        return total;
    }

    private float radius() {
        return Math.min(content.width(), content.height()) / 2f;
    }

    @Override
    protected void drawData(Canvas canvas) {
        IPieDataSet set = set();
        if (set == null) return;
        float total = total(set);
        if (total <= 0f) return;
        float r = radius(), cx = content.centerX(), cy = content.centerY();
        Highlight[] highlighted = getHighlighted();
        ValueFormatter formatter = data.getValueFormatter();
        float angle = rotationAngle;
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = Math.abs(set.getEntryForIndex(i).getY()) / total * 360f;
            boolean selected = false;
            if (highlighted != null) for (Highlight h : highlighted) selected |= (int) h.getX() == i;
            float shift = !selected ? 0f : set instanceof PieDataSet ? Utils.convertDpToPixel(((PieDataSet) set).getSelectionShift()) : r * 0.05f;
            double mid = Math.toRadians(angle + sweep / 2f);
            float dx = (float) Math.cos(mid) * shift, dy = (float) Math.sin(mid) * shift;
            paint.setColor(set.getColor(i));
            canvas.drawArc(new RectF(cx - r + dx, cy - r + dy, cx + r + dx, cy + r + dy), angle, sweep, true, paint);
            if (set.isDrawValuesEnabled()) {
                float value = usePercentValues ? Math.abs(set.getEntryForIndex(i).getY()) / total * 100f : set.getEntryForIndex(i).getY();
                String text = formatter != null ? formatter.getFormattedValue(value) : String.valueOf(value);
                float tr = r * (1f + holeRadius / 100f) / 2f;
                DataSet<?> values = set instanceof DataSet ? (DataSet<?>) set : null;
                paint.setColor(values != null ? values.getValueTextColor() : Color.WHITE);
                paint.setTextSize(sp(values != null ? values.getValueTextSize() : 12f));
                paint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(text, cx + (float) Math.cos(mid) * tr, cy + (float) Math.sin(mid) * tr, paint);
            }
            angle += sweep;
        }
        paint.setColor(holeColor);
        canvas.drawCircle(cx, cy, r * holeRadius / 100f, paint);
    }

    /**
     * Always the pie's centre in this stub, whereas the library places the marker at the
     * highlighted slice, out from the centre at that slice's mid angle.
     */
    @Override
    protected float[] markerPosition(Entry e, Highlight h) {
        return new float[]{content.centerX(), content.centerY()};
    }

    /** The slice under the touch, by its angle; the hole and outside the pie select nothing. */
    @Override
    protected Highlight highlightAt(float x, float y) {
        IPieDataSet set = set();
        if (set == null || total(set) <= 0f) return null;
        float dx = x - content.centerX(), dy = y - content.centerY();
        double distance = Math.hypot(dx, dy);
        if (distance > radius() || distance < radius() * holeRadius / 100f) return null;
        float touchAngle = (float) ((Math.toDegrees(Math.atan2(dy, dx)) - rotationAngle) % 360 + 720) % 360;
        float total = total(set), angle = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            angle += Math.abs(set.getEntryForIndex(i).getY()) / total * 360f;
            if (touchAngle <= angle) return new Highlight(i, set.getEntryForIndex(i).getY(), 0);
        }
        return null;
    }
}
