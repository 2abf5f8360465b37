/*
 * Drives the dashboard screen: it loads the current network's devices, counters and traffic and
 * pushes them to the view through getViewState. Attaching a view subscribes to network changes,
 * and each change, or an error on that stream, reruns updateData, which first shows devices from
 * the repository and then the fresh list from the devices manager. Three RxJava intervals keep
 * data current: online-status checks every 15 seconds, traffic every 60 seconds once devices
 * exist, and USB counts every 10 seconds when the network allows USB. The shared devices list is
 * replaced by reloads and iterated by the status loop under synchronized(devices). Detaching the
 * last view stops status polling and the network subscription.
 */
package com.beldebex.knext.ui.dashboard;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.arellomobile.mvp.InjectViewState;
import com.beldebex.infrastructure.logging.LogHelper;
import com.beldebex.knext.R;
import com.beldebex.knext.managers.DataServiceManager;
import com.beldebex.knext.managers.DeviceManager;
import com.beldebex.knext.managers.EventsManager;
import com.beldebex.knext.managers.MultipleDeviceControlManager;
import com.beldebex.knext.managers.UsbManager;
import com.beldebex.knext.managers.ZendeskManager;
import com.beldebex.knext.managers.account.DevicesManager;
import com.beldebex.knext.managers.account.FamilyProfilesManager;
import com.beldebex.knext.managers.account.NetworksManager;
import com.beldebex.knext.models.EventCount;
import com.beldebex.knext.models.userAccount.NetworkModel;
import com.beldebex.knext.models.userAccount.device.DeviceModel;
import com.beldebex.knext.models.userAccount.device.DeviceRepository;
import com.beldebex.knext.ui.base.BasePresenter;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

@InjectViewState
public class DashboardPresenter extends BasePresenter<IDashboardScreen> {

    /**
     * Period of the traffic loop started in getDevices; its first tick fires after one second.
     */
    private static final long UPDATE_INTERVAL_IN_SECONDS = 60;
    /**
     * Devices of the current network as shown on the dashboard; reloads clear and refill this same
     * object, and the status loop iterates it while holding its lock.
     */
    private final List<DeviceModel> devices = new ArrayList<>();
    /**
     * Traffic interval picked in the UI; stays null until onNewIntervalOfTrafficSelected receives
     * a non-null value, and getTraffic passes the field as it is, null included.
     */
    private DataServiceManager.IntervalOfData intervalOfData = null;
    /**
     * Handles of the repeating jobs: the online-status and USB starters return early while theirs
     * is live, whereas the traffic one is disposed and replaced on each device load.
     */
    private Disposable updateOnlineStatusesDisposable, usbIntervalDisposable, updateTrafficDisposable;
    /**
     * Network-change subscription, renewed on each attach and disposed when the last view
     * detaches.
     */
    private Disposable networkChangeDisposable;
    private DevicesManager devicesManager;
    private FamilyProfilesManager familyProfilesManager;
    private NetworksManager networksManager;
    private DeviceManager deviceManager;
    private UsbManager usbManager;
    private DeviceRepository deviceRepository;
    private final DataServiceManager dataServiceManager;
    private final ZendeskManager zendeskManager;
    private MultipleDeviceControlManager multipleDeviceControlManager;
    private EventsManager eventsManager;


    /**
     * Polling is stopped before updateData so that the restart inside it begins a fresh interval;
     * otherwise startUpdatingOnlineStatuses would return early and keep the running one.
     */
    private Consumer<NetworkModel> onNetworkChange = network -> {
        getViewState().showCurrentNetworkName(network.getName(), network.isGlobal());
        stopUpdatingOnlineStatuses();
        updateData();
        getViewState().showTitle(network.getNetworkName());
    };

    /**
     * A failing network-change stream still triggers a reload, using whatever current network the
     * managers hold.
     */
    private Consumer<Throwable> errorNetworkChange = throwable -> {
        updateData();
    };

