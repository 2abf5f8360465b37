/*
 * Creates ComponentsPresenter objects from five providers: a firmware control manager, a string
 * manager, a device model, a sandbox string and an internet-availability flag. The constructor and
 * create only keep the providers; get() reads all five in constructor order and hands them to
 * newInstance, which calls the presenter constructor. Every get() builds a new presenter from
 * whatever the providers return at that moment.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.subscreen.components.fragment;

import com.beldebex.knext.managers.AndroidStringManager;
import com.beldebex.knext.managers.deviceControl.DeviceFirmwareControlManager;
import com.beldebex.knext.models.userAccount.device.DeviceModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ComponentsPresenter_Factory implements Factory<ComponentsPresenter> {
  private final Provider<DeviceFirmwareControlManager> deviceFirmwareControlManagerProvider;

  private final Provider<AndroidStringManager> androidStringManagerProvider;

  private final Provider<DeviceModel> deviceModelProvider;

  private final Provider<String> currentSandboxProvider;

  private final Provider<Boolean> isInternetAvailableProvider;

  public ComponentsPresenter_Factory(
      Provider<DeviceFirmwareControlManager> deviceFirmwareControlManagerProvider,
      Provider<AndroidStringManager> androidStringManagerProvider,
      Provider<DeviceModel> deviceModelProvider,
      Provider<String> currentSandboxProvider,
      Provider<Boolean> isInternetAvailableProvider) {
    this.deviceFirmwareControlManagerProvider = deviceFirmwareControlManagerProvider;
    this.androidStringManagerProvider = androidStringManagerProvider;
    this.deviceModelProvider = deviceModelProvider;
    this.currentSandboxProvider = currentSandboxProvider;
    this.isInternetAvailableProvider = isInternetAvailableProvider;
  }

  @Override
  public ComponentsPresenter get() {
    // The Boolean from isInternetAvailableProvider is unboxed for newInstance's boolean parameter,
    // so a provider that returns null makes this call throw NullPointerException before any
    // presenter is made.
    return newInstance(
        deviceFirmwareControlManagerProvider.get(),
        androidStringManagerProvider.get(),
        deviceModelProvider.get(),
        currentSandboxProvider.get(),
        isInternetAvailableProvider.get());
  }

  public static ComponentsPresenter_Factory create(
      Provider<DeviceFirmwareControlManager> deviceFirmwareControlManagerProvider,
      Provider<AndroidStringManager> androidStringManagerProvider,
      Provider<DeviceModel> deviceModelProvider,
      Provider<String> currentSandboxProvider,
      Provider<Boolean> isInternetAvailableProvider) {
    return new ComponentsPresenter_Factory(deviceFirmwareControlManagerProvider, androidStringManagerProvider, deviceModelProvider, currentSandboxProvider, isInternetAvailableProvider);
  }

  /**
   * Takes the flag as a primitive boolean, so the presenter gets the value as it was when the
   * presenter was built; nothing is cached or checked before the constructor is called.
   */
  public static ComponentsPresenter newInstance(
      DeviceFirmwareControlManager deviceFirmwareControlManager,
      AndroidStringManager androidStringManager, DeviceModel deviceModel, String currentSandbox,
      boolean isInternetAvailable) {
    return new ComponentsPresenter(deviceFirmwareControlManager, androidStringManager, deviceModel, currentSandbox, isInternetAvailable);
  }
}
