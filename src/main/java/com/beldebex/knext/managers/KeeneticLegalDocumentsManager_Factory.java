/*
 * Builds the manager returned by get() from three providers: the dispatcher pool, Gson and
 * DeviceControlManager. get() resolves each one once and hands them, in that order, to
 * newInstance, which calls the manager's constructor. create() is a static wrapper around this
 * factory's constructor.
 */
package com.beldebex.knext.managers;

import com.google.gson.Gson;
import com.beldebex.knext.commands.ICommandDispatchersPool;
import com.beldebex.knext.managers.deviceControl.DeviceControlManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KeeneticLegalDocumentsManager_Factory implements Factory<KeeneticLegalDocumentsManager> {
  private final Provider<ICommandDispatchersPool> commandDispatchersPoolProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<DeviceControlManager> deviceControlManagerProvider;

  public KeeneticLegalDocumentsManager_Factory(
      Provider<ICommandDispatchersPool> commandDispatchersPoolProvider, Provider<Gson> gsonProvider,
      Provider<DeviceControlManager> deviceControlManagerProvider) {
    this.commandDispatchersPoolProvider = commandDispatchersPoolProvider;
    this.gsonProvider = gsonProvider;
    this.deviceControlManagerProvider = deviceControlManagerProvider;
  }

  @Override
  public KeeneticLegalDocumentsManager get() {
    // The three parameter types differ, and the values are requested in the same order newInstance
    // declares them. A new manager results on every call.
    return newInstance(commandDispatchersPoolProvider.get(), gsonProvider.get(), deviceControlManagerProvider.get());
  }

  public static KeeneticLegalDocumentsManager_Factory create(
      Provider<ICommandDispatchersPool> commandDispatchersPoolProvider, Provider<Gson> gsonProvider,
      Provider<DeviceControlManager> deviceControlManagerProvider) {
    return new KeeneticLegalDocumentsManager_Factory(commandDispatchersPoolProvider, gsonProvider, deviceControlManagerProvider);
  }

  /**
   * Accepts already-built dependencies, so callers holding plain objects rather than providers can
   * still construct the manager.
   */
  public static KeeneticLegalDocumentsManager newInstance(
      ICommandDispatchersPool commandDispatchersPool, Gson gson,
      DeviceControlManager deviceControlManager) {
    return new KeeneticLegalDocumentsManager(commandDispatchersPool, gson, deviceControlManager);
  }
}
