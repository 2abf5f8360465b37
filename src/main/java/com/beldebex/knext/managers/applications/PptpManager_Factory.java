/*
 * Supplies PptpManager instances from four providers: device model, command dispatcher pool,
 * system control manager and Gson. Unlike the OpenConnect factory, it takes no interface control
 * manager or KeenDnsManager. The providers are stored when the factory is built and queried only
 * inside get(). get() passes the four resolved values to newInstance, which alone calls the
 * PptpManager constructor.
 */
package com.beldebex.knext.managers.applications;

import com.google.gson.Gson;
import com.beldebex.knext.commands.ICommandDispatchersPool;
import com.beldebex.knext.managers.deviceControl.DeviceSystemControlManager;
import com.beldebex.knext.models.userAccount.device.DeviceModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PptpManager_Factory implements Factory<PptpManager> {
  /**
   * Each field keeps its provider unresolved until get(); a null provider surfaces only there, as
   * a NullPointerException.
   */
  private final Provider<DeviceModel> deviceModelProvider;

  private final Provider<ICommandDispatchersPool> commandDispatchersPoolProvider;

  private final Provider<DeviceSystemControlManager> deviceSystemControlManagerProvider;

  private final Provider<Gson> gsonProvider;

  public PptpManager_Factory(Provider<DeviceModel> deviceModelProvider, Provider<ICommandDispatchersPool> commandDispatchersPoolProvider, Provider<DeviceSystemControlManager> deviceSystemControlManagerProvider, Provider<Gson> gsonProvider) {
    this.deviceModelProvider = deviceModelProvider;
    this.commandDispatchersPoolProvider = commandDispatchersPoolProvider;
    this.deviceSystemControlManagerProvider = deviceSystemControlManagerProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public PptpManager get() {
    // A new PptpManager is built on every call, and whether its dependencies are shared between
    // calls is decided by the providers' scoping.
    return newInstance(deviceModelProvider.get(), commandDispatchersPoolProvider.get(), deviceSystemControlManagerProvider.get(), gsonProvider.get());
  }

  public static PptpManager_Factory create(Provider<DeviceModel> deviceModelProvider, Provider<ICommandDispatchersPool> commandDispatchersPoolProvider, Provider<DeviceSystemControlManager> deviceSystemControlManagerProvider, Provider<Gson> gsonProvider) {
    return new PptpManager_Factory(deviceModelProvider, commandDispatchersPoolProvider, deviceSystemControlManagerProvider, gsonProvider);
  }

  /**
   * Works without providers, building the manager directly from instances the caller already
   * holds; parameter order must track the PptpManager constructor.
   */
  public static PptpManager newInstance(DeviceModel deviceModel, ICommandDispatchersPool commandDispatchersPool, DeviceSystemControlManager deviceSystemControlManager, Gson gson) {
    return new PptpManager(deviceModel, commandDispatchersPool, deviceSystemControlManager, gson);
  }
}
