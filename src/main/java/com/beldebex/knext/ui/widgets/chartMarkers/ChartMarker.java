/*
 * Chart tooltip view that shows the value and formatted time of a highlighted point. The chart
 * library passes the selected entry to refreshContent. The entry's x is used as an index into the
 * coordinate list to find the time, and its y goes through the supplied formatter. getOffset
 * places the view centred above the point.
 */
package com.beldebex.knext.ui.widgets.chartMarkers;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.beldebex.knext.R;
import com.beldebex.knext.helpers.ConvertHelper;
import com.beldebex.knext.managers.DataServiceManager;

import java.util.List;

public class ChartMarker extends MarkerView {
    @BindView(R.id.tvTrafficValue)
    TextView tvChartValue;
    @BindView(R.id.tvTrafficData)
    TextView tvChartDate;

    private MPPointF mOffset;
    private final List<DataServiceManager.Coord> coords;
    private final ValueFormatter valueFormatter;
    private final DataServiceManager.IntervalOfData intervalOfData;

    public ChartMarker(Context context, int layoutResource, DataServiceManager.IntervalOfData intervalOfData, List<DataServiceManager.Coord> coords, ValueFormatter valueFormatter) {
        super(context, layoutResource);
        ButterKnife.bind(this);
        this.intervalOfData = intervalOfData;
        this.coords = coords;
        this.valueFormatter = valueFormatter;
    }

    @Override
    public MPPointF getOffset() {
        // Computed once and then reused: with width 200 and height 80 the offset is (-100, -80),
        // centring the view horizontally above the point.
        if(mOffset == null) {
            mOffset = new MPPointF(-(getWidth() / 2), -getHeight());
        }
        return mOffset;
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The sign is dropped, so -3.5 is formatted as 3.5.
        tvChartValue.setText(valueFormatter.getValueString(Math.abs(e.getY())));
        // The entry's x must be a whole index within the list, or get throws.
        tvChartDate.setText(ConvertHelper.getFormattedTime(coords.get((int) e.getX()).getTime(),intervalOfData));
        super.refreshContent(e, highlight);
    }

    public interface ValueFormatter {
        String getValueString(float value);

    }
}
