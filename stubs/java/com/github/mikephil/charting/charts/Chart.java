// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting, served only from JitPack): plain
// charts that hold the data they are given and draw it simply.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.Utils;

/**
 * A chart view: holds its data, draws it in the content area (the view less its offsets), and on a
 * tap selects the value under the finger, tells the listener and draws the marker there.
 */
public abstract class Chart<T extends ChartData<?>> extends View {
    protected T data;
    /**
     * The description and legend are kept for callers but never drawn here, while the library
     * draws both.
     */
    protected final Description description = new Description();
    protected final Legend legend = new Legend();
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final RectF content = new RectF();
    private final ChartTouchListener touchListener = new ChartTouchListener();
    private String noDataText = "No chart data available.";
    private IMarker marker;
    private OnChartValueSelectedListener selectionListener;
    private Highlight[] highlighted;
    private boolean highlightPerTap = true;
    private boolean highlightPerDrag = true;
    private float extraLeft, extraTop, extraRight, extraBottom;
    private float[] viewPortOffsets;

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(T data) {
        this.data = data;
        highlighted = null;
        invalidate();
    }

    public T getData() {
        return data;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public IMarker getMarker() {
        return marker;
    }

    public void setMarker(IMarker marker) {
        this.marker = marker;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        selectionListener = listener;
    }

    public ChartTouchListener getOnTouchListener() {
        return touchListener;
    }

    public boolean isHighlightPerTapEnabled() {
        return highlightPerTap;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTap = enabled;
    }

    public boolean isHighlightPerDragEnabled() {
        return highlightPerDrag;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        highlightPerDrag = enabled;
    }

    public Highlight[] getHighlighted() {
        return highlighted;
    }

    public void highlightValue(Highlight highlight) {
        highlightValue(highlight, false);
    }

    /** Selects the value (null clears the selection); with callListener, the listener is told. */
    public void highlightValue(Highlight highlight, boolean callListener) {
        Entry e = highlight == null || data == null ? null : data.getEntryForHighlight(highlight.getDataSetIndex(), highlight.getX());
        highlighted = e == null ? null : new Highlight[]{highlight};
        touchListener.setLastHighlighted(e == null ? null : highlight);
        if (callListener && selectionListener != null) {
            if (e == null) selectionListener.onNothingSelected();
            else selectionListener.onValueSelected(e, highlight);
        }
        invalidate();
    }

    public void highlightValues(Highlight[] highlights) {
        highlighted = highlights == null || highlights.length == 0 ? null : highlights;
        invalidate();
    }

    public void setExtraLeftOffset(float dp) {
        extraLeft = Utils.convertDpToPixel(dp);
    }

    public void setExtraTopOffset(float dp) {
        extraTop = Utils.convertDpToPixel(dp);
    }

    public void setExtraRightOffset(float dp) {
        extraRight = Utils.convertDpToPixel(dp);
    }

    public void setExtraBottomOffset(float dp) {
        extraBottom = Utils.convertDpToPixel(dp);
    }

    /** Fixes the content area's distance from the view's edges, in pixels. */
    public void setViewPortOffsets(float left, float top, float right, float bottom) {
        viewPortOffsets = new float[]{left, top, right, bottom};
    }

    /** The least distance, in dp, of the content area from the view's edges. */
    public float getMinOffset() {
        return 15f;
    }

    /** Data is read afresh on each draw: nothing to recompute. */
    public void notifyDataSetChanged() {
        invalidate();
    }

    /** Animations are not played: the chart is drawn at its end state. */
    public void animateY(int durationMillis) {
        invalidate();
    }

    public void animateY(int durationMillis, Easing.EasingFunction easing) {
        invalidate();
    }

    protected float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null) {
            paint.setColor(Color.rgb(247, 189, 51));
            paint.setTextSize(sp(12));
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        if (viewPortOffsets != null) {
            content.set(viewPortOffsets[0], viewPortOffsets[1], getWidth() - viewPortOffsets[2], getHeight() - viewPortOffsets[3]);
        } else {
            float min = Utils.convertDpToPixel(getMinOffset());
            content.set(min + extraLeft, min + extraTop, getWidth() - min - extraRight, getHeight() - min - extraBottom);
        }
        drawData(canvas);
        if (marker != null && highlighted != null) {
            for (Highlight h : highlighted) {
                Entry e = data.getEntryForHighlight(h.getDataSetIndex(), h.getX());
                if (e == null) continue;
                float[] pos = markerPosition(e, h);
                marker.refreshContent(e, h);
                marker.draw(canvas, pos[0], pos[1]);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data == null || !highlightPerTap) return super.onTouchEvent(event);
        // Only a lifted finger selects, so highlightPerDrag is stored but unused, and there is
        // none of the library's drag or zoom handling.
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            Highlight h = highlightAt(event.getX(), event.getY());
            Highlight last = touchListener.getLastHighlighted();
            boolean same = h != null && last != null && last.getX() == h.getX() && last.getDataSetIndex() == h.getDataSetIndex();
            highlightValue(same ? null : h, true);
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /** Draws the data sets in the content area. */
    protected abstract void drawData(Canvas canvas);

    /** Where on the view the entry is drawn, for its marker. */
    protected abstract float[] markerPosition(Entry e, Highlight h);

    /** The value under a touch, or null. */
    protected abstract Highlight highlightAt(float x, float y);
}