    /**
     * Collaborators are only stored here; no loading or polling starts until a view attaches.
     */
    public DashboardPresenter(
            final DevicesManager devicesManager,
            final FamilyProfilesManager familyProfilesManager,
            final NetworksManager networksManager,
            final DeviceManager deviceManager,
            final DeviceRepository deviceRepository,
            final DataServiceManager dataServiceManager,
            final ZendeskManager zendeskManager,
            final MultipleDeviceControlManager multipleDeviceControlManager,
            final EventsManager eventsManager,
            final UsbManager usbManager) {
        this.devicesManager = devicesManager;
        this.familyProfilesManager = familyProfilesManager;
        this.networksManager = networksManager;
        this.deviceManager = deviceManager;
        this.deviceRepository = deviceRepository;
        this.dataServiceManager = dataServiceManager;
        this.zendeskManager = zendeskManager;
        this.multipleDeviceControlManager = multipleDeviceControlManager;
        this.eventsManager = eventsManager;
        this.usbManager = usbManager;
    }

    @Override
    public void attachView(final IDashboardScreen view) {
        super.attachView(view);

        // Set again on every attach so each new view instance gets a listener that forwards scroll
        // states back to it.
        setRecyclerScrollListener();

        // Devices kept from an earlier attach are shown at once; any stored status that is not a
        // clean connection is cleared so the list does not show an old problem state before the
        // next status check.
        if (!devices.isEmpty()) {
            for(DeviceModel deviceModel : devices) {
                if (deviceModel.getLastAvailableDeviceStatus() != null && 
                        !deviceModel.getLastAvailableDeviceStatus().isConnectedWithoutProblem()) {
                    deviceModel.setLastAvailableDeviceStatus(null);
                }
            }
            getViewState().showNetworkDevices(devices);
            getViewState().updateList();
        }

        // Without a current network the dashboard has nothing to load, so an error is shown and
        // the user is sent to the network list instead of subscribing.
        if(networksManager.getCurrentNetwork() != null) {
            // Dispose any earlier subscription so repeated attaches do not stack network-change
            // listeners.
            if (networkChangeDisposable != null && !networkChangeDisposable.isDisposed()) {
                networkChangeDisposable.dispose();
            }
            networkChangeDisposable = networksManager.observeForNetworkChange().subscribe(onNetworkChange, errorNetworkChange);
        } else {
            getViewState().showError(R.string.dashboard_error_current_network_deleted);
            getViewState().openNetworks();
        }

    }

    @Override
    public void detachView(IDashboardScreen view) {
        super.detachView(view);
        // Several views can be attached at once; shared status polling and the network
        // subscription stop only when none remain.
        if (getAttachedViews().size() == 0) {
            stopUpdatingOnlineStatuses();
            if (networkChangeDisposable != null && !networkChangeDisposable.isDisposed()) {
                networkChangeDisposable.dispose();
            }
        }
        // Traffic polling stops on every detach, even while other views are attached; only a later
        // getDevices run starts it again.
        if (updateTrafficDisposable != null && !updateTrafficDisposable.isDisposed()) {
            updateTrafficDisposable.dispose();
        }
    }

    /**
     * Refreshes the list and returns Unit.INSTANCE, the value a Kotlin function type returning
     * Unit expects.
     */
    Unit onSelectedNetworkChange() {
        getViewState().updateList();

        return Unit.INSTANCE;
    }

    public void openZendesk(Context ctx) {
        // zip waits for both the help-center config builder and the request activity config before
        // showing the help center with both; the 0 returned by the combiner only gives zip a value
        // and is ignored.
        addDisposable(Observable.zip(
                        zendeskManager.openZendesk().toObservable(),
                        zendeskManager.provideRequestActivityConfig(),
                        (helpCenterUiConfigBuilder, requestActivityConfig) -> {
                            helpCenterUiConfigBuilder.show(ctx, requestActivityConfig);
                            return 0;
                        })
                .subscribe(t -> {
                }, Throwable::printStackTrace));
    }

