/*
 * Builds DslManager objects for Dagger from five providers: the device model, the device control
 * manager, the interfaces control manager, the command dispatchers pool and Gson. Each get() call
 * reads one value from every provider and passes them, in constructor order, to newInstance, which
 * runs the DslManager constructor. The factory keeps no instance between calls, so every get()
 * yields a new manager. create() is a static shorthand for the constructor.
 */
package com.beldebex.knext.managers.connections;

import com.google.gson.Gson;
import com.beldebex.knext.commands.ICommandDispatchersPool;
import com.beldebex.knext.managers.deviceControl.DeviceControlManager;
import com.beldebex.knext.managers.deviceControl.DeviceInterfacesControlManager;
import com.beldebex.knext.models.userAccount.device.DeviceModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DslManager_Factory implements Factory<DslManager> {
  private final Provider<DeviceModel> deviceModelProvider;

  private final Provider<DeviceControlManager> deviceControlManagerProvider;

  private final Provider<DeviceInterfacesControlManager> deviceInterfacesControlManagerProvider;

  private final Provider<ICommandDispatchersPool> commandDispatchersPoolProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * The providers are stored but not called here, so no dependency is resolved until get(). A null
   * provider is not checked and only fails, with a NullPointerException, once get() runs.
   */
  public DslManager_Factory(Provider<DeviceModel> deviceModelProvider,
      Provider<DeviceControlManager> deviceControlManagerProvider,
      Provider<DeviceInterfacesControlManager> deviceInterfacesControlManagerProvider,
      Provider<ICommandDispatchersPool> commandDispatchersPoolProvider,
      Provider<Gson> gsonProvider) {
    this.deviceModelProvider = deviceModelProvider;
    this.deviceControlManagerProvider = deviceControlManagerProvider;
    this.deviceInterfacesControlManagerProvider = deviceInterfacesControlManagerProvider;
    this.commandDispatchersPoolProvider = commandDispatchersPoolProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override public DslManager get() {
    // Java evaluates arguments left to right, so the device model is requested first and Gson
    // last. Whether repeated calls hand back the same dependency objects depends on each Provider,
    // not on this factory.
    return newInstance(deviceModelProvider.get(), deviceControlManagerProvider.get(), deviceInterfacesControlManagerProvider.get(), commandDispatchersPoolProvider.get(), gsonProvider.get());
  }

  public static DslManager_Factory create(Provider<DeviceModel> deviceModelProvider,
      Provider<DeviceControlManager> deviceControlManagerProvider,
      Provider<DeviceInterfacesControlManager> deviceInterfacesControlManagerProvider,
      Provider<ICommandDispatchersPool> commandDispatchersPoolProvider,
      Provider<Gson> gsonProvider) {
    return new DslManager_Factory(deviceModelProvider, deviceControlManagerProvider, deviceInterfacesControlManagerProvider, commandDispatchersPoolProvider, gsonProvider);
  }

  /**
   * Accepts dependencies that are already built, so code outside the graph can create a DslManager
   * with the same argument order that get() uses.
   */
  public static DslManager newInstance(DeviceModel deviceModel,
      DeviceControlManager deviceControlManager,
      DeviceInterfacesControlManager deviceInterfacesControlManager,
      ICommandDispatchersPool commandDispatchersPool, Gson gson) {
    return new DslManager(deviceModel, deviceControlManager, deviceInterfacesControlManager, commandDispatchersPool, gson);
  }
}
