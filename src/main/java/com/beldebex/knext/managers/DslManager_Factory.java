/*
 * Builds a DslManager from the DeviceModel, a command dispatcher pool, the interface and system
 * control managers, and Gson. The constructor and the static create method only store providers,
 * and resolution happens in get(), which asks each provider once in that order and passes the
 * results to newInstance. Nothing built is retained, so each get() call returns a fresh
 * DslManager, while newInstance serves callers who already hold resolved values.
 */
package com.beldebex.knext.managers;

import com.google.gson.Gson;
import com.beldebex.knext.commands.ICommandDispatchersPool;
import com.beldebex.knext.managers.deviceControl.DeviceInterfacesControlManager;
import com.beldebex.knext.managers.deviceControl.DeviceSystemControlManager;
import com.beldebex.knext.models.userAccount.device.DeviceModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DslManager_Factory implements Factory<DslManager> {
  private final Provider<DeviceModel> deviceModelProvider;

  private final Provider<ICommandDispatchersPool> commandDispatchersPoolProvider;

  private final Provider<DeviceInterfacesControlManager> deviceInterfacesControlManagerProvider;

  private final Provider<DeviceSystemControlManager> deviceSystemControlManagerProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * No argument is validated here; a null provider is stored as is and only fails when get() calls
   * it.
   */
  public DslManager_Factory(Provider<DeviceModel> deviceModelProvider,
      Provider<ICommandDispatchersPool> commandDispatchersPoolProvider,
      Provider<DeviceInterfacesControlManager> deviceInterfacesControlManagerProvider,
      Provider<DeviceSystemControlManager> deviceSystemControlManagerProvider,
      Provider<Gson> gsonProvider) {
    this.deviceModelProvider = deviceModelProvider;
    this.commandDispatchersPoolProvider = commandDispatchersPoolProvider;
    this.deviceInterfacesControlManagerProvider = deviceInterfacesControlManagerProvider;
    this.deviceSystemControlManagerProvider = deviceSystemControlManagerProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public DslManager get() {
    // Each call queries all five providers again, so a provider that yields new objects per call
    // produces a DslManager with fresh dependencies each time.
    return newInstance(deviceModelProvider.get(), commandDispatchersPoolProvider.get(), deviceInterfacesControlManagerProvider.get(), deviceSystemControlManagerProvider.get(), gsonProvider.get());
  }

  public static DslManager_Factory create(Provider<DeviceModel> deviceModelProvider,
      Provider<ICommandDispatchersPool> commandDispatchersPoolProvider,
      Provider<DeviceInterfacesControlManager> deviceInterfacesControlManagerProvider,
      Provider<DeviceSystemControlManager> deviceSystemControlManagerProvider,
      Provider<Gson> gsonProvider) {
    return new DslManager_Factory(deviceModelProvider, commandDispatchersPoolProvider, deviceInterfacesControlManagerProvider, deviceSystemControlManagerProvider, gsonProvider);
  }

  /**
   * Plain constructor call with the values in the same order that get() resolves them.
   */
  public static DslManager newInstance(DeviceModel deviceModel,
      ICommandDispatchersPool commandDispatchersPool,
      DeviceInterfacesControlManager deviceInterfacesControlManager,
      DeviceSystemControlManager deviceSystemControlManager, Gson gson) {
    return new DslManager(deviceModel, commandDispatchersPool, deviceInterfacesControlManager, deviceSystemControlManager, gson);
  }
}
