/*
 * Supplies a DeviceModel to Dagger by delegating to the module's getDeviceModel method. The
 * factory holds the module instance plus providers for the connected device, the current-network
 * storage and the device repository. get() resolves all three providers and passes their values,
 * in that order, to the static getDeviceModel, which calls the module and rejects a null result.
 */
package com.beldebex.knext.ui.refactored.connectedDevices.card.di;

import com.beldebex.knext.managers.account.ICurrentNetworkStorage;
import com.beldebex.knext.models.connectedDevice.ConnectedDevice;
import com.beldebex.knext.models.userAccount.device.DeviceModel;
import com.beldebex.knext.models.userAccount.device.DeviceRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConnectedDeviceCardModule_GetDeviceModelFactory implements Factory<DeviceModel> {
  private final ConnectedDeviceCardModule module;

  private final Provider<ConnectedDevice> connectedDeviceProvider;

  private final Provider<ICurrentNetworkStorage> currentNetworkStorageProvider;

  private final Provider<DeviceRepository> deviceRepositoryProvider;

  public ConnectedDeviceCardModule_GetDeviceModelFactory(ConnectedDeviceCardModule module,
      Provider<ConnectedDevice> connectedDeviceProvider,
      Provider<ICurrentNetworkStorage> currentNetworkStorageProvider,
      Provider<DeviceRepository> deviceRepositoryProvider) {
    this.module = module;
    this.connectedDeviceProvider = connectedDeviceProvider;
    this.currentNetworkStorageProvider = currentNetworkStorageProvider;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
  }

  /**
   * Every provider is asked again on each call and nothing is cached here, so whether the three
   * arguments are shared or fresh depends on how those providers are bound.
   */
  @Override
  public DeviceModel get() {
    return getDeviceModel(module, connectedDeviceProvider.get(), currentNetworkStorageProvider.get(), deviceRepositoryProvider.get());
  }

  public static ConnectedDeviceCardModule_GetDeviceModelFactory create(
      ConnectedDeviceCardModule module,
      Provider<ConnectedDevice> connectedDeviceProvider,
      Provider<ICurrentNetworkStorage> currentNetworkStorageProvider,
      Provider<DeviceRepository> deviceRepositoryProvider) {
    return new ConnectedDeviceCardModule_GetDeviceModelFactory(module, connectedDeviceProvider, currentNetworkStorageProvider, deviceRepositoryProvider);
  }

  /**
   * Static entry point for callers that already hold the arguments. checkNotNullFromProvides
   * throws NullPointerException if the module method returns null, so that method must never
   * return null.
   */
  public static DeviceModel getDeviceModel(ConnectedDeviceCardModule instance,
      ConnectedDevice connectedDevice, ICurrentNetworkStorage currentNetworkStorage,
      DeviceRepository deviceRepository) {
    return Preconditions.checkNotNullFromProvides(instance.getDeviceModel(connectedDevice, currentNetworkStorage, deviceRepository));
  }
}
