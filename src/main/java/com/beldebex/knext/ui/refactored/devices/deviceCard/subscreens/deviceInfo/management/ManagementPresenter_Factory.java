/*
 * Builds ManagementPresenter instances for Dagger from four dependencies: a DeviceManager, a
 * DeviceControlManager, a DeviceSystemControlManager and a FileManager. get() resolves each stored
 * provider and passes the results to newInstance, which calls the constructor. As a result, each
 * get() produces a new presenter.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management;

import com.beldebex.knext.managers.DeviceManager;
import com.beldebex.knext.managers.FileManager;
import com.beldebex.knext.managers.deviceControl.DeviceControlManager;
import com.beldebex.knext.managers.deviceControl.DeviceSystemControlManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ManagementPresenter_Factory implements Factory<ManagementPresenter> {
  private final Provider<DeviceManager> deviceManagerProvider;

  private final Provider<DeviceControlManager> deviceControlManagerProvider;

  private final Provider<DeviceSystemControlManager> deviceSystemControlManagerProvider;

  private final Provider<FileManager> fileManagerProvider;

  public ManagementPresenter_Factory(Provider<DeviceManager> deviceManagerProvider,
      Provider<DeviceControlManager> deviceControlManagerProvider,
      Provider<DeviceSystemControlManager> deviceSystemControlManagerProvider,
      Provider<FileManager> fileManagerProvider) {
    this.deviceManagerProvider = deviceManagerProvider;
    this.deviceControlManagerProvider = deviceControlManagerProvider;
    this.deviceSystemControlManagerProvider = deviceSystemControlManagerProvider;
    this.fileManagerProvider = fileManagerProvider;
  }

  @Override
  public ManagementPresenter get() {
    // Providers are asked left to right, deviceManagerProvider first and fileManagerProvider last.
    // One get() makes four provider calls, and an exception from any of them means no presenter is
    // built.
    return newInstance(deviceManagerProvider.get(), deviceControlManagerProvider.get(), deviceSystemControlManagerProvider.get(), fileManagerProvider.get());
  }

  /**
   * This is the static form of the constructor; it only stores the providers.
   */
  public static ManagementPresenter_Factory create(
      Provider<DeviceManager> deviceManagerProvider,
      Provider<DeviceControlManager> deviceControlManagerProvider,
      Provider<DeviceSystemControlManager> deviceSystemControlManagerProvider,
      Provider<FileManager> fileManagerProvider) {
    return new ManagementPresenter_Factory(deviceManagerProvider, deviceControlManagerProvider, deviceSystemControlManagerProvider, fileManagerProvider);
  }

  /**
   * Builds the presenter from dependencies that are already resolved, without touching any
   * provider. They are passed to the constructor unchanged and in order.
   */
  public static ManagementPresenter newInstance(DeviceManager deviceManager,
      DeviceControlManager deviceControlManager,
      DeviceSystemControlManager deviceSystemControlManager, FileManager fileManager) {
    return new ManagementPresenter(deviceManager, deviceControlManager, deviceSystemControlManager, fileManager);
  }
}
