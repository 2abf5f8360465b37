/*
 * Shows device statistics as a traffic chart part, a system chart part and a speed line.
 * onCreateView builds both parts with callbacks that forward interval changes to the injected
 * presenter, and it reports both starting intervals to the presenter; the setters then pass chart
 * data to the matching part. Incoming and outgoing values are kept in the fragment's arguments, so
 * values set before the view exists appear once it does.
 */
package com.beldebex.knext.ui.devices.deviceCard;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.beldebex.knext.R;
import com.beldebex.knext.helpers.TrafficFormatter;
import com.beldebex.knext.managers.DataServiceManager;
import com.beldebex.knext.ui.base.BaseFragment;
import com.beldebex.knext.ui.chart.SystemPart;
import com.beldebex.knext.ui.chart.TrafficPart;

import java.util.List;

import javax.inject.Inject;

public class StatsFragment extends BaseFragment {
    @Inject
    DeviceCardPresenter presenter;

    @BindView(R.id.tvSpeed)
    TextView tvSpeed;

    private TrafficPart trafficPart;
    private SystemPart systemPart;

    public static StatsFragment getInstance() {
        return new StatsFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens in onCreate, before onCreateView, because onCreateView calls the
        // presenter.
        dependencyGraph().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_device_card_stats, container, false);
        ButterKnife.bind(this, v);

        systemPart = new SystemPart(v, intervalOfData ->
                presenter.onCpuMemLoadingIntervalChanged(intervalOfData)
        );

        trafficPart = new TrafficPart(v, interval ->
                presenter.onTrafficUsageIntervalChanged(interval)
        );

        // Both parts are built above so their current selections can be read here.
        presenter.onStatsFragmentOpened(
                trafficPart.getSelectedInterval(),
                systemPart.getSelectedInterval()
        );

        updateCurrentConnectionSpeedInfo();

        return v;
    }

    public void setTrafficStatsData(List<DataServiceManager.InfoForChart> infoForCharts,
                                    DataServiceManager.IntervalOfData intervalOfData) {
        // Precondition: onCreateView has run, since trafficPart and systemPart are assigned only
        // there.
        trafficPart.setData(infoForCharts, intervalOfData);
    }

    public void setSystemStatsData(List<DataServiceManager.InfoForChart> infoForCharts,
                                   DataServiceManager.IntervalOfData intervalOfData) {
        systemPart.setData(infoForCharts, intervalOfData);
    }

    public void setCurrentConnectionSpeedInfo(long incoming, long outgoing) {
        // The existing arguments are reused when present so their other entries survive; the rx
        // and tx keys are overwritten on each call.
        Bundle b = getArguments();

        if (b == null) {
            b = new Bundle();
        }

        b.putLong("rx", incoming);
        b.putLong("tx", outgoing);

        setArguments(b);

        updateCurrentConnectionSpeedInfo();
    }

    private void updateCurrentConnectionSpeedInfo() {
        // Returns before the view is bound; onCreateView calls this again to show the stored
        // values.
        if (tvSpeed == null) return;

        Bundle b = getArguments();
        long incoming = 0;
        long outgoing = 0;

        if (b != null) {
            incoming = getArguments().getLong("rx", 0);
            outgoing = getArguments().getLong("tx", 0);
        }

        // Outgoing is passed as the first format argument and incoming as the second; with no
        // arguments both are 0.
        tvSpeed.setText(
                getString(R.string.fragment_device_card_statsSpeed_value,
                        TrafficFormatter.formatAmount(outgoing),
                        TrafficFormatter.formatAmount(incoming)));
    }
}
