/*
 * Supplies FtpManager instances to the Dagger graph. Four providers are stored: device model,
 * command dispatcher pool, system control manager and Gson. get() resolves them in that order and
 * calls newInstance(), which builds the FtpManager directly. Each get() call returns a new
 * manager, while its dependencies are as shared or fresh as their bindings make them.
 */
package com.beldebex.knext.managers.applications;

import com.google.gson.Gson;
import com.beldebex.knext.commands.ICommandDispatchersPool;
import com.beldebex.knext.managers.deviceControl.DeviceSystemControlManager;
import com.beldebex.knext.models.userAccount.device.DeviceModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FtpManager_Factory implements Factory<FtpManager> {
  /**
   * The providers are final and are never called by the constructor, only by get().
   */
  private final Provider<DeviceModel> deviceModelProvider;

  private final Provider<ICommandDispatchersPool> commandDispatchersPoolProvider;

  private final Provider<DeviceSystemControlManager> deviceSystemControlManagerProvider;

  private final Provider<Gson> gsonProvider;

  public FtpManager_Factory(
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
   * The order of provider calls follows the argument list. An exception from one provider aborts
   * the rest and builds no manager.
   */
  @Override
  public FtpManager get() {
    return newInstance(
        deviceModelProvider.get(),
        commandDispatchersPoolProvider.get(),
        deviceSystemControlManagerProvider.get(),
        gsonProvider.get());
  }

  /**
   * Static equivalent of the constructor with the same parameter order.
   */
  public static FtpManager_Factory create(
      Provider<DeviceModel> deviceModelProvider,
      Provider<ICommandDispatchersPool> commandDispatchersPoolProvider,
      Provider<DeviceSystemControlManager> deviceSystemControlManagerProvider,
      Provider<Gson> gsonProvider) {
    return new FtpManager_Factory(
        deviceModelProvider,
        commandDispatchersPoolProvider,
        deviceSystemControlManagerProvider,
        gsonProvider);
  }

  /**
   * Passes the values through unchanged to the FtpManager constructor, with no checks of its own.
   */
  public static FtpManager newInstance(
      DeviceModel deviceModel,
      ICommandDispatchersPool commandDispatchersPool,
      DeviceSystemControlManager deviceSystemControlManager,
      Gson gson) {
    return new FtpManager(
        deviceModel,
        commandDispatchersPool,
        deviceSystemControlManager,
        gson);
  }
}
