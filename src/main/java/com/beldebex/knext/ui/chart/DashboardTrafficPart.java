/*
 * Drives a non-zoomable bar chart of received and transmitted traffic, paired with a loading
 * spinner. Reading the selected interval shows the spinner to mark a request in progress. setData
 * draws the chart, may clear the selection and zoom, and then hides the spinner.
 */
package com.beldebex.knext.ui.chart;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.BarChart;
import com.beldebex.infrastructure.logging.LogHelper;
import com.beldebex.knext.R;
import com.beldebex.knext.helpers.ChartHelper;
import com.beldebex.knext.managers.DataServiceManager;

import java.util.List;

public class DashboardTrafficPart {
    @BindView(R.id.bcDeviceTraffic)
    BarChart bcDeviceTraffic;
    @BindView(R.id.pbTrafficChartLoading)
    ProgressBar pbTrafficChartLoading;

    private DataServiceManager.IntervalOfData selectedInterval = DataServiceManager.IntervalOfData.WEEK;
    private boolean isIntervalChanged = false;

    public DashboardTrafficPart(View view){
        ButterKnife.bind(this, view);
        baseChartSettings();
    }

    public DataServiceManager.IntervalOfData getSelectedInterval(){
        // Showing the spinner here means a caller fetching data for the interval starts the
        // loading state, which setData later ends.
        if ( pbTrafficChartLoading.getVisibility() != View.VISIBLE )
            pbTrafficChartLoading.setVisibility(View.VISIBLE);
        return selectedInterval;
    }

    public void setData(List<DataServiceManager.InfoForChart> infoList, DataServiceManager.IntervalOfData intervalOfData) {
        // Both maxima start at zero, so an empty list or all-null values give 0 for both.
        Double max_rx = 0d;
        Double max_tx = 0d;

        for ( DataServiceManager.InfoForChart data : infoList ) {
            for ( DataServiceManager.Coord coord : data.getCoords()) {
                if ( coord.getValue() != null ) {
                    // Series named rx in any letter case feed the received maximum, and every
                    // other series feeds the transmitted one. Example: rx values 3.0, null, 7.9
                    // give max_rx 7.9, passed on as 7 by longValue.
                    if ( data.getName().equalsIgnoreCase("rx") ) {
                        if (coord.getValue() > max_rx) max_rx = coord.getValue();
                    } else {
                        if (coord.getValue() > max_tx) max_tx = coord.getValue();
                    }
                }
            }
        }

        ChartHelper.initBarChartForDashboardTrafficWithValues(bcDeviceTraffic, infoList, intervalOfData, max_rx.longValue(), max_tx.longValue());
        // Zero offsets let the bars fill the whole chart area; the posted invalidate redraws on a
        // later pass of the UI thread.
        bcDeviceTraffic.setViewPortOffsets(0f,0f,0f,0f);
        bcDeviceTraffic.post(() -> bcDeviceTraffic.invalidate());

        // When the flag is set, the old highlight and zoom are cleared once and the flag is
        // lowered, so later refreshes keep them.
        if ( isIntervalChanged ) {
            LogHelper.d("isIntervalChanged, reset selection and scale");
            resetSelection();
            resetScale();
            isIntervalChanged = false;
        }

        if (pbTrafficChartLoading.getVisibility() != View.GONE)
            pbTrafficChartLoading.setVisibility(View.GONE);
    }

    public void hideHighlights() {
        if (bcDeviceTraffic.getHighlighted() != null) {
            // In MPAndroidChart a negative data set index clears the highlight instead of
            // selecting a bar.
            bcDeviceTraffic.highlightValue(0f, -1);
        }
    }

    private void baseChartSettings() {
        // Empty text keeps the chart blank instead of showing a no-data message before data
        // arrives.
        bcDeviceTraffic.setNoDataText("");

        bcDeviceTraffic.setPinchZoom(false);
        bcDeviceTraffic.setScaleEnabled(false);
        bcDeviceTraffic.setDragEnabled(false);
        bcDeviceTraffic.setDoubleTapToZoomEnabled(false);
        bcDeviceTraffic.invalidate();
    }


    private void resetScale() {
        bcDeviceTraffic.fitScreen();
    }

    private void resetSelection() {
        // Clearing the touch listener's remembered highlight stops the next tap on the same bar
        // from being read as a deselect.
        bcDeviceTraffic.getOnTouchListener().setLastHighlighted(null);
        bcDeviceTraffic.highlightValues(null);
    }

}
