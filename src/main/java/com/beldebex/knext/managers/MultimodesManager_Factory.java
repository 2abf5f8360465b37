/*
 * Builds MultimodesManager from a DeviceRepository provider and a DeviceServiceControlManager
 * provider. get() reads both and forwards them through newInstance to the constructor, so one
 * get() yields one new manager. DeviceServiceControlManager is used without an import, so it sits
 * in this same package.
 */
package com.beldebex.knext.managers;

import com.beldebex.knext.models.userAccount.device.DeviceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MultimodesManager_Factory implements Factory<MultimodesManager> {
  private final Provider<DeviceRepository> deviceRepositoryProvider;

  private final Provider<DeviceServiceControlManager> deviceServiceControlManagerProvider;

  public MultimodesManager_Factory(Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<DeviceServiceControlManager> deviceServiceControlManagerProvider) {
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.deviceServiceControlManagerProvider = deviceServiceControlManagerProvider;
  }

  @Override
  public MultimodesManager get() {
    // The repository is requested before the service control manager. If either provider throws,
    // no manager is constructed.
    return newInstance(deviceRepositoryProvider.get(), deviceServiceControlManagerProvider.get());
  }

  public static MultimodesManager_Factory create(
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<DeviceServiceControlManager> deviceServiceControlManagerProvider) {
    return new MultimodesManager_Factory(deviceRepositoryProvider, deviceServiceControlManagerProvider);
  }

  /**
   * Skips the providers and builds the manager directly from the two given objects.
   */
  public static MultimodesManager newInstance(DeviceRepository deviceRepository,
      DeviceServiceControlManager deviceServiceControlManager) {
    return new MultimodesManager(deviceRepository, deviceServiceControlManager);
  }
}
