/*
 * Supplies OpenConnectManager instances to dependency injection from six providers: device model,
 * command dispatcher pool, interface control manager, system control manager, Gson and
 * KeenDnsManager. The constructor and create only store the providers, and nothing is resolved
 * until get() runs. get() then pulls one value from each provider and hands them to newInstance.
 * newInstance is the only place the OpenConnectManager constructor is called, so a change to that
 * constructor's parameters must be mirrored in newInstance, get(), create, the constructor and the
 * fields.
 */
package com.beldebex.knext.managers.applications;

import com.google.gson.Gson;
import com.beldebex.knext.commands.ICommandDispatchersPool;
import com.beldebex.knext.managers.KeenDnsManager;
import com.beldebex.knext.managers.deviceControl.DeviceInterfacesControlManager;
import com.beldebex.knext.managers.deviceControl.DeviceSystemControlManager;
import com.beldebex.knext.models.userAccount.device.DeviceModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OpenConnectManager_Factory implements Factory<OpenConnectManager> {
  /**
   * Providers are held instead of their values, so whether get() receives fresh or shared
   * dependencies depends on how each provider is scoped. A null provider is not rejected here and
   * only fails with NullPointerException when get() dereferences it.
   */
  private final Provider<DeviceModel> deviceModelProvider;

  private final Provider<ICommandDispatchersPool> commandDispatchersPoolProvider;

  private final Provider<DeviceInterfacesControlManager> deviceInterfacesControlManagerProvider;

  private final Provider<DeviceSystemControlManager> deviceSystemControlManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<KeenDnsManager> keenDnsManagerProvider;

  public OpenConnectManager_Factory(Provider<DeviceModel> deviceModelProvider, Provider<ICommandDispatchersPool> commandDispatchersPoolProvider, Provider<DeviceInterfacesControlManager> deviceInterfacesControlManagerProvider, Provider<DeviceSystemControlManager> deviceSystemControlManagerProvider, Provider<Gson> gsonProvider, Provider<KeenDnsManager> keenDnsManagerProvider) {
    this.deviceModelProvider = deviceModelProvider;
    this.commandDispatchersPoolProvider = commandDispatchersPoolProvider;
    this.deviceInterfacesControlManagerProvider = deviceInterfacesControlManagerProvider;
    this.deviceSystemControlManagerProvider = deviceSystemControlManagerProvider;
    this.gsonProvider = gsonProvider;
    this.keenDnsManagerProvider = keenDnsManagerProvider;
  }

  @Override
  public OpenConnectManager get() {
    // Every call builds a new OpenConnectManager, querying the six providers left to right in the
    // same order as the constructor's parameters.
    return newInstance(deviceModelProvider.get(), commandDispatchersPoolProvider.get(), deviceInterfacesControlManagerProvider.get(), deviceSystemControlManagerProvider.get(), gsonProvider.get(), keenDnsManagerProvider.get());
  }

  /**
   * Static entry point with the same parameter list as the constructor; it only wraps it and
   * resolves nothing.
   */
  public static OpenConnectManager_Factory create(Provider<DeviceModel> deviceModelProvider, Provider<ICommandDispatchersPool> commandDispatchersPoolProvider, Provider<DeviceInterfacesControlManager> deviceInterfacesControlManagerProvider, Provider<DeviceSystemControlManager> deviceSystemControlManagerProvider, Provider<Gson> gsonProvider, Provider<KeenDnsManager> keenDnsManagerProvider) {
    return new OpenConnectManager_Factory(deviceModelProvider, commandDispatchersPoolProvider, deviceInterfacesControlManagerProvider, deviceSystemControlManagerProvider, gsonProvider, keenDnsManagerProvider);
  }

  public static OpenConnectManager newInstance(DeviceModel deviceModel, ICommandDispatchersPool commandDispatchersPool, DeviceInterfacesControlManager deviceInterfacesControlManager, DeviceSystemControlManager deviceSystemControlManager, Gson gson, KeenDnsManager keenDnsManager) {
    // Takes dependencies that are already resolved, so a caller holding the instances can build a
    // manager without a factory object.
    return new OpenConnectManager(deviceModel, commandDispatchersPool, deviceInterfacesControlManager, deviceSystemControlManager, gson, keenDnsManager);
  }
}
