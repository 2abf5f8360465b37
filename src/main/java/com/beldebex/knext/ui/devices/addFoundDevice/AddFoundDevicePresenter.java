/*
 * Drives adding a discovered device under a name the user gives. attachView must run first: it
 * stores the device, reads from the intent whether the add started from the networks list, and
 * shows the device. onAdd renames the stored device and asks the devices manager to add it through
 * the overload that flag selects. On success it saves the device locally, then closes the screen
 * or opens the device's network depending on the status. On failure it shows the error and passes
 * it to the base handler.
 */
package com.beldebex.knext.ui.devices.addFoundDevice;

import android.content.Intent;

import com.arellomobile.mvp.InjectViewState;
import com.beldebex.infrastructure.logging.LogHelper;
import com.beldebex.knext.managers.account.DevicesManager;
import com.beldebex.knext.models.userAccount.device.DeviceModel;
import com.beldebex.knext.models.userAccount.device.DeviceRepository;
import com.beldebex.knext.ui.base.BasePresenter;

import io.reactivex.Observable;

@InjectViewState
public class AddFoundDevicePresenter extends BasePresenter<IAddFoundDeviceScreen> {

    private boolean addFromNetworksList = false;
    private DevicesManager devicesManager;
    private DeviceRepository deviceRepository;
    private DeviceModel deviceModel;

    public AddFoundDevicePresenter(final DevicesManager devicesManager, final DeviceRepository deviceRepository) {
        this.devicesManager = devicesManager;
        this.deviceRepository = deviceRepository;
    }

    private Observable<DevicesManager.DeviceAddingStatus> addDevice(final String deviceName){
        LogHelper.d("Try to add device with name: " + deviceName);
        // Renames the stored model itself, so the new name stays on it even if adding fails.
        deviceModel.setName(deviceName);
        // When the add started from the networks list, the two-argument overload is called with
        // null as its second argument.
        if(addFromNetworksList){
            return  devicesManager.addDevice(deviceModel, null);
        } else {
            return devicesManager.addDevice(deviceModel);
        }
    }

    public void attachView(final IAddFoundDeviceScreen view, DeviceModel deviceModel, final Intent intent) {
        super.attachView(view);

        this.deviceModel = deviceModel;
        // Only whether the extra is present matters, not its value.
        this.addFromNetworksList = intent != null && intent.hasExtra("EXTRA_ADD_FROM_NETWORKS_LIST");
        getViewState().showDevice(deviceModel);
    }

    public void onAdd(final String name) {
        Observable.just(name)
                .doOnNext(it -> getViewState().showLoading())
                .flatMap(this::addDevice)
                .subscribe(status -> {
                    getViewState().hideLoading();
                    // The device is saved on every success status, before the switch picks the
                    // next screen.
                    deviceRepository.save(deviceModel, true);
                    LogHelper.d("Device added, status: " + status);
                    // Any status not listed here leaves the screen open after saving.
                    switch (status) {
                        case ADDED_AND_CREATE_NEW_NETWORK:
                            getViewState().close();
                            break;
                        case ADDED_TO_CURRENT_NETWORK:
                            getViewState().close();
                            break;
                        case ADDED_TO_NEW_NETWORK_BECAUSE_ROUTER:
                            //переход в сеть
                            getViewState().openDeviceNetwork(deviceModel.getNetwork());
                            break;
                    }
                }, e -> {
                    // Loading is hidden only after the error is shown and handled, so the
                    // indicator also clears on failure.
                    getViewState().showError(e.getMessage());
                    handleThrowable(e);
                    getViewState().hideLoading();
                });
    }
}
