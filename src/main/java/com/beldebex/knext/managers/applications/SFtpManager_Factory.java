/*
 * Supplies SFtpManager instances from the same four providers as the PPTP factory: device model,
 * command dispatcher pool, system control manager and Gson. create and the constructor only record
 * the providers. Each get() resolves all four and forwards them to newInstance, the single point
 * that invokes the SFtpManager constructor, so any constructor change must be copied here.
 */
package com.beldebex.knext.managers.applications;

import com.google.gson.Gson;
import com.beldebex.knext.commands.ICommandDispatchersPool;
import com.beldebex.knext.managers.deviceControl.DeviceSystemControlManager;
import com.beldebex.knext.models.userAccount.device.DeviceModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SFtpManager_Factory implements Factory<SFtpManager> {
  /**
   * Holding providers rather than values defers resolution to each get() call; nothing is checked
   * for null at construction.
   */
  private final Provider<DeviceModel> deviceModelProvider;

  private final Provider<ICommandDispatchersPool> commandDispatchersPoolProvider;

  private final Provider<DeviceSystemControlManager> deviceSystemControlManagerProvider;

  private final Provider<Gson> gsonProvider;

  public SFtpManager_Factory(Provider<DeviceModel> deviceModelProvider, Provider<ICommandDispatchersPool> commandDispatchersPoolProvider, Provider<DeviceSystemControlManager> deviceSystemControlManagerProvider, Provider<Gson> gsonProvider) {
    this.deviceModelProvider = deviceModelProvider;
    this.commandDispatchersPoolProvider = commandDispatchersPoolProvider;
    this.deviceSystemControlManagerProvider = deviceSystemControlManagerProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public SFtpManager get() {
    // One new SFtpManager per call; the providers are read in constructor-parameter order and each
    // exactly once.
    return newInstance(deviceModelProvider.get(), commandDispatchersPoolProvider.get(), deviceSystemControlManagerProvider.get(), gsonProvider.get());
  }

  public static SFtpManager_Factory create(Provider<DeviceModel> deviceModelProvider, Provider<ICommandDispatchersPool> commandDispatchersPoolProvider, Provider<DeviceSystemControlManager> deviceSystemControlManagerProvider, Provider<Gson> gsonProvider) {
    return new SFtpManager_Factory(deviceModelProvider, commandDispatchersPoolProvider, deviceSystemControlManagerProvider, gsonProvider);
  }

  /**
   * Bypasses the providers entirely, constructing the manager from dependencies the caller has
   * already obtained.
   */
  public static SFtpManager newInstance(DeviceModel deviceModel, ICommandDispatchersPool commandDispatchersPool, DeviceSystemControlManager deviceSystemControlManager, Gson gson) {
    return new SFtpManager(deviceModel, commandDispatchersPool, deviceSystemControlManager, gson);
  }
}
