/*
 * Builds a CifsPresenter from five providers: it stores them, and each get call reads one value
 * from every provider and passes them to newInstance, which invokes the presenter constructor. No
 * result is cached here, so repeated get calls yield separate presenters.
 */
package com.beldebex.knext.ui.refactored.applications.subscreens.smb;

import com.beldebex.knext.managers.AndroidStringManager;
import com.beldebex.knext.managers.applications.CifsManager;
import com.beldebex.knext.managers.deviceControl.DeviceControlManager;
import com.beldebex.knext.models.deviceControl.applications.ApplicationInfo;
import com.beldebex.knext.models.userAccount.device.DeviceModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CifsPresenter_Factory implements Factory<CifsPresenter> {
  /**
   * Held uncalled until get; a provider that fails to supply a value makes get throw.
   */
  private final Provider<CifsManager> managerProvider;

  private final Provider<DeviceControlManager> deviceControlManagerProvider;

  private final Provider<DeviceModel> deviceModelProvider;

  private final Provider<ApplicationInfo> applicationInfoProvider;

  private final Provider<AndroidStringManager> stringManagerProvider;

  public CifsPresenter_Factory(Provider<CifsManager> managerProvider,
      Provider<DeviceControlManager> deviceControlManagerProvider,
      Provider<DeviceModel> deviceModelProvider,
      Provider<ApplicationInfo> applicationInfoProvider,
      Provider<AndroidStringManager> stringManagerProvider) {
    this.managerProvider = managerProvider;
    this.deviceControlManagerProvider = deviceControlManagerProvider;
    this.deviceModelProvider = deviceModelProvider;
    this.applicationInfoProvider = applicationInfoProvider;
    this.stringManagerProvider = stringManagerProvider;
  }

  /**
   * The order here differs from the WebDav factory: device model and application info come before
   * the string manager, matching the CifsPresenter constructor.
   */
  @Override
  public CifsPresenter get() {
    return newInstance(
        managerProvider.get(),
        deviceControlManagerProvider.get(),
        deviceModelProvider.get(),
        applicationInfoProvider.get(),
        stringManagerProvider.get());
  }

  /**
   * Equivalent to the constructor, with the providers in the same order.
   */
  public static CifsPresenter_Factory create(
      Provider<CifsManager> managerProvider,
      Provider<DeviceControlManager> deviceControlManagerProvider,
      Provider<DeviceModel> deviceModelProvider,
      Provider<ApplicationInfo> applicationInfoProvider,
      Provider<AndroidStringManager> stringManagerProvider) {
    return new CifsPresenter_Factory(
        managerProvider,
        deviceControlManagerProvider,
        deviceModelProvider,
        applicationInfoProvider,
        stringManagerProvider);
  }

  /**
   * Takes ready values instead of providers, so a presenter can be built outside the injection
   * graph; all five parameter types differ, so a misordered call fails to compile.
   */
  public static CifsPresenter newInstance(
      CifsManager manager,
      DeviceControlManager deviceControlManager,
      DeviceModel deviceModel,
      ApplicationInfo applicationInfo,
      AndroidStringManager stringManager) {
    return new CifsPresenter(
        manager, deviceControlManager, deviceModel, applicationInfo, stringManager);
  }
}
