/*
 * Creates UsersListPresenter objects for Dagger from two providers, one for DeviceControlManager
 * and one for DeviceSystemControlManager. get() resolves both and delegates to newInstance, which
 * calls the presenter constructor, and create is a static shortcut for the constructor.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.users.list;

import com.beldebex.knext.managers.deviceControl.DeviceControlManager;
import com.beldebex.knext.managers.deviceControl.DeviceSystemControlManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UsersListPresenter_Factory implements Factory<UsersListPresenter> {
  private final Provider<DeviceControlManager> deviceControlManagerProvider;

  private final Provider<DeviceSystemControlManager> deviceSystemControlManagerProvider;

  public UsersListPresenter_Factory(Provider<DeviceControlManager> deviceControlManagerProvider,
      Provider<DeviceSystemControlManager> deviceSystemControlManagerProvider) {
    this.deviceControlManagerProvider = deviceControlManagerProvider;
    this.deviceSystemControlManagerProvider = deviceSystemControlManagerProvider;
  }

  @Override
  public UsersListPresenter get() {
    // The providers are resolved on every call, so each get() returns a new presenter, while the
    // providers' scopes decide whether managers are shared.
    return newInstance(deviceControlManagerProvider.get(), deviceSystemControlManagerProvider.get());
  }

  public static UsersListPresenter_Factory create(
      Provider<DeviceControlManager> deviceControlManagerProvider,
      Provider<DeviceSystemControlManager> deviceSystemControlManagerProvider) {
    return new UsersListPresenter_Factory(deviceControlManagerProvider, deviceSystemControlManagerProvider);
  }

  /**
   * The argument order mirrors the UsersListPresenter constructor, with the control manager first
   * and the system control manager second.
   */
  public static UsersListPresenter newInstance(DeviceControlManager deviceControlManager,
      DeviceSystemControlManager deviceSystemControlManager) {
    return new UsersListPresenter(deviceControlManager, deviceSystemControlManager);
  }
}
