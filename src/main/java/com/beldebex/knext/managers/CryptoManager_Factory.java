/*
 * Builds a CryptoManager from three inputs: the DeviceModel, a command dispatcher pool, and Gson.
 * get() resolves them in that order and passes them to newInstance, which hands them to the
 * constructor in the same order. No built manager is cached, so each get() creates one more
 * CryptoManager from whatever the providers currently return.
 */
package com.beldebex.knext.managers;

import com.google.gson.Gson;
import com.beldebex.knext.commands.ICommandDispatchersPool;
import com.beldebex.knext.models.userAccount.device.DeviceModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CryptoManager_Factory implements Factory<CryptoManager> {
  private final Provider<DeviceModel> deviceModelProvider;

  private final Provider<ICommandDispatchersPool> commandDispatchersPoolProvider;

  private final Provider<Gson> gsonProvider;

  public CryptoManager_Factory(Provider<DeviceModel> deviceModelProvider,
      Provider<ICommandDispatchersPool> commandDispatchersPoolProvider,
      Provider<Gson> gsonProvider) {
    this.deviceModelProvider = deviceModelProvider;
    this.commandDispatchersPoolProvider = commandDispatchersPoolProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public CryptoManager get() {
    return newInstance(deviceModelProvider.get(), commandDispatchersPoolProvider.get(), gsonProvider.get());
  }

  public static CryptoManager_Factory create(Provider<DeviceModel> deviceModelProvider,
      Provider<ICommandDispatchersPool> commandDispatchersPoolProvider,
      Provider<Gson> gsonProvider) {
    return new CryptoManager_Factory(deviceModelProvider, commandDispatchersPoolProvider, gsonProvider);
  }

  /**
   * Direct construction path for callers that already hold the three values, bypassing the
   * providers.
   */
  public static CryptoManager newInstance(DeviceModel deviceModel,
      ICommandDispatchersPool commandDispatchersPool, Gson gson) {
    return new CryptoManager(deviceModel, commandDispatchersPool, gson);
  }
}
