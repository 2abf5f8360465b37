/*
 * Supplies CifsManager instances to the Dagger graph. It has the same four dependencies in the
 * same order as the AFP and FTP factories: device model, command dispatcher pool, system control
 * manager and Gson. get() resolves the stored providers and passes the values through
 * newInstance() to the CifsManager constructor, creating a new manager on each call.
 */
package com.beldebex.knext.managers.applications;

import com.google.gson.Gson;
import com.beldebex.knext.commands.ICommandDispatchersPool;
import com.beldebex.knext.managers.deviceControl.DeviceSystemControlManager;
import com.beldebex.knext.models.userAccount.device.DeviceModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CifsManager_Factory implements Factory<CifsManager> {
  /**
   * The four final provider fields are set once by the constructor. Each get() call reads all four
   * of them.
   */
  private final Provider<DeviceModel> deviceModelProvider;

  private final Provider<ICommandDispatchersPool> commandDispatchersPoolProvider;

  private final Provider<DeviceSystemControlManager> deviceSystemControlManagerProvider;

  private final Provider<Gson> gsonProvider;

  public CifsManager_Factory(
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
   * Resolves the providers left to right. If any throws, the remaining ones are skipped and no
   * CifsManager is returned.
   */
  @Override
  public CifsManager get() {
    return newInstance(
        deviceModelProvider.get(),
        commandDispatchersPoolProvider.get(),
        deviceSystemControlManagerProvider.get(),
        gsonProvider.get());
  }

  /**
   * Static equivalent of the constructor; the parameter order must stay the same as the
   * constructor's.
   */
  public static CifsManager_Factory create(
      Provider<DeviceModel> deviceModelProvider,
      Provider<ICommandDispatchersPool> commandDispatchersPoolProvider,
      Provider<DeviceSystemControlManager> deviceSystemControlManagerProvider,
      Provider<Gson> gsonProvider) {
    return new CifsManager_Factory(
        deviceModelProvider,
        commandDispatchersPoolProvider,
        deviceSystemControlManagerProvider,
        gsonProvider);
  }

  /**
   * Hands the four values to the CifsManager constructor unchanged and performs no checks, so
   * callers must supply usable values themselves.
   */
  public static CifsManager newInstance(
      DeviceModel deviceModel,
      ICommandDispatchersPool commandDispatchersPool,
      DeviceSystemControlManager deviceSystemControlManager,
      Gson gson) {
    return new CifsManager(
        deviceModel,
        commandDispatchersPool,
        deviceSystemControlManager,
        gson);
  }
}
