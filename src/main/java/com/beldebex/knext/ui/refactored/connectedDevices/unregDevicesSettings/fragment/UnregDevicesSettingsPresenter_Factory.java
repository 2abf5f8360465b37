/*
 * Builds UnregDevicesSettingsPresenter instances for Dagger from providers of a network UID
 * string, the device repository, the Android string manager and the device control manager. get()
 * resolves the four providers in that order and passes the values to newInstance, which calls the
 * presenter's constructor directly. Nothing is cached, so each get() produces a new presenter.
 */
package com.beldebex.knext.ui.refactored.connectedDevices.unregDevicesSettings.fragment;

import com.beldebex.knext.managers.AndroidStringManager;
import com.beldebex.knext.managers.deviceControl.DeviceControlManager;
import com.beldebex.knext.models.userAccount.device.DeviceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UnregDevicesSettingsPresenter_Factory implements Factory<UnregDevicesSettingsPresenter> {
  /**
   * This is the only String input, and it is passed as the first constructor argument. Swapping it
   * with another String-typed value would still compile but would give the presenter the wrong
   * value.
   */
  private final Provider<String> networkUidProvider;

  private final Provider<DeviceRepository> deviceRepositoryProvider;

  private final Provider<AndroidStringManager> stringManagerProvider;

  private final Provider<DeviceControlManager> deviceControlManagerProvider;

  public UnregDevicesSettingsPresenter_Factory(Provider<String> networkUidProvider,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<AndroidStringManager> stringManagerProvider,
      Provider<DeviceControlManager> deviceControlManagerProvider) {
    this.networkUidProvider = networkUidProvider;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.stringManagerProvider = stringManagerProvider;
    this.deviceControlManagerProvider = deviceControlManagerProvider;
  }

  @Override
  public UnregDevicesSettingsPresenter get() {
    return newInstance(networkUidProvider.get(), deviceRepositoryProvider.get(), stringManagerProvider.get(), deviceControlManagerProvider.get());
  }

  public static UnregDevicesSettingsPresenter_Factory create(Provider<String> networkUidProvider,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<AndroidStringManager> stringManagerProvider,
      Provider<DeviceControlManager> deviceControlManagerProvider) {
    return new UnregDevicesSettingsPresenter_Factory(networkUidProvider, deviceRepositoryProvider, stringManagerProvider, deviceControlManagerProvider);
  }

  /**
   * Static path for callers that already hold the arguments. It performs no null checks on them.
   */
  public static UnregDevicesSettingsPresenter newInstance(String networkUid,
      DeviceRepository deviceRepository, AndroidStringManager stringManager,
      DeviceControlManager deviceControlManager) {
    return new UnregDevicesSettingsPresenter(networkUid, deviceRepository, stringManager, deviceControlManager);
  }
}
