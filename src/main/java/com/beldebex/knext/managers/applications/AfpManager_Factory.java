/*
 * Supplies AfpManager instances to the Dagger graph. Four dependencies are stored as providers:
 * the device model, the command dispatcher pool, the system control manager and Gson. get()
 * resolves all four in that order and passes them through newInstance() to the AfpManager
 * constructor, so every call yields a separate manager. Its dependencies are shared or fresh
 * depending on how their providers are bound.
 */
package com.beldebex.knext.managers.applications;

import com.google.gson.Gson;
import com.beldebex.knext.commands.ICommandDispatchersPool;
import com.beldebex.knext.managers.deviceControl.DeviceSystemControlManager;
import com.beldebex.knext.models.userAccount.device.DeviceModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AfpManager_Factory implements Factory<AfpManager> {
  /**
   * The device model comes through a provider like the rest. Which DeviceModel the manager
   * receives therefore depends on the current binding at the moment get() is called, not on when
   * the factory was built.
   */
  private final Provider<DeviceModel> deviceModelProvider;

  private final Provider<ICommandDispatchersPool> commandDispatchersPoolProvider;

  private final Provider<DeviceSystemControlManager> deviceSystemControlManagerProvider;

  private final Provider<Gson> gsonProvider;

  public AfpManager_Factory(
      Provider<DeviceModel> deviceModelProvider,
      Provider<ICommandDispatchersPool> commandDispatchersPoolProvider,
      Provider<DeviceSystemControlManager> deviceSystemControlManagerProvider,
      Provider<Gson> gsonProvider) {
    this.deviceModelProvider = deviceModelProvider;
    this.commandDispatchersPoolProvider = commandDispatchersPoolProvider;
    this.deviceSystemControlManagerProvider = deviceSystemControlManagerProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Providers are asked left to right. A failure in one leaves the later ones unasked and returns
   * no manager.
   */
  @Override
  public AfpManager get() {
    return newInstance(
        deviceModelProvider.get(),
        commandDispatchersPoolProvider.get(),
        deviceSystemControlManagerProvider.get(),
        gsonProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the providers in the same order.
   */
  public static AfpManager_Factory create(
      Provider<DeviceModel> deviceModelProvider,
      Provider<ICommandDispatchersPool> commandDispatchersPoolProvider,
      Provider<DeviceSystemControlManager> deviceSystemControlManagerProvider,
      Provider<Gson> gsonProvider) {
    return new AfpManager_Factory(
        deviceModelProvider,
        commandDispatchersPoolProvider,
        deviceSystemControlManagerProvider,
        gsonProvider);
  }

  /**
   * Passes the four values straight to the AfpManager constructor without checks.
   */
  public static AfpManager newInstance(
      DeviceModel deviceModel,
      ICommandDispatchersPool commandDispatchersPool,
      DeviceSystemControlManager deviceSystemControlManager,
      Gson gson) {
    return new AfpManager(
        deviceModel,
        commandDispatchersPool,
        deviceSystemControlManager,
        gson);
  }
}
