/*
 * Creates PPTP presenters from six providers: a PPTP manager, firmware and interface control
 * managers, the device model, application info and a string manager. The constructor or the static
 * create stores them. get() then draws one value from each provider and passes them to
 * newInstance, which calls the presenter constructor. Nothing is cached, so each get() yields a
 * separate presenter.
 */
package com.beldebex.knext.ui.refactored.applications.subscreens.pptp;

import com.beldebex.knext.managers.AndroidStringManager;
import com.beldebex.knext.managers.applications.PptpManager;
import com.beldebex.knext.managers.deviceControl.DeviceFirmwareControlManager;
import com.beldebex.knext.managers.deviceControl.DeviceInterfacesControlManager;
import com.beldebex.knext.models.deviceControl.applications.ApplicationInfo;
import com.beldebex.knext.models.userAccount.device.DeviceModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PptpPresenter_Factory implements Factory<PptpPresenter> {
  private final Provider<PptpManager> managerProvider;

  private final Provider<DeviceFirmwareControlManager> deviceFirmwareControlManagerProvider;

  private final Provider<DeviceInterfacesControlManager> deviceInterfacesControlManagerProvider;

  private final Provider<DeviceModel> deviceModelProvider;

  private final Provider<ApplicationInfo> applicationInfoProvider;

  private final Provider<AndroidStringManager> stringManagerProvider;

  /**
   * The parameter order here mirrors get() and newInstance, and create passes its arguments
   * straight through in the same order.
   */
  public PptpPresenter_Factory(Provider<PptpManager> managerProvider,
      Provider<DeviceFirmwareControlManager> deviceFirmwareControlManagerProvider,
      Provider<DeviceInterfacesControlManager> deviceInterfacesControlManagerProvider,
      Provider<DeviceModel> deviceModelProvider,
      Provider<ApplicationInfo> applicationInfoProvider,
      Provider<AndroidStringManager> stringManagerProvider) {
    // No provider is checked for null at this point; a missing one shows up as a
    // NullPointerException on the first get().
    this.managerProvider = managerProvider;
    this.deviceFirmwareControlManagerProvider = deviceFirmwareControlManagerProvider;
    this.deviceInterfacesControlManagerProvider = deviceInterfacesControlManagerProvider;
    this.deviceModelProvider = deviceModelProvider;
    this.applicationInfoProvider = applicationInfoProvider;
    this.stringManagerProvider = stringManagerProvider;
  }

  @Override
  public PptpPresenter get() {
    // The providers are called left to right, from the PPTP manager to the string manager, once
    // per get() call. Whether a provider returns a shared object or a new one depends on how that
    // provider behaves, not on this factory.
    return newInstance(managerProvider.get(), deviceFirmwareControlManagerProvider.get(), deviceInterfacesControlManagerProvider.get(), deviceModelProvider.get(), applicationInfoProvider.get(), stringManagerProvider.get());
  }

  public static PptpPresenter_Factory create(Provider<PptpManager> managerProvider,
      Provider<DeviceFirmwareControlManager> deviceFirmwareControlManagerProvider,
      Provider<DeviceInterfacesControlManager> deviceInterfacesControlManagerProvider,
      Provider<DeviceModel> deviceModelProvider,
      Provider<ApplicationInfo> applicationInfoProvider,
      Provider<AndroidStringManager> stringManagerProvider) {
    return new PptpPresenter_Factory(managerProvider, deviceFirmwareControlManagerProvider, deviceInterfacesControlManagerProvider, deviceModelProvider, applicationInfoProvider, stringManagerProvider);
  }

  /**
   * This method is static, so callers that already hold the six built objects can create a
   * presenter without any providers.
   */
  public static PptpPresenter newInstance(PptpManager manager,
      DeviceFirmwareControlManager deviceFirmwareControlManager,
      DeviceInterfacesControlManager deviceInterfacesControlManager, DeviceModel deviceModel,
      ApplicationInfo applicationInfo, AndroidStringManager stringManager) {
    return new PptpPresenter(manager, deviceFirmwareControlManager, deviceInterfacesControlManager, deviceModel, applicationInfo, stringManager);
  }
}
