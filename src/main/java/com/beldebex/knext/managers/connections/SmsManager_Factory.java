/*
 * Builds SmsManager objects for Dagger from four providers: the device model, the command
 * dispatchers pool, Gson and a String interface name. Unlike the tunnel factories, it takes no
 * control manager. Each get() call reads every provider once and passes the values to newInstance,
 * which calls the SmsManager constructor, so each call yields a new manager.
 */
package com.beldebex.knext.managers.connections;

import com.google.gson.Gson;
import com.beldebex.knext.commands.ICommandDispatchersPool;
import com.beldebex.knext.models.userAccount.device.DeviceModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SmsManager_Factory implements Factory<SmsManager> {
  private final Provider<DeviceModel> deviceModelProvider;

  private final Provider<ICommandDispatchersPool> commandDispatchersPoolProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Supplies the interface name as a plain String that is handed straight to the SmsManager
   * constructor. Whatever this provider returns at get() time is the name the new manager
   * receives.
   */
  private final Provider<String> ifaceNameProvider;

  public SmsManager_Factory(Provider<DeviceModel> deviceModelProvider,
      Provider<ICommandDispatchersPool> commandDispatchersPoolProvider,
      Provider<Gson> gsonProvider, Provider<String> ifaceNameProvider) {
    this.deviceModelProvider = deviceModelProvider;
    this.commandDispatchersPoolProvider = commandDispatchersPoolProvider;
    this.gsonProvider = gsonProvider;
    this.ifaceNameProvider = ifaceNameProvider;
  }

  @Override public SmsManager get() {
    // Providers are read in order: device model, pool, Gson, then interface name.
    return newInstance(deviceModelProvider.get(), commandDispatchersPoolProvider.get(), gsonProvider.get(), ifaceNameProvider.get());
  }

  public static SmsManager_Factory create(Provider<DeviceModel> deviceModelProvider,
      Provider<ICommandDispatchersPool> commandDispatchersPoolProvider,
      Provider<Gson> gsonProvider, Provider<String> ifaceNameProvider) {
    return new SmsManager_Factory(deviceModelProvider, commandDispatchersPoolProvider, gsonProvider, ifaceNameProvider);
  }

  /**
   * Builds an SmsManager from already resolved values, including the interface name.
   */
  public static SmsManager newInstance(DeviceModel deviceModel,
      ICommandDispatchersPool commandDispatchersPool, Gson gson, String ifaceName) {
    return new SmsManager(deviceModel, commandDispatchersPool, gson, ifaceName);
  }
}
