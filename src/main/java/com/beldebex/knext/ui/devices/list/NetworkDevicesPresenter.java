/*
 * Drives the device list of the current network. It shows cached devices from the repository at
 * once, fetches the fresh list through devicesManager, and sends the user to the networks list
 * when no devices remain. While the screen is resumed, a Runnable on the presenter's Handler
 * checks each device's connection status, refreshes the rows and reposts itself every
 * UPDATE_INTERVAL milliseconds. doOnResume builds that poller and doOnPause stops it. Every list
 * path reassigns the devices field, which the poller reads on each tick. Taps on a device open a
 * card or an error screen, chosen by the device's last known status.
 */
package com.beldebex.knext.ui.devices.list;

import android.os.Handler;

import com.arellomobile.mvp.InjectViewState;
import com.beldebex.infrastructure.logging.LogHelper;
import com.beldebex.knext.R;
import com.beldebex.knext.helpers.AnalyticsHelper;
import com.beldebex.knext.managers.DeviceManager;
import com.beldebex.knext.managers.account.DevicesManager;
import com.beldebex.knext.managers.account.ICurrentNetworkStorage;
import com.beldebex.knext.models.userAccount.device.DeviceModel;
import com.beldebex.knext.models.userAccount.device.DeviceRepository;
import com.beldebex.knext.models.userAccount.device.ShortDeviceModel;
import com.beldebex.knext.ui.base.BasePresenter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

@InjectViewState
public class NetworkDevicesPresenter extends BasePresenter<INetworkDevicesScreen> {
    /**
     * Poll period in milliseconds, since it is passed to postDelayed, so statuses are rechecked
     * every 5 seconds.
     */
    private static final int UPDATE_INTERVAL = 5000;
    private DevicesManager devicesManager;
    private DeviceRepository deviceRepository;
    private ICurrentNetworkStorage currentNetworkStorage;
    private DeviceManager deviceManager;
    /**
     * Devices currently shown and polled; the code reassigns this list rather than editing it, and
     * doOnPause resets it to an empty list.
     */
    private List<DeviceModel> devices = new ArrayList<>();
    private Handler handler = new Handler();
    /**
     * Null until doOnResume builds it and again after doOnPause, which is why each post below
     * checks it first.
     */
    private Runnable updateStatuses;

    public NetworkDevicesPresenter(DevicesManager devicesManager,
                                   DeviceRepository deviceRepository,
                                   DeviceManager deviceManager,
                                   ICurrentNetworkStorage currentNetworkStorage) {
        this.devicesManager = devicesManager;
        this.deviceRepository = deviceRepository;
        this.deviceManager = deviceManager;
        this.currentNetworkStorage = currentNetworkStorage;
    }

    @Override
    public void attachView(INetworkDevicesScreen view) {
        super.attachView(view);

        // Only an MWS status of CONTROLLER on the main device gives the Wi-Fi system title; a null
        // main device, a null MWS or any other status gives the plain devices title.
        ShortDeviceModel mainDevice = currentNetworkStorage.getCurrentNetwork()
                .getShortModelOfMainDevice();
        if (mainDevice != null && mainDevice.getMws() != null &&
                mainDevice.getMws().getStatus() == ShortDeviceModel.MWS.MwsStatus.CONTROLLER) {
            getViewState().showTitle(R.string.activity_device_card_wifi_system);
        } else {
            getViewState().showTitle(R.string.activity_devices);
        }
    }

