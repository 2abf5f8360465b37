/*
 * Builds an AirScanPresenter from five providers. get() pulls one value from each provider in
 * constructor order and passes them to newInstance, which calls the constructor directly. The
 * static create and newInstance methods let callers build either the factory or a presenter
 * without any instance state.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.modem.airScan;

import com.beldebex.knext.managers.AndroidStringManager;
import com.beldebex.knext.managers.DeviceControlManager;
import com.beldebex.knext.managers.UsbModemManager;
import com.beldebex.knext.models.userAccount.device.DeviceModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AirScanPresenter_Factory implements Factory<AirScanPresenter> {
  private final Provider<DeviceModel> deviceModelProvider;

  /**
   * A bare String provider; the value it yields becomes the presenter's ifaceName argument.
   */
  private final Provider<String> ifaceNameProvider;

  private final Provider<UsbModemManager> usbModemManagerProvider;

  private final Provider<DeviceControlManager> deviceControlManagerProvider;

  private final Provider<AndroidStringManager> androidStringManagerProvider;

  public AirScanPresenter_Factory(Provider<DeviceModel> deviceModelProvider,
      Provider<String> ifaceNameProvider, Provider<UsbModemManager> usbModemManagerProvider,
      Provider<DeviceControlManager> deviceControlManagerProvider,
      Provider<AndroidStringManager> androidStringManagerProvider) {
    this.deviceModelProvider = deviceModelProvider;
    this.ifaceNameProvider = ifaceNameProvider;
    this.usbModemManagerProvider = usbModemManagerProvider;
    this.deviceControlManagerProvider = deviceControlManagerProvider;
    this.androidStringManagerProvider = androidStringManagerProvider;
  }

  @Override
  public AirScanPresenter get() {
    // Each provider is asked afresh on every call, so whether two presenters share a DeviceModel
    // or manager depends on the scope of those providers, not on this factory; get() itself never
    // caches the presenter.
    return newInstance(deviceModelProvider.get(), ifaceNameProvider.get(), usbModemManagerProvider.get(), deviceControlManagerProvider.get(), androidStringManagerProvider.get());
  }

  public static AirScanPresenter_Factory create(
      Provider<DeviceModel> deviceModelProvider, Provider<String> ifaceNameProvider,
      Provider<UsbModemManager> usbModemManagerProvider,
      Provider<DeviceControlManager> deviceControlManagerProvider,
      Provider<AndroidStringManager> androidStringManagerProvider) {
    return new AirScanPresenter_Factory(deviceModelProvider, ifaceNameProvider, usbModemManagerProvider, deviceControlManagerProvider, androidStringManagerProvider);
  }

  public static AirScanPresenter newInstance(DeviceModel deviceModel, String ifaceName,
      UsbModemManager usbModemManager, DeviceControlManager deviceControlManager,
      AndroidStringManager androidStringManager) {
    // Lets callers build a presenter from values they already hold, with no provider involved.
    return new AirScanPresenter(deviceModel, ifaceName, usbModemManager, deviceControlManager, androidStringManager);
  }
}
