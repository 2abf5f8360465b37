/*
 * Supplies KeenDnsManager objects. get() reads the device model, dispatcher pool and Gson
 * providers once each and passes the values through newInstance to the manager's constructor.
 * Every method here keeps that same parameter order.
 */
package com.beldebex.knext.managers;

import com.google.gson.Gson;
import com.beldebex.knext.commands.ICommandDispatchersPool;
import com.beldebex.knext.models.userAccount.device.DeviceModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KeenDnsManager_Factory implements Factory<KeenDnsManager> {
  private final Provider<DeviceModel> deviceModelProvider;

  private final Provider<ICommandDispatchersPool> commandDispatchersPoolProvider;

  private final Provider<Gson> gsonProvider;

  public KeenDnsManager_Factory(Provider<DeviceModel> deviceModelProvider,
      Provider<ICommandDispatchersPool> commandDispatchersPoolProvider,
      Provider<Gson> gsonProvider) {
    this.deviceModelProvider = deviceModelProvider;
    this.commandDispatchersPoolProvider = commandDispatchersPoolProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public KeenDnsManager get() {
    // Each call makes a fresh manager. If any of the three providers throws, the exception
    // propagates and no manager is built.
    return newInstance(deviceModelProvider.get(), commandDispatchersPoolProvider.get(), gsonProvider.get());
  }

  public static KeenDnsManager_Factory create(Provider<DeviceModel> deviceModelProvider,
      Provider<ICommandDispatchersPool> commandDispatchersPoolProvider,
      Provider<Gson> gsonProvider) {
    return new KeenDnsManager_Factory(deviceModelProvider, commandDispatchersPoolProvider, gsonProvider);
  }

  /**
   * Builds the manager straight from existing values, bypassing the stored providers entirely.
   */
  public static KeenDnsManager newInstance(DeviceModel deviceModel,
      ICommandDispatchersPool commandDispatchersPool, Gson gson) {
    return new KeenDnsManager(deviceModel, commandDispatchersPool, gson);
  }
}
