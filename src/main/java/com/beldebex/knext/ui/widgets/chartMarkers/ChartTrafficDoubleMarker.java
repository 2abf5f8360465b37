/*
 * Chart tooltip that shows received and transmitted values plus a date for the highlighted point,
 * inside a bubble whose arrow is moved to point at it. The entry's x is used as one shared index
 * into both coordinate lists, and the entry's own y is never read. setNewData swaps the period,
 * lists and formatters so one marker can be reused when the chart data changes. draw positions and
 * paints the view itself.
 */
package com.beldebex.knext.ui.widgets.chartMarkers;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daasuu.bl.BubbleLayout;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.beldebex.knext.R;
import com.beldebex.knext.managers.DataServiceManager;
import com.beldebex.knext.managers.StatisticManager;

import java.util.List;

public class ChartTrafficDoubleMarker extends MarkerView {
    @BindView(R.id.tvRxTrafficTitle)
    TextView tvRxTrafficTitle;

    @BindView(R.id.tvTxTrafficTitle)
    TextView tvTxTrafficTitle;

    @BindView(R.id.tvTrafficData)
    TextView tvChartDate;

    @BindView(R.id.blRoot)
    BubbleLayout blRoot;

    private StatisticManager.Companion.Period intervalOfData;
    private ValueFormatter rxValueFormatter;
    private ValueFormatter txValueFormatter;
    private List<DataServiceManager.Coord> rxCoords;
    private List<DataServiceManager.Coord> txCoords;

    public ChartTrafficDoubleMarker(Context context,
                                    int layoutResource,
                                    StatisticManager.Companion.Period intervalOfData,
                                    List<DataServiceManager.Coord> rxCoords,
                                    List<DataServiceManager.Coord> txCoords,
                                    ValueFormatter rxFormatter,
                                    ValueFormatter txFormatter) {
        super(context, layoutResource);
        ButterKnife.bind(this);
        this.intervalOfData = intervalOfData;
        this.rxCoords = rxCoords;
        this.txCoords = txCoords;
        this.rxValueFormatter = rxFormatter;
        this.txValueFormatter = txFormatter;
    }

    /**
     * Takes effect on the next refreshContent; text already shown is left as it is.
     */
    public void setNewData(StatisticManager.Companion.Period intervalOfData,
                           List<DataServiceManager.Coord> rxCoords,
                           List<DataServiceManager.Coord> txCoords,
                           ValueFormatter rxFormatter,
                           ValueFormatter txFormatter) {
        this.intervalOfData = intervalOfData;
        this.rxCoords = rxCoords;
        this.txCoords = txCoords;
        this.rxValueFormatter = rxFormatter;
        this.txValueFormatter = txFormatter;
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // Both lists must hold at least index + 1 items, or get throws; the date is read from the
        // transmit list only.
        int index = (int) e.getX();
        // Absolute values are shown, so a stored -1024 appears as 1024.
        float txValue = Math.abs(txCoords.get(index).getValue().floatValue());
        float rxValue = Math.abs(rxCoords.get(index).getValue().floatValue());
        tvTxTrafficTitle.setText(txValueFormatter.getValueString(txValue));
        tvRxTrafficTitle.setText(rxValueFormatter.getValueString(rxValue));
        tvChartDate.setText(intervalOfData.getDateForTooltip(txCoords.get(index).getTime()));
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Recomputed on each call from the current size: width 201 and height 90 give (-100.5,
        // -90), centred above the point.
        return new MPPointF(-(getWidth() / 2f), -getHeight());
    }

    @Override
    public void draw(Canvas canvas, float posX, float posY) {
        // The library may shift this offset to keep the view inside the chart, so the arrow
        // follows the adjusted x: an offset x of -100 puts the arrow at 92.
        MPPointF offset = getOffsetForDrawingAtPoint(posX, posY);
        blRoot.setArrowPosition(Math.abs(offset.getX()) - 8);
        // Saving and restoring keeps the translation from affecting what the chart draws
        // afterwards.
        int saveId = canvas.save();
        canvas.translate(posX + offset.getX(), posY + offset.getY());
        draw(canvas);
        canvas.restoreToCount(saveId);
        getChartView().invalidate();
    }

    public interface ValueFormatter {
        String getValueString(float value);
    }
}
