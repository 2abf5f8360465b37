/*
 * Runs the dashboard screen: it builds a card list through DashboardAdapter and puts a tappable
 * network-name title in the toolbar. It also acts as the view for DashboardPresenter. The
 * presenter is attached only between onResume and onPause, and while attached it pushes network
 * name, traffic, counters and device lists into the adapter through the show methods. Taps on
 * cards come back through the DashboardAdapter.Listener methods, which either start another
 * activity directly or pass the tap to the presenter. The traffic chart part is created lazily
 * from the speed card's view the first time that card is bound, and chart data is dropped until
 * then.
 */
package com.beldebex.knext.ui.dashboard;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.beldebex.infrastructure.logging.LogHelper;
import com.beldebex.knext.R;
import com.beldebex.knext.helpers.AnalyticsHelper;
import com.beldebex.knext.managers.DataServiceManager;
import com.beldebex.knext.models.userAccount.device.DeviceModel;
import com.beldebex.knext.ui.applications.list.ApplicationsActivity;
import com.beldebex.knext.ui.base.ActivityWithLeftMenu;
import com.beldebex.knext.ui.chart.DashboardTrafficPart;
import com.beldebex.knext.ui.connectedDevices.list.view.ConnectedDevicesActivity;
import com.beldebex.knext.ui.dashboard.networkSelector.NetworkSelectorFragment;
import com.beldebex.knext.ui.devices.list.NetworkDevicesActivity;
import com.beldebex.knext.ui.events.EventsActivity;
import com.beldebex.knext.ui.familyProfile.list.FamilyProfilesActivity;
import com.beldebex.knext.ui.networks.list.NetworksListActivity;
import com.beldebex.knext.ui.usb.UsbActivity;
import com.beldebex.knext.ui.warnings.OldVersionMyKeeneticActivity;

import java.util.List;

import javax.inject.Inject;

public class DashboardActivity extends ActivityWithLeftMenu implements IDashboardScreen, DashboardAdapter.Listener {

    private TextView toolbarTitle;

    @Inject
    protected DashboardPresenter presenter;
    @BindView(R.id.elements)
    protected RecyclerView recyclerView;
    private DashboardAdapter adapter;

