/*
 * Builds a SignalInformationBottomSheetPresenter from seven providers. get pulls one value from
 * each provider and passes them to newInstance, which calls the presenter's constructor. Nothing
 * is cached here, so each get call builds a fresh presenter and asks every provider again.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.modem.signalInformation;

import com.beldebex.knext.managers.AndroidStringManager;
import com.beldebex.knext.managers.DeviceServiceControlManager;
import com.beldebex.knext.managers.UsbModemManager;
import com.beldebex.knext.managers.deviceControl.DeviceControlManager;
import com.beldebex.knext.managers.deviceControl.DeviceInterfacesControlManager;
import com.beldebex.knext.models.userAccount.device.DeviceModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignalInformationBottomSheetPresenter_Factory implements Factory<SignalInformationBottomSheetPresenter> {
  private final Provider<DeviceControlManager> deviceControlManagerProvider;

  private final Provider<AndroidStringManager> androidStringManagerProvider;

  private final Provider<UsbModemManager> usbModemManagerProvider;

  private final Provider<DeviceInterfacesControlManager> deviceInterfacesControlManagerProvider;

  private final Provider<DeviceServiceControlManager> deviceServiceControlManagerProvider;

  private final Provider<DeviceModel> deviceModelProvider;

  /**
   * Supplies the ifaceName argument; whatever String this provider returns is handed to the
   * presenter unchanged.
   */
  private final Provider<String> ifaceNameProvider;

  /**
   * Only stores the providers; nothing is requested from them until get is called, so creating the
   * factory does not touch any manager.
   */
  public SignalInformationBottomSheetPresenter_Factory(
      Provider<DeviceControlManager> deviceControlManagerProvider,
      Provider<AndroidStringManager> androidStringManagerProvider,
      Provider<UsbModemManager> usbModemManagerProvider,
      Provider<DeviceInterfacesControlManager> deviceInterfacesControlManagerProvider,
      Provider<DeviceServiceControlManager> deviceServiceControlManagerProvider,
      Provider<DeviceModel> deviceModelProvider, Provider<String> ifaceNameProvider) {
    this.deviceControlManagerProvider = deviceControlManagerProvider;
    this.androidStringManagerProvider = androidStringManagerProvider;
    this.usbModemManagerProvider = usbModemManagerProvider;
    this.deviceInterfacesControlManagerProvider = deviceInterfacesControlManagerProvider;
    this.deviceServiceControlManagerProvider = deviceServiceControlManagerProvider;
    this.deviceModelProvider = deviceModelProvider;
    this.ifaceNameProvider = ifaceNameProvider;
  }

  @Override
  public SignalInformationBottomSheetPresenter get() {
    // Each provider is asked once per call, left to right in constructor order; if one throws, the
    // later ones are not asked and no presenter is made.
    return newInstance(deviceControlManagerProvider.get(), androidStringManagerProvider.get(), usbModemManagerProvider.get(), deviceInterfacesControlManagerProvider.get(), deviceServiceControlManagerProvider.get(), deviceModelProvider.get(), ifaceNameProvider.get());
  }

  /**
   * Static twin of the constructor, returning a factory over the same seven providers.
   */
  public static SignalInformationBottomSheetPresenter_Factory create(
      Provider<DeviceControlManager> deviceControlManagerProvider,
      Provider<AndroidStringManager> androidStringManagerProvider,
      Provider<UsbModemManager> usbModemManagerProvider,
      Provider<DeviceInterfacesControlManager> deviceInterfacesControlManagerProvider,
      Provider<DeviceServiceControlManager> deviceServiceControlManagerProvider,
      Provider<DeviceModel> deviceModelProvider, Provider<String> ifaceNameProvider) {
    return new SignalInformationBottomSheetPresenter_Factory(deviceControlManagerProvider, androidStringManagerProvider, usbModemManagerProvider, deviceInterfacesControlManagerProvider, deviceServiceControlManagerProvider, deviceModelProvider, ifaceNameProvider);
  }

  /**
   * Builds the presenter straight from ready values, skipping the providers. get delegates here,
   * so any change to the presenter's constructor parameters must be mirrored in this signature and
   * in the get call.
   */
  public static SignalInformationBottomSheetPresenter newInstance(
      DeviceControlManager deviceControlManager, AndroidStringManager androidStringManager,
      UsbModemManager usbModemManager,
      DeviceInterfacesControlManager deviceInterfacesControlManager,
      DeviceServiceControlManager deviceServiceControlManager, DeviceModel deviceModel,
      String ifaceName) {
    return new SignalInformationBottomSheetPresenter(deviceControlManager, androidStringManager, usbModemManager, deviceInterfacesControlManager, deviceServiceControlManager, deviceModel, ifaceName);
  }
}
