/*
 * Builds UsbModemManager objects from a dispatcher pool provider and a Gson provider. get() reads
 * both, in that order, and newInstance passes them to the constructor. create() is a static
 * wrapper around this factory's constructor.
 */
package com.beldebex.knext.managers;

import com.google.gson.Gson;
import com.beldebex.knext.commands.ICommandDispatchersPool;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UsbModemManager_Factory implements Factory<UsbModemManager> {
  private final Provider<ICommandDispatchersPool> commandDispatchersPoolProvider;

  private final Provider<Gson> gsonProvider;

  public UsbModemManager_Factory(Provider<ICommandDispatchersPool> commandDispatchersPoolProvider,
      Provider<Gson> gsonProvider) {
    this.commandDispatchersPoolProvider = commandDispatchersPoolProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public UsbModemManager get() {
    // Each call yields a new manager. An exception from either provider stops construction.
    return newInstance(commandDispatchersPoolProvider.get(), gsonProvider.get());
  }

  public static UsbModemManager_Factory create(
      Provider<ICommandDispatchersPool> commandDispatchersPoolProvider,
      Provider<Gson> gsonProvider) {
    return new UsbModemManager_Factory(commandDispatchersPoolProvider, gsonProvider);
  }

  /**
   * Takes the dispatcher pool and Gson as plain values, so no provider is involved.
   */
  public static UsbModemManager newInstance(ICommandDispatchersPool commandDispatchersPool,
      Gson gson) {
    return new UsbModemManager(commandDispatchersPool, gson);
  }
}