    /**
     * Stays null until the speed card is first bound, so every use below checks for null.
     */
    private DashboardTrafficPart dashboardTrafficPart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogHelper.d("DashboardActivity onCreate");
        // The layout is set first because the adapter and toolbar setup below use its views.
        setContentView(R.layout.activity_dashboard);
        // Injection must happen before the toolbar click lambda or onResume reaches the presenter.
        dependencyGraph().inject(this);
        adapter = new DashboardAdapter(this);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // With no item animator, the frequent notifyItemChanged calls from speed and counter
        // updates redraw in place and do not run a change animation.
        recyclerView.setItemAnimator(null);
        toolbarTitle = findToolbar().findViewById(R.id.toolbar_title);
        toolbarTitle.setVisibility(View.VISIBLE);
        // Tapping the title opens the network selector, and a network picked there is reported
        // straight to the presenter.
        toolbarTitle.setOnClickListener(view -> {
            NetworkSelectorFragment.Companion.show(getSupportFragmentManager(),
                    presenter::onSelectedNetworkChange);
        });
        // The base class title gets null and the visible title goes into the custom toolbar
        // TextView through the override below.
        super.showTitle(null);
        showTitle(getString(R.string.activity_dashboard_title));
    }

    @Override
    public void showTitle(String title) {
        toolbarTitle.setText(title);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The presenter only has a view while the screen is in the foreground; onPause detaches
        // it.
        presenter.attachView(this);

        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            // The lookup guards against null fragments and null tags, so a missing tag becomes an
            // empty string and never matches.
            String tag = fragment != null && fragment.getTag() != null ? fragment.getTag() : "";

            if ("NetworkSelectorFragment".equals(tag)) {
                final NetworkSelectorFragment networkSelectorFragment = (NetworkSelectorFragment) fragment;
                // A selector fragment still held by the fragment manager gets its callback set
                // again, so its selection reaches this activity's presenter.
                networkSelectorFragment.setOnNetworkChangedListener(presenter::onSelectedNetworkChange);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.detachView(this);
    }

    @Override
    public void showCurrentNetworkName(String currentNetworkName, boolean isGlobal) {
        adapter.setCurrentNetworkName(currentNetworkName, isGlobal);
    }

    @Override
    public void showTraffic(long download, long upload) {
        adapter.setSpeed(download, upload);
    }

    @Override
    public void showConnectedDevicesCount(int connectedDevicesCount) {
        adapter.setConnectedDeviceCount(connectedDevicesCount);
    }

    @Override
    public void showFamilyProfilesCount(int familyProfilesCount) {
        adapter.setFamilyProfilesCount(familyProfilesCount);
    }

    @Override
    public void showApplicationsCount(int applicationsCount) {
        adapter.setApplicationsCount(applicationsCount);
    }

    @Override
    public void showEventsCount(int eventsCount) {
        adapter.setEventsCount(eventsCount);
    }

    @Override
    public void showUsbCount(int usbCount) {
        adapter.setUsbCount(usbCount);
    }

    @Override
    public void setUsbCounterVisibility(boolean visible) {
        adapter.setUsbCounterVisibility(visible);
    }

    @Override
    public void showNetworkDevices(List<DeviceModel> devices) {
        LogHelper.d("showNetworkDevices: " + devices.size());
        adapter.setNetworkDevices(devices);
    }

    @Override
    public void updateList() {
        adapter.updateNetworkDevices();
    }

    @Override
    public void setTrafficStatsData(List<DataServiceManager.InfoForChart> data, DataServiceManager.IntervalOfData intervalOfData) {
        // Data that arrives before the speed card has been bound is only logged and not kept, so
        // the chart shows nothing until the presenter sends data again.
        if (dashboardTrafficPart != null)
            dashboardTrafficPart.setData(data, intervalOfData);
        else
            LogHelper.i("Try to set traffic to empty dashboardTrafficPart");
    }

    @Override
    public void setRecyclerScrollListener(RecyclerView.OnScrollListener listener) {
        recyclerView.addOnScrollListener(listener);
    }

    @Override
    public void onRecyclerScrollStateChanged(int newState) {
        // Any scroll state change clears chart highlights. Before the chart exists this does
        // nothing.
        if (dashboardTrafficPart != null)
            dashboardTrafficPart.hideHighlights();
    }

    @Override
    public void openNetworks() {
        // CLEAR_TOP removes any activities above an existing networks list in the task, and finish
        // also takes the dashboard off the back stack.
        this.startActivity(new Intent(this, NetworksListActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        this.finish();
    }

    @Override
    public void showEventList(String networkId) {
        startActivity(EventsActivity.Companion.startIntent(this, networkId));
    }

    @Override
    public void showUsbList(String networkId) {
        startActivity(UsbActivity.Companion.startIntent(this, networkId));
    }

    @Override
    public void onConnectedDevicesClicked() {
        startActivity(new Intent(this, ConnectedDevicesActivity.class));
    }

    @Override
    public void onFamilyProfilesClicked() {
        startActivity(new Intent(this, FamilyProfilesActivity.class));
    }

    @Override
    public void onApplicationsClicked() {
        startActivity(new Intent(this, ApplicationsActivity.class));
    }

    @Override
    public void onEventsClicked() {
        // Events and USB taps go through the presenter instead of starting a screen here.
        presenter.onEventsClicked();
    }

    @Override
    public void onUsbClicked() {
        presenter.onUsbClicked();
    }

    @Override
    public void onAddNetworkDeviceClicked() {
        // The screen starts in a new task, and the analytics event is logged after the start call.
        startActivity(new Intent(this, OldVersionMyKeeneticActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        AnalyticsHelper.logEvent(AnalyticsHelper.EVENT.button_dashboard_adddevice);
    }

    @Override
    public void onNetworkDevicesListClicked() {
        startActivity(new Intent(this, NetworkDevicesActivity.class));
    }

    @Override
    public void onNetworkDeviceClicked(DeviceModel deviceModel) {
        Intent intent = new Intent(this, NetworkDevicesActivity.class);
        // The receiving screen must read this exact extra key to get the tapped device.
        intent.putExtra("deviceNodel", deviceModel);
        startActivity(intent);
    }

    @Override
    public void onTrafficInitiate(View itemView) {
        // The adapter calls this on every bind of the speed card, but only the first call creates
        // the chart part and asks the presenter for traffic over the chart's default interval.
        if (dashboardTrafficPart == null) {
            dashboardTrafficPart = new DashboardTrafficPart(itemView);
            presenter.onNewIntervalOfTrafficSelected(dashboardTrafficPart.getSelectedInterval());
        }
    }

    @Override
    public void onZendeskClicked() {
        presenter.openZendesk(this);
    }

    @Override
    protected AnalyticsHelper.SCREEN getScreen() {
        return AnalyticsHelper.SCREEN.dashboard;
    }

}
