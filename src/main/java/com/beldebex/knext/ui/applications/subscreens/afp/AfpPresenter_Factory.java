/*
 * Builds AfpPresenter objects from three stored providers. get pulls an AfpManager, a
 * DeviceControlManager and a DeviceModel in that order and passes them to newInstance, which calls
 * the presenter constructor. Nothing is cached here, so every get call returns a new presenter.
 * newInstance lets a caller that already holds the three dependencies skip the providers.
 */
package com.beldebex.knext.ui.applications.subscreens.afp;

import com.beldebex.knext.managers.DeviceControlManager;
import com.beldebex.knext.managers.applications.AfpManager;
import com.beldebex.knext.models.userAccount.device.DeviceModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AfpPresenter_Factory implements Factory<AfpPresenter> {
  private final Provider<AfpManager> managerProvider;

  private final Provider<DeviceControlManager> deviceControlManagerProvider;

  private final Provider<DeviceModel> deviceModelProvider;

  public AfpPresenter_Factory(Provider<AfpManager> managerProvider,
      Provider<DeviceControlManager> deviceControlManagerProvider,
      Provider<DeviceModel> deviceModelProvider) {
    this.managerProvider = managerProvider;
    this.deviceControlManagerProvider = deviceControlManagerProvider;
    this.deviceModelProvider = deviceModelProvider;
  }

  @Override
  public AfpPresenter get() {
    // Every get call asks each provider again, so whether the managers and device model are shared
    // between presenters depends on how each provider is scoped.
    return newInstance(managerProvider.get(), deviceControlManagerProvider.get(), deviceModelProvider.get());
  }

  public static AfpPresenter_Factory create(Provider<AfpManager> managerProvider,
      Provider<DeviceControlManager> deviceControlManagerProvider,
      Provider<DeviceModel> deviceModelProvider) {
    return new AfpPresenter_Factory(managerProvider, deviceControlManagerProvider, deviceModelProvider);
  }

  public static AfpPresenter newInstance(AfpManager manager,
      DeviceControlManager deviceControlManager, DeviceModel deviceModel) {
    return new AfpPresenter(manager, deviceControlManager, deviceModel);
  }
}
