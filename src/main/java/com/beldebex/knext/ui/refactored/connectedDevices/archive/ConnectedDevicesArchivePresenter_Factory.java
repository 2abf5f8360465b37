/*
 * Builds ConnectedDevicesArchivePresenter objects from six dependencies: device control, connected
 * devices, a device repository, current network storage, the authorized flow router and a storage
 * interface. The providers are kept from construction. get reads each one and hands the values to
 * newInstance, which calls the presenter constructor with them in the same order. No instance is
 * kept here, so a caller that needs one shared presenter must cache it itself, as a Lazy wrapper
 * does.
 */
package com.beldebex.knext.ui.refactored.connectedDevices.archive;

import com.beldebex.knext.infrastructure.storage.IStorage;
import com.beldebex.knext.managers.account.ConnectedDevicesManager;
import com.beldebex.knext.managers.account.ICurrentNetworkStorage;
import com.beldebex.knext.managers.deviceControl.DeviceControlManager;
import com.beldebex.knext.models.userAccount.device.DeviceRepository;
import com.beldebex.knext.ui.refactored.authorizedflow.router.AuthorizedFlowRouter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConnectedDevicesArchivePresenter_Factory implements Factory<ConnectedDevicesArchivePresenter> {
  private final Provider<DeviceControlManager> deviceControlManagerProvider;

  private final Provider<ConnectedDevicesManager> connectedDevicesManagerProvider;

  private final Provider<DeviceRepository> deviceRepositoryProvider;

  private final Provider<ICurrentNetworkStorage> currentNetworkStorageProvider;

  /**
   * Router of the same type that AuthorizedFlowNavigationModule's router method returns.
   */
  private final Provider<AuthorizedFlowRouter> authorizedFlowRouterProvider;

  private final Provider<IStorage> iStorageProvider;

  public ConnectedDevicesArchivePresenter_Factory(
      Provider<DeviceControlManager> deviceControlManagerProvider,
      Provider<ConnectedDevicesManager> connectedDevicesManagerProvider,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<ICurrentNetworkStorage> currentNetworkStorageProvider,
      Provider<AuthorizedFlowRouter> authorizedFlowRouterProvider,
      Provider<IStorage> iStorageProvider) {
    this.deviceControlManagerProvider = deviceControlManagerProvider;
    this.connectedDevicesManagerProvider = connectedDevicesManagerProvider;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.currentNetworkStorageProvider = currentNetworkStorageProvider;
    this.authorizedFlowRouterProvider = authorizedFlowRouterProvider;
    this.iStorageProvider = iStorageProvider;
  }

  @Override
  public ConnectedDevicesArchivePresenter get() {
    // Providers are read left to right in argument order. If one throws, the build stops before
    // the constructor runs.
    return newInstance(deviceControlManagerProvider.get(), connectedDevicesManagerProvider.get(), deviceRepositoryProvider.get(), currentNetworkStorageProvider.get(), authorizedFlowRouterProvider.get(), iStorageProvider.get());
  }

  /**
   * Takes the same six providers as the constructor and only wraps the constructor call.
   */
  public static ConnectedDevicesArchivePresenter_Factory create(
      Provider<DeviceControlManager> deviceControlManagerProvider,
      Provider<ConnectedDevicesManager> connectedDevicesManagerProvider,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<ICurrentNetworkStorage> currentNetworkStorageProvider,
      Provider<AuthorizedFlowRouter> authorizedFlowRouterProvider,
      Provider<IStorage> iStorageProvider) {
    return new ConnectedDevicesArchivePresenter_Factory(deviceControlManagerProvider, connectedDevicesManagerProvider, deviceRepositoryProvider, currentNetworkStorageProvider, authorizedFlowRouterProvider, iStorageProvider);
  }

  /**
   * Static entry point for callers that already hold resolved values. Unlike the module-backed
   * helpers, it performs no null checks, so values pass unchanged to the presenter constructor.
   */
  public static ConnectedDevicesArchivePresenter newInstance(
      DeviceControlManager deviceControlManager, ConnectedDevicesManager connectedDevicesManager,
      DeviceRepository deviceRepository, ICurrentNetworkStorage currentNetworkStorage,
      AuthorizedFlowRouter authorizedFlowRouter, IStorage iStorage) {
    return new ConnectedDevicesArchivePresenter(deviceControlManager, connectedDevicesManager, deviceRepository, currentNetworkStorage, authorizedFlowRouter, iStorage);
  }
}
