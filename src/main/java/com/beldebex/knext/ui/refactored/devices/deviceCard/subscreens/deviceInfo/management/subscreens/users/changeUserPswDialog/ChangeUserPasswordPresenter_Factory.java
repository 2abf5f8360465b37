/*
 * Builds ChangeUserPasswordPresenter instances for Dagger. get() pulls a DeviceModel and a
 * DeviceControlManager from the stored providers and passes them to newInstance, which calls the
 * presenter's constructor.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.users.changeUserPswDialog;

import com.beldebex.knext.managers.deviceControl.DeviceControlManager;
import com.beldebex.knext.models.userAccount.device.DeviceModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangeUserPasswordPresenter_Factory implements Factory<ChangeUserPasswordPresenter> {
  private final Provider<DeviceModel> deviceModelProvider;

  private final Provider<DeviceControlManager> deviceControlManagerProvider;

  public ChangeUserPasswordPresenter_Factory(Provider<DeviceModel> deviceModelProvider,
      Provider<DeviceControlManager> deviceControlManagerProvider) {
    this.deviceModelProvider = deviceModelProvider;
    this.deviceControlManagerProvider = deviceControlManagerProvider;
  }

  @Override
  public ChangeUserPasswordPresenter get() {
    // Both providers are queried on every get(), so whether presenters share a model or manager
    // depends on how those providers are scoped.
    return newInstance(deviceModelProvider.get(), deviceControlManagerProvider.get());
  }

  public static ChangeUserPasswordPresenter_Factory create(
      Provider<DeviceModel> deviceModelProvider,
      Provider<DeviceControlManager> deviceControlManagerProvider) {
    return new ChangeUserPasswordPresenter_Factory(deviceModelProvider, deviceControlManagerProvider);
  }

  /**
   * Static so that callers already holding the dependencies can build a presenter without a
   * factory instance.
   */
  public static ChangeUserPasswordPresenter newInstance(DeviceModel deviceModel,
      DeviceControlManager deviceControlManager) {
    return new ChangeUserPasswordPresenter(deviceModel, deviceControlManager);
  }
}