    private void setRecyclerScrollListener() {
        // The view only reports scroll state changes; the presenter passes each new state back to
        // the view state unchanged.
        RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                getViewState().onRecyclerScrollStateChanged(newState);
            }
        };

        getViewState().setRecyclerScrollListener(onScrollListener);
    }

    private void stopUpdatingOnlineStatuses() {
        // After disposing, isDisposed is true, which lets startUpdatingOnlineStatuses start a new
        // interval.
        if (updateOnlineStatusesDisposable != null && !updateOnlineStatusesDisposable.isDisposed()) {
            updateOnlineStatusesDisposable.dispose();
        }
    }

    private void startUpdatingOnlineStatuses() {
        // Already polling: returning here keeps repeated device reloads from starting parallel
        // intervals.
        if (updateOnlineStatusesDisposable != null && !updateOnlineStatusesDisposable.isDisposed())
            return;
        // First check after one second, then every 15 seconds; each tick checks every device in
        // the shared list.
        updateOnlineStatusesDisposable = Observable.interval(1, 15, TimeUnit.SECONDS)
                .subscribe(l -> updateOnlineStatuses());
    }

    private void updateData() {
        LogHelper.d("updateData");
        // getDevices shows the repository devices before its network request; the counter loads
        // that follow run independently of it.
        getDevices();

        loadApplicationCount();

        loadEventsCount();

        loadUsbCount();

        // The stored connected-device count is shown straight away and then replaced by the count
        // from getConnectedDevices when it arrives.
        getViewState().showConnectedDevicesCount(
                networksManager.restoreConnectedDevices().size());
        networksManager.getConnectedDevices()
                .map(List::size)
                .subscribe(getViewState()::showConnectedDevicesCount, this::handleThrowable);

        familyProfilesManager.getFamilyProfiles()
                .map(List::size)
                .subscribe(getViewState()::showFamilyProfilesCount, this::handleThrowable);
    }

    private void updateOnlineStatuses() {
        // Holding the lock while iterating keeps a concurrent reload from clearing or refilling
        // the list mid-loop.
        synchronized (devices) {
            for (final DeviceModel device : devices) {
                LogHelper.d("updateOnlineStatuses, device: " + device.getCid());
                // The emitted status is not used directly; the callback logs the device's stored
                // status and redraws the list, and an error redraws it too.
                deviceManager.checkConnectionStatus(device).subscribe(status -> {
                            LogHelper.d("updateOnlineStatuses, device: " + device.getCid() +
                                    ", status: " + device.getLastAvailableDeviceStatus());
                            getViewState().updateList();
                        },
                        throwable -> {
                            getViewState().updateList();
                        });
            }
        }
    }

    private void getDevices() {
        // Shows the repository copy at once, before the network list below replaces it.
        updateAndShowCurrentDevices();

        devicesManager.getDevices()
                .doOnNext(list -> {
                    synchronized (devices) {
                        devices.clear();
                        devices.addAll(list);
                    }
                    startUpdatingOnlineStatuses();
                })
                .subscribe((networkDevices) -> {
                    // A null or empty result sends the user to the network list and starts no
                    // traffic loop.
                    if (networkDevices == null || networkDevices.size() == 0) {
                        getViewState().openNetworks();
                    } else {
                        loadUsbCount();
                        // Dispose any earlier traffic loop so each successful device load leaves
                        // exactly one 60-second loop running.
                        if (updateTrafficDisposable != null && !updateTrafficDisposable.isDisposed()) {
                            updateTrafficDisposable.dispose();
                        }
                        updateTrafficDisposable = Observable.interval(1, UPDATE_INTERVAL_IN_SECONDS, TimeUnit.SECONDS)
                                .flatMap(integer -> {
                                    DashboardPresenter.this.getTraffic();
                                    DashboardPresenter.this.getTrafficSum();
                                    return Observable.just(0);
                                })
                                .retry()
                                .subscribe(
                                        next -> LogHelper.d("Success"),
                                        throwable -> DashboardPresenter.this.handleThrowable(throwable)
                                );
                        getViewState().showNetworkDevices(networkDevices);
                    }
                }, this::handleThrowable);
    }

    private void loadApplicationCount() {
        // The count shown is the size of the list after the manager's filterByOnApplications step,
        // not the full stored application list.
        multipleDeviceControlManager.getStorageApplicationsForCurrentNetwork()
                .map(appsWrappedList -> multipleDeviceControlManager.filterByOnApplications(appsWrappedList).size())
                .subscribe(getViewState()::showApplicationsCount);
    }

    private void loadEventsCount() {
        // Assumes a current network exists; attachView subscribes to network changes only when one
        // does.
        final NetworkModel currentNetwork = networksManager.getCurrentNetwork();
        // Date(long) reads the last sync time as epoch milliseconds, so only events since that
        // moment are counted.
        final Date from = new Date(currentNetwork.getLastEventSyncTime());

        eventsManager.getEventsCount(currentNetwork.getUid(), from)
                .subscribe(new Consumer<EventCount>() {
                    @Override
                    public void accept(final EventCount eventCount) {
                        getViewState().showEventsCount(eventCount.getCount());
                    }
                }, this::handleThrowable);
    }

    private void loadUsbCount() {
        // When the network does not allow USB the counter is hidden and no loop is started; a loop
        // already running is left as it is.
        if (!usbManager.canShowUsbForNetwork(networksManager.getCurrentNetworkUid())) {
            getViewState().setUsbCounterVisibility(false);
            return;
        }

        getViewState().setUsbCounterVisibility(true);

        // Only one 10-second loop at a time; later calls just make the counter visible.
        if (usbIntervalDisposable != null && !usbIntervalDisposable.isDisposed()) return;

        // Ticks at once and then every 10 seconds; the network uid is read on each tick, so
        // requests follow a network switch, and each request is registered with addDisposable
        // alongside the interval itself.
        addDisposable(usbIntervalDisposable = Observable.interval(0, 10, TimeUnit.SECONDS)
                .subscribe(ignore ->
                        addDisposable(usbManager.getUsbCountForNetwork(networksManager.getCurrentNetworkUid())
                                .subscribe(getViewState()::showUsbCount,
                                        this::handleThrowable))));

    }

    private void updateAndShowCurrentDevices() {
        // Reads the locally stored devices so the screen has content before the network request in
        // getDevices returns.
        final String currentNetworkUid = networksManager.getCurrentNetworkUid();
        final List<DeviceModel> devicesForCurrentNetwork =
                deviceRepository.getDevicesForNetwork(currentNetworkUid);
        synchronized (devices) {
            devices.clear();
            devices.addAll(devicesForCurrentNetwork);
        }
        // Polling starts even before the fresh list arrives; the call does nothing if a loop is
        // already live.
        startUpdatingOnlineStatuses();
        getViewState().showNetworkDevices(devices);
        getViewState().updateList();
    }

    /**
     * Fetches only on a change between two known intervals: null then X stores X without a fetch,
     * X then X does nothing, X then Y fetches; a null argument never overwrites the stored value.
     */
    public void onNewIntervalOfTrafficSelected(DataServiceManager.IntervalOfData interval) {
        DataServiceManager.IntervalOfData prevInterval = intervalOfData;
        if (prevInterval != null && interval != null && prevInterval != interval) {
            getTraffic();
        }
        if (interval != null) {
            intervalOfData = interval;
        }
    }

    /**
     * Builds the cid list from the repository copy of the current network's devices and shows the
     * returned stats together with the interval held in the field.
     */
    private void getTraffic() {
        LogHelper.d("getTraffic, interval: " + intervalOfData);
        final String currentNetworkUid = networksManager.getCurrentNetworkUid();
        final List<DeviceModel> devicesForCurrentNetwork =
                deviceRepository.getDevicesForNetwork(currentNetworkUid);
        List<String> macs = new ArrayList<>();
        for (DeviceModel deviceModel: devicesForCurrentNetwork) {
            macs.add(deviceModel.getCid());
        }
        dataServiceManager.getDashboardTrafficDevices(macs, intervalOfData)
                .subscribe(data -> {
                    LogHelper.d("trafficDeviceData:" + data);
                    getViewState().setTrafficStatsData(data, intervalOfData);
                }, this::handleThrowable);
    }

    private void getTrafficSum() {
        LogHelper.d("getTrafficSum");
        final String currentNetworkUid = networksManager.getCurrentNetworkUid();
        final List<DeviceModel> devicesForCurrentNetwork =
                deviceRepository.getDevicesForNetwork(currentNetworkUid);
        List<String> macs = new ArrayList<>();
        for (DeviceModel deviceModel: devicesForCurrentNetwork) {
            macs.add(deviceModel.getCid());
        }

        // Both parts of the returned pair are passed to the view as the traffic totals.
        dataServiceManager.getTrafficSumDevices(macs)
                .subscribe(pair ->
                        getViewState().showTraffic(pair.first, pair.second));
    }

    public void onEventsClicked() {
        // Navigation only: the view receives the current network uid and opens the event list for
        // that network.
        getViewState().showEventList(networksManager.getCurrentNetworkUid());
    }

    public void onUsbClicked() {
        getViewState().showUsbList(networksManager.getCurrentNetworkUid());
    }
}
