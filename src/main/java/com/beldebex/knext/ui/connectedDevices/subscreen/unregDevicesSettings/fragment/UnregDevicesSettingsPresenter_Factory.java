/*
 * Builds UnregDevicesSettingsPresenter objects. get() reads a network uid string and three
 * dependencies from their providers and passes them to newInstance, which calls the presenter
 * constructor. The providers are stored at construction and resolved only when get() runs.
 */
package com.beldebex.knext.ui.connectedDevices.subscreen.unregDevicesSettings.fragment;

import com.beldebex.knext.managers.AndroidStringManager;
import com.beldebex.knext.managers.DeviceControlManager;
import com.beldebex.knext.models.userAccount.device.DeviceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UnregDevicesSettingsPresenter_Factory implements Factory<UnregDevicesSettingsPresenter> {
  /**
   * The uid comes from a Provider of String, so the presenter receives whatever String binding the
   * caller supplies. That provider is asked again on every get() call.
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
    // Providers are read left to right in constructor order. If one throws, the later ones are not
    // called and no presenter is returned.
    return newInstance(networkUidProvider.get(), deviceRepositoryProvider.get(), stringManagerProvider.get(), deviceControlManagerProvider.get());
  }

  public static UnregDevicesSettingsPresenter_Factory create(Provider<String> networkUidProvider,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<AndroidStringManager> stringManagerProvider,
      Provider<DeviceControlManager> deviceControlManagerProvider) {
    return new UnregDevicesSettingsPresenter_Factory(networkUidProvider, deviceRepositoryProvider, stringManagerProvider, deviceControlManagerProvider);
  }

  public static UnregDevicesSettingsPresenter newInstance(String networkUid,
      DeviceRepository deviceRepository, AndroidStringManager stringManager,
      DeviceControlManager deviceControlManager) {
    // newInstance is static, so callers that already hold the four values can build a presenter
    // without providers.
    return new UnregDevicesSettingsPresenter(networkUid, deviceRepository, stringManager, deviceControlManager);
  }
}
