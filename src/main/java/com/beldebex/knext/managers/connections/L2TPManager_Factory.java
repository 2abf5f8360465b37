/*
 * Yields L2TPManager objects for Dagger from providers of the device model, the interfaces control
 * manager and the command dispatchers pool. On each get() the three providers are read once and
 * their values go through newInstance to the L2TPManager constructor. The factory caches nothing,
 * so every call returns a new manager. create() is simply a static call to the constructor.
 */
package com.beldebex.knext.managers.connections;

import com.beldebex.knext.commands.ICommandDispatchersPool;
import com.beldebex.knext.managers.deviceControl.DeviceInterfacesControlManager;
import com.beldebex.knext.models.userAccount.device.DeviceModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class L2TPManager_Factory implements Factory<L2TPManager> {
  private final Provider<DeviceModel> deviceModelProvider;

  private final Provider<DeviceInterfacesControlManager> deviceInterfacesControlManagerProvider;

  private final Provider<ICommandDispatchersPool> commandDispatchersPoolProvider;

  /**
   * Providers are kept as given. Nothing is fetched now, and a null provider only fails when get()
   * runs.
   */
  public L2TPManager_Factory(Provider<DeviceModel> deviceModelProvider,
      Provider<DeviceInterfacesControlManager> deviceInterfacesControlManagerProvider,
      Provider<ICommandDispatchersPool> commandDispatchersPoolProvider) {
    this.deviceModelProvider = deviceModelProvider;
    this.deviceInterfacesControlManagerProvider = deviceInterfacesControlManagerProvider;
    this.commandDispatchersPoolProvider = commandDispatchersPoolProvider;
  }

  @Override public L2TPManager get() {
    // Values are requested left to right: device model, interfaces manager, then pool. Reuse of
    // those objects across calls depends on each provider.
    return newInstance(deviceModelProvider.get(), deviceInterfacesControlManagerProvider.get(), commandDispatchersPoolProvider.get());
  }

  public static L2TPManager_Factory create(Provider<DeviceModel> deviceModelProvider,
      Provider<DeviceInterfacesControlManager> deviceInterfacesControlManagerProvider,
      Provider<ICommandDispatchersPool> commandDispatchersPoolProvider) {
    return new L2TPManager_Factory(deviceModelProvider, deviceInterfacesControlManagerProvider, commandDispatchersPoolProvider);
  }

  /**
   * Direct construction path for callers that already have the three dependencies.
   */
  public static L2TPManager newInstance(DeviceModel deviceModel,
      DeviceInterfacesControlManager deviceInterfacesControlManager,
      ICommandDispatchersPool commandDispatchersPool) {
    return new L2TPManager(deviceModel, deviceInterfacesControlManager, commandDispatchersPool);
  }
}
