/*
 * Builds an SstpPresenter from six providers, splitting device control across a firmware manager
 * and an interfaces manager rather than the single DeviceControlManager used by the WebDav and
 * CIFS factories. The constructor stores the providers; get pulls one value from each and forwards
 * them to newInstance, which calls the presenter constructor. Nothing is cached, so each get makes
 * a new presenter.
 */
package com.beldebex.knext.ui.refactored.applications.subscreens.sstp;

import com.beldebex.knext.managers.AndroidStringManager;
import com.beldebex.knext.managers.applications.SstpManager;
import com.beldebex.knext.managers.deviceControl.DeviceFirmwareControlManager;
import com.beldebex.knext.managers.deviceControl.DeviceInterfacesControlManager;
import com.beldebex.knext.models.deviceControl.applications.ApplicationInfo;
import com.beldebex.knext.models.userAccount.device.DeviceModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SstpPresenter_Factory implements Factory<SstpPresenter> {
  private final Provider<SstpManager> managerProvider;

  /**
   * The two device managers have distinct types, so passing them in the wrong order fails to
   * compile rather than silently swapping them.
   */
  private final Provider<DeviceFirmwareControlManager> deviceFirmwareControlManagerProvider;

  private final Provider<DeviceInterfacesControlManager> deviceInterfacesControlManagerProvider;

  private final Provider<DeviceModel> deviceModelProvider;

  private final Provider<ApplicationInfo> applicationInfoProvider;

  private final Provider<AndroidStringManager> stringManagerProvider;

  public SstpPresenter_Factory(Provider<SstpManager> managerProvider,
      Provider<DeviceFirmwareControlManager> deviceFirmwareControlManagerProvider,
      Provider<DeviceInterfacesControlManager> deviceInterfacesControlManagerProvider,
      Provider<DeviceModel> deviceModelProvider,
      Provider<ApplicationInfo> applicationInfoProvider,
      Provider<AndroidStringManager> stringManagerProvider) {
    this.managerProvider = managerProvider;
    this.deviceFirmwareControlManagerProvider = deviceFirmwareControlManagerProvider;
    this.deviceInterfacesControlManagerProvider = deviceInterfacesControlManagerProvider;
    this.deviceModelProvider = deviceModelProvider;
    this.applicationInfoProvider = applicationInfoProvider;
    this.stringManagerProvider = stringManagerProvider;
  }

  /**
   * Each call queries all six providers in order, manager first and string manager last; scoped
   * providers may hand back shared instances while unscoped ones produce fresh ones.
   */
  @Override
  public SstpPresenter get() {
    return newInstance(
        managerProvider.get(),
        deviceFirmwareControlManagerProvider.get(),
        deviceInterfacesControlManagerProvider.get(),
        deviceModelProvider.get(),
        applicationInfoProvider.get(),
        stringManagerProvider.get());
  }

  /**
   * Same as calling the constructor with these six providers in this order.
   */
  public static SstpPresenter_Factory create(
      Provider<SstpManager> managerProvider,
      Provider<DeviceFirmwareControlManager> deviceFirmwareControlManagerProvider,
      Provider<DeviceInterfacesControlManager> deviceInterfacesControlManagerProvider,
      Provider<DeviceModel> deviceModelProvider,
      Provider<ApplicationInfo> applicationInfoProvider,
      Provider<AndroidStringManager> stringManagerProvider) {
    return new SstpPresenter_Factory(
        managerProvider,
        deviceFirmwareControlManagerProvider,
        deviceInterfacesControlManagerProvider,
        deviceModelProvider,
        applicationInfoProvider,
        stringManagerProvider);
  }

  /**
   * Bypasses providers entirely, for callers that already hold the six dependencies; the parameter
   * order must match the SstpPresenter constructor exactly.
   */
  public static SstpPresenter newInstance(
      SstpManager manager,
      DeviceFirmwareControlManager deviceFirmwareControlManager,
      DeviceInterfacesControlManager deviceInterfacesControlManager,
      DeviceModel deviceModel,
      ApplicationInfo applicationInfo,
      AndroidStringManager stringManager) {
    return new SstpPresenter(
        manager,
        deviceFirmwareControlManager,
        deviceInterfacesControlManager,
        deviceModel,
        applicationInfo,
        stringManager);
  }
}
