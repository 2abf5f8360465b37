/*
 * Supplies WebDavManager instances from four providers: device model, command dispatcher pool,
 * system control manager and Gson. Construction and create only keep the providers. Each get()
 * resolves all four and forwards them to newInstance, the one place the WebDavManager constructor
 * runs. That keeps the parameter list consistent across the fields, constructor, create, get() and
 * newInstance, and a change to the WebDavManager constructor must update all of them.
 */
package com.beldebex.knext.managers.applications;

import com.google.gson.Gson;
import com.beldebex.knext.commands.ICommandDispatchersPool;
import com.beldebex.knext.managers.deviceControl.DeviceSystemControlManager;
import com.beldebex.knext.models.userAccount.device.DeviceModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebDavManager_Factory implements Factory<WebDavManager> {
  /**
   * Providers are stored unresolved, so no dependency is created, and no null is detected, until
   * get() is called.
   */
  private final Provider<DeviceModel> deviceModelProvider;

  private final Provider<ICommandDispatchersPool> commandDispatchersPoolProvider;

  private final Provider<DeviceSystemControlManager> deviceSystemControlManagerProvider;

  private final Provider<Gson> gsonProvider;

  public WebDavManager_Factory(Provider<DeviceModel> deviceModelProvider, Provider<ICommandDispatchersPool> commandDispatchersPoolProvider, Provider<DeviceSystemControlManager> deviceSystemControlManagerProvider, Provider<Gson> gsonProvider) {
    this.deviceModelProvider = deviceModelProvider;
    this.commandDispatchersPoolProvider = commandDispatchersPoolProvider;
    this.deviceSystemControlManagerProvider = deviceSystemControlManagerProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public WebDavManager get() {
    // Returns a new WebDavManager each time, reading every provider exactly once in
    // constructor-parameter order.
    return newInstance(deviceModelProvider.get(), commandDispatchersPoolProvider.get(), deviceSystemControlManagerProvider.get(), gsonProvider.get());
  }

  public static WebDavManager_Factory create(Provider<DeviceModel> deviceModelProvider, Provider<ICommandDispatchersPool> commandDispatchersPoolProvider, Provider<DeviceSystemControlManager> deviceSystemControlManagerProvider, Provider<Gson> gsonProvider) {
    return new WebDavManager_Factory(deviceModelProvider, commandDispatchersPoolProvider, deviceSystemControlManagerProvider, gsonProvider);
  }

  public static WebDavManager newInstance(DeviceModel deviceModel, ICommandDispatchersPool commandDispatchersPool, DeviceSystemControlManager deviceSystemControlManager, Gson gson) {
    // Builds the manager from already-resolved dependencies, skipping the providers, with
    // arguments in the WebDavManager constructor's order.
    return new WebDavManager(deviceModel, commandDispatchersPool, deviceSystemControlManager, gson);
  }
}
