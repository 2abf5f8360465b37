/*
 * Builds IntelliQoSManager objects from four providers kept in final fields. get() asks each
 * provider for one value, in constructor order (device model, dispatcher pool,
 * DeviceSystemControlManager, Gson), and passes them through newInstance, which is the only place
 * the manager's constructor is called. create() wraps the constructor for callers that already
 * hold providers.
 */
package com.beldebex.knext.managers;

import com.google.gson.Gson;
import com.beldebex.knext.commands.ICommandDispatchersPool;
import com.beldebex.knext.managers.deviceControl.DeviceSystemControlManager;
import com.beldebex.knext.models.userAccount.device.DeviceModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IntelliQoSManager_Factory implements Factory<IntelliQoSManager> {
  private final Provider<DeviceModel> deviceModelProvider;

  private final Provider<ICommandDispatchersPool> commandDispatchersPoolProvider;

  private final Provider<DeviceSystemControlManager> deviceSystemControlManagerProvider;

  private final Provider<Gson> gsonProvider;

  public IntelliQoSManager_Factory(Provider<DeviceModel> deviceModelProvider,
      Provider<ICommandDispatchersPool> commandDispatchersPoolProvider,
      Provider<DeviceSystemControlManager> deviceSystemControlManagerProvider,
      Provider<Gson> gsonProvider) {
    // The providers are stored without null checks, so a null provider only fails, with a
    // NullPointerException, once get() runs.
    this.deviceModelProvider = deviceModelProvider;
    this.commandDispatchersPoolProvider = commandDispatchersPoolProvider;
    this.deviceSystemControlManagerProvider = deviceSystemControlManagerProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public IntelliQoSManager get() {
    // Java evaluates arguments left to right, so the device model is requested first and Gson
    // last. Each call builds a new manager, and the factory caches nothing; whether the four
    // dependencies are shared between managers depends only on what each provider returns.
    return newInstance(deviceModelProvider.get(), commandDispatchersPoolProvider.get(), deviceSystemControlManagerProvider.get(), gsonProvider.get());
  }

  public static IntelliQoSManager_Factory create(Provider<DeviceModel> deviceModelProvider,
      Provider<ICommandDispatchersPool> commandDispatchersPoolProvider,
      Provider<DeviceSystemControlManager> deviceSystemControlManagerProvider,
      Provider<Gson> gsonProvider) {
    return new IntelliQoSManager_Factory(deviceModelProvider, commandDispatchersPoolProvider, deviceSystemControlManagerProvider, gsonProvider);
  }

  /**
   * Takes ready values instead of providers, so no provider is asked and nothing is resolved
   * lazily.
   */
  public static IntelliQoSManager newInstance(DeviceModel deviceModel,
      ICommandDispatchersPool commandDispatchersPool,
      DeviceSystemControlManager deviceSystemControlManager, Gson gson) {
    return new IntelliQoSManager(deviceModel, commandDispatchersPool, deviceSystemControlManager, gson);
  }
}
