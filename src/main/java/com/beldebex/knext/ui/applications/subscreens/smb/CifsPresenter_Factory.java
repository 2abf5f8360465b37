/*
 * Builds CifsPresenter objects for Dagger. get takes one CifsManager, one DeviceControlManager and
 * one DeviceModel from the three stored providers and passes them to newInstance, which calls the
 * presenter constructor. The static create and newInstance let other wiring code build a factory,
 * or a presenter from dependencies it already holds, without an existing factory.
 */
package com.beldebex.knext.ui.applications.subscreens.smb;

import com.beldebex.knext.managers.DeviceControlManager;
import com.beldebex.knext.managers.applications.CifsManager;
import com.beldebex.knext.models.userAccount.device.DeviceModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CifsPresenter_Factory implements Factory<CifsPresenter> {
  private final Provider<CifsManager> managerProvider;

  private final Provider<DeviceControlManager> deviceControlManagerProvider;

  private final Provider<DeviceModel> deviceModelProvider;

  public CifsPresenter_Factory(Provider<CifsManager> managerProvider,
      Provider<DeviceControlManager> deviceControlManagerProvider,
      Provider<DeviceModel> deviceModelProvider) {
    this.managerProvider = managerProvider;
    this.deviceControlManagerProvider = deviceControlManagerProvider;
    this.deviceModelProvider = deviceModelProvider;
  }

  @Override
  public CifsPresenter get() {
    // Each call asks every provider again and keeps nothing, so whether two presenters share a
    // manager or model is decided by how those providers behave, not here.
    return newInstance(managerProvider.get(), deviceControlManagerProvider.get(), deviceModelProvider.get());
  }

  public static CifsPresenter_Factory create(Provider<CifsManager> managerProvider,
      Provider<DeviceControlManager> deviceControlManagerProvider,
      Provider<DeviceModel> deviceModelProvider) {
    return new CifsPresenter_Factory(managerProvider, deviceControlManagerProvider, deviceModelProvider);
  }

  public static CifsPresenter newInstance(CifsManager manager,
      DeviceControlManager deviceControlManager, DeviceModel deviceModel) {
    return new CifsPresenter(manager, deviceControlManager, deviceModel);
  }
}
