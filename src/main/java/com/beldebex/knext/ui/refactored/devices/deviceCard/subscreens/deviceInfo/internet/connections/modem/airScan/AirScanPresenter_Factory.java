/*
 * Builds AirScanPresenter objects for Dagger from five providers: a DeviceModel, a String
 * interface name and three managers. Each get() call resolves all five and passes them to
 * newInstance, which calls the presenter constructor, so the device and interface name come from
 * whatever bindings supply them.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.modem.airScan;

import com.beldebex.knext.managers.AndroidStringManager;
import com.beldebex.knext.managers.UsbModemManager;
import com.beldebex.knext.managers.deviceControl.DeviceSystemControlManager;
import com.beldebex.knext.models.userAccount.device.DeviceModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AirScanPresenter_Factory implements Factory<AirScanPresenter> {
    private final Provider<AndroidStringManager> androidStringManagerProvider;
    private final Provider<DeviceModel> deviceModelProvider;
    private final Provider<DeviceSystemControlManager> deviceSystemControlManagerProvider;
    /**
     * Supplies the interface name as a plain String; it goes to the presenter as the ifaceName
     * argument, second after the DeviceModel.
     */
    private final Provider<String> ifaceNameProvider;
    private final Provider<UsbModemManager> usbModemManagerProvider;

    public AirScanPresenter_Factory(Provider<DeviceModel> deviceModelProvider, Provider<String> ifaceNameProvider, Provider<UsbModemManager> usbModemManagerProvider, Provider<DeviceSystemControlManager> deviceSystemControlManagerProvider, Provider<AndroidStringManager> androidStringManagerProvider) {
        this.deviceModelProvider = deviceModelProvider;
        this.ifaceNameProvider = ifaceNameProvider;
        this.usbModemManagerProvider = usbModemManagerProvider;
        this.deviceSystemControlManagerProvider = deviceSystemControlManagerProvider;
        this.androidStringManagerProvider = androidStringManagerProvider;
    }

    @Override // javax.inject.Provider
    public AirScanPresenter get() {
        // Resolves all five dependencies on each call, in parameter order; if any get() throws, no
        // presenter is built and the exception reaches the caller.
        return newInstance(this.deviceModelProvider.get(), this.ifaceNameProvider.get(), this.usbModemManagerProvider.get(), this.deviceSystemControlManagerProvider.get(), this.androidStringManagerProvider.get());
    }

    public static AirScanPresenter_Factory create(Provider<DeviceModel> deviceModelProvider, Provider<String> ifaceNameProvider, Provider<UsbModemManager> usbModemManagerProvider, Provider<DeviceSystemControlManager> deviceSystemControlManagerProvider, Provider<AndroidStringManager> androidStringManagerProvider) {
        return new AirScanPresenter_Factory(deviceModelProvider, ifaceNameProvider, usbModemManagerProvider, deviceSystemControlManagerProvider, androidStringManagerProvider);
    }

    /**
     * Builds a presenter straight from ready values, so a caller holding a DeviceModel and
     * interface name can create one without any Provider; get() routes through here.
     */
    public static AirScanPresenter newInstance(DeviceModel deviceModel, String ifaceName, UsbModemManager usbModemManager, DeviceSystemControlManager deviceSystemControlManager, AndroidStringManager androidStringManager) {
        return new AirScanPresenter(deviceModel, ifaceName, usbModemManager, deviceSystemControlManager, androidStringManager);
    }
}
