/*
 * Constructs AfpPresenter from a manager, a device control manager, a DeviceModel, an
 * ApplicationInfo and a string manager, each supplied by its own Provider. The five providers are
 * stored once. Each get() calls all of them afresh and forwards the values to newInstance(), which
 * calls the constructor directly. The factory keeps no instance of its own, so whether two
 * presenters share a DeviceModel or ApplicationInfo depends only on those providers.
 */
package com.beldebex.knext.ui.refactored.applications.subscreens.afp;

import com.beldebex.knext.managers.AndroidStringManager;
import com.beldebex.knext.managers.applications.AfpManager;
import com.beldebex.knext.managers.deviceControl.DeviceControlManager;
import com.beldebex.knext.models.deviceControl.applications.ApplicationInfo;
import com.beldebex.knext.models.userAccount.device.DeviceModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AfpPresenter_Factory implements Factory<AfpPresenter> {
  private final Provider<AfpManager> managerProvider;

  private final Provider<DeviceControlManager> deviceControlManagerProvider;

  private final Provider<DeviceModel> deviceModelProvider;

  private final Provider<ApplicationInfo> applicationInfoProvider;

  private final Provider<AndroidStringManager> stringManagerProvider;

  public AfpPresenter_Factory(Provider<AfpManager> managerProvider,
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

  @Override
  public AfpPresenter get() {
    // Providers are called in argument order. If deviceModelProvider.get() throws, managerProvider
    // and deviceControlManagerProvider have already run and the last two never do.
    return newInstance(managerProvider.get(), deviceControlManagerProvider.get(), deviceModelProvider.get(), applicationInfoProvider.get(), stringManagerProvider.get());
  }

  public static AfpPresenter_Factory create(Provider<AfpManager> managerProvider,
      Provider<DeviceControlManager> deviceControlManagerProvider,
      Provider<DeviceModel> deviceModelProvider,
      Provider<ApplicationInfo> applicationInfoProvider,
      Provider<AndroidStringManager> stringManagerProvider) {
    return new AfpPresenter_Factory(managerProvider, deviceControlManagerProvider, deviceModelProvider, applicationInfoProvider, stringManagerProvider);
  }

  /**
   * Static path for callers that already hold the values. It needs no factory instance, consults
   * no provider and passes every argument, null included, straight to the constructor.
   */
  public static AfpPresenter newInstance(AfpManager manager,
      DeviceControlManager deviceControlManager, DeviceModel deviceModel,
      ApplicationInfo applicationInfo, AndroidStringManager stringManager) {
    return new AfpPresenter(manager, deviceControlManager, deviceModel, applicationInfo, stringManager);
  }
}