    private void getNetworkDevices() {
        // Cached devices are shown first so the screen is not blank while the request runs.
        updateAndShowCurrentDevices();
        // The spinner appears only when the cache is empty; with three cached devices, for
        // example, the list stays visible and is refreshed in place.
        if (devices.size() == 0) getViewState().showLoading();
        addDisposable(devicesManager.getDevices()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    LogHelper.d("Number of device: " + list.size());
                    // An empty server list means the network has no devices, so the user goes to
                    // the networks list instead of seeing an empty screen.
                    if (list.size() == 0) {
                        getViewState().openNetworksList();
                        getViewState().hideLoading();
                        return;
                    }
                    showDevices(list);
                    // Removing before posting keeps a single polling loop, and posting at once
                    // checks the new devices now rather than after a full interval.
                    handler.removeCallbacks(updateStatuses);
                    if (updateStatuses != null) handler.post(updateStatuses);
                    DeviceModel mainDevice = ShortDeviceModel.getMainDevice(list);
                    // Any MWS status except NOT_INSTALLED shows the Wi-Fi system entry; it is
                    // disabled while the main device is offline, and the poller enables it again
                    // once that device reports online.
                    if (mainDevice != null && mainDevice.getMws() != null &&
                            mainDevice.getMws().getStatus() != ShortDeviceModel.MWS.MwsStatus.NOT_INSTALLED) {
                        LogHelper.d("Mws installed");
                        getViewState().showWifiSystem();
                        if (!mainDevice.isOnline()) getViewState().disableMwsButton();
                    } else {
                        LogHelper.d("Mws not installed: " + mainDevice);
                    }
                }, throwable -> {
                    handleThrowable(throwable);
                    // On failure the cached list already shown stays in place; only the spinner is
                    // removed.
                    if (getViewState() != null) getViewState().hideLoading();
                }));
    }

    void onDeviceSelected(DeviceModel deviceToConnect) {
        if (deviceToConnect == null) {
            LogHelper.w("deviceToConnect is null");
            return;
        }

        if (deviceToConnect.getLastAvailableDeviceStatus() == null) {
            LogHelper.w("deviceToConnect.getLastAvailableDeviceStatus() is null");
            return;
        }

        // Statuses not listed here match no case, so the tap does nothing.
        switch (deviceToConnect.getLastAvailableDeviceStatus()) {
            case DIRECT_LOCAL:
            case DIRECT_REMOTE:
            case PROXY:
            case AVAILABLE:
            case OFFLINE:
            case EMPTY_PASSWORD:
                getViewState().openDeviceCard(deviceToConnect);
                break;
            case PEER_KEY_MISMATCH:
                getViewState().openWrongPeerKeyActivity(deviceToConnect);
                break;
            case WRONG_LOGIN_OR_PASSWORD:
                getViewState().openWrongLoginOrPasswordActivity(deviceToConnect);
                break;
        }
    }

    void onStartAddDeviceSelected() {
        getViewState().openAddDevice();
    }

    void onDeleteDeviceSelected(DeviceModel deviceToDelete) {
        getViewState().logEvent(AnalyticsHelper.EVENT.keeneticList_delete);

        // Wrapping the device in Observable.just lets the spinner be shown inside the chain, right
        // before the delete request is subscribed.
        addDisposable(Observable.just(deviceToDelete)
                .flatMap(deviceModel -> {
                    getViewState().showLoading();
                    return devicesManager.deleteDevice(deviceModel);
                })
                .doOnError(throwable -> {
                    handleThrowable(throwable);
                    getViewState().showError(throwable);
                    // Reloading from the repository restores the list as it was, so the row the
                    // user tried to delete reappears.
                    updateAndShowCurrentDevices();
                    getViewState().hideLoading();
                })
                .subscribe(integer -> {
                    String networkUid = currentNetworkStorage.getCurrentNetworkUid();

                    // After a delete the list is read again from the repository for the current
                    // network rather than edited here; a null or empty result leaves nothing to
                    // show and returns the user to the networks list.
                    devices = deviceRepository.getDevicesForNetwork(networkUid);
                    if (devices == null || devices.size() == 0) {
                        getViewState().hideLoading();
                        getViewState().openNetworksList();
                    } else {
                        showDevices(devices);
                        handler.removeCallbacks(updateStatuses);
                        if (updateStatuses != null) handler.post(updateStatuses);
                        getViewState().hideLoading();
                    }
                }, throwable -> {
                    // Reported and handled in doOnError above.
                }));
    }

    private void showDevices(List<DeviceModel> list) {
        devices = list;
        if (getViewState() != null) {
            getViewState().showDevices(devices);
        }
    }

    /**
     * Reloads the devices field from the repository for the current network uid and shows it. It
     * gives the instant cached view and the rollback after a failed delete.
     */
    private void updateAndShowCurrentDevices() {
        String networkUid = currentNetworkStorage.getCurrentNetworkUid();
        devices = deviceRepository.getDevicesForNetwork(networkUid);

        if (getViewState() != null) {
            getViewState().showDevices(devices);
        }
    }

    void doOnResume() {
        // The fetch starts before the poller is rebuilt; when its result arrives, the guarded post
        // starts polling only if updateStatuses is set by then.
        getNetworkDevices();

        // Cancels any pending run of the previous poller before it is replaced, so two loops never
        // run side by side.
        handler.removeCallbacks(updateStatuses);
        updateStatuses = () -> {
            LogHelper.d("updateStatuses, numberOfDevices: " + devices.size());
            // Each tick starts one status check per device in the devices field at that moment,
            // and every result, success or failure, refreshes the list rows.
            for (DeviceModel d : devices) {
                addDisposable(deviceManager.checkConnectionStatus(d)
                        .subscribe(integer -> {
                            if (getViewState() != null) {
                                getViewState().updateList();
                            }

                            // After each successful check the main device is looked up again, and
                            // the Wi-Fi system button is enabled if that device is online.
                            DeviceModel md = ShortDeviceModel.getMainDevice(devices);
                            if (md != null && md.isOnline()) {
                                getViewState().enableMwsButton();
                            }
                        }, throwable -> {
                            LogHelper.w(throwable.toString());
                            if (getViewState() != null) {
                                getViewState().updateList();
                            }
                        }));
            }

            // The Runnable reposts itself, so polling continues every UPDATE_INTERVAL ms until
            // doOnPause removes it.
            handler.postDelayed(updateStatuses, UPDATE_INTERVAL);
        };
    }

    void doOnPause() {
        // Nulling the Runnable after removing it keeps a late fetch or delete result from
        // restarting polling, because those posts check for null.
        handler.removeCallbacks(updateStatuses);
        updateStatuses = null;
        devices = new ArrayList<>();
    }

    void onWifiSystemSelected() {
        getViewState().startWifiSystemActivity();
    }
}
