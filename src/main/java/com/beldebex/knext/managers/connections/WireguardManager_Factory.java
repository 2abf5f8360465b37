/*
 * Supplies WireguardManager objects to Dagger from providers of the device model, the command
 * dispatchers pool and the interfaces control manager. Its argument order differs from the IKEv1
 * and SSTP factories: the pool comes second and the interfaces manager last, matching the
 * WireguardManager constructor. get() reads each provider once per call and passes the values
 * through newInstance, so each call builds a new manager.
 */
package com.beldebex.knext.managers.connections;

import com.beldebex.knext.commands.ICommandDispatchersPool;
import com.beldebex.knext.managers.deviceControl.DeviceInterfacesControlManager;
import com.beldebex.knext.models.userAccount.device.DeviceModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WireguardManager_Factory implements Factory<WireguardManager> {
  private final Provider<DeviceModel> deviceModelProvider;

  private final Provider<ICommandDispatchersPool> commandDispatchersPoolProvider;

  private final Provider<DeviceInterfacesControlManager> deviceInterfacesControlManagerProvider;

  /**
   * Keeps the providers without calling them. A null provider shows up only inside get().
   */
  public WireguardManager_Factory(Provider<DeviceModel> deviceModelProvider,
      Provider<ICommandDispatchersPool> commandDispatchersPoolProvider,
      Provider<DeviceInterfacesControlManager> deviceInterfacesControlManagerProvider) {
    this.deviceModelProvider = deviceModelProvider;
    this.commandDispatchersPoolProvider = commandDispatchersPoolProvider;
    this.deviceInterfacesControlManagerProvider = deviceInterfacesControlManagerProvider;
  }

  @Override public WireguardManager get() {
    // The pool is requested before the interfaces manager here, following this class's argument
    // order.
    return newInstance(deviceModelProvider.get(), commandDispatchersPoolProvider.get(), deviceInterfacesControlManagerProvider.get());
  }

  public static WireguardManager_Factory create(Provider<DeviceModel> deviceModelProvider,
      Provider<ICommandDispatchersPool> commandDispatchersPoolProvider,
      Provider<DeviceInterfacesControlManager> deviceInterfacesControlManagerProvider) {
    return new WireguardManager_Factory(deviceModelProvider, commandDispatchersPoolProvider, deviceInterfacesControlManagerProvider);
  }

  /**
   * The parameter order must stay in line with the WireguardManager constructor it calls: model,
   * pool, then interfaces manager.
   */
  public static WireguardManager newInstance(DeviceModel deviceModel,
      ICommandDispatchersPool commandDispatchersPool,
      DeviceInterfacesControlManager deviceInterfacesControlManager) {
    return new WireguardManager(deviceModel, commandDispatchersPool, deviceInterfacesControlManager);
  }
}
