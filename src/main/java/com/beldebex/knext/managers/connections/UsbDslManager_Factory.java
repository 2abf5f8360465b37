/*
 * Produces UsbDslManager instances for Dagger from providers of the device model, the device
 * control manager, the command dispatchers pool and Gson. It uses the device control manager
 * rather than the interfaces control manager. On each get() every provider is read once and the
 * values go through newInstance to the UsbDslManager constructor. Nothing is cached, so every call
 * returns a new manager.
 */
package com.beldebex.knext.managers.connections;

import com.google.gson.Gson;
import com.beldebex.knext.commands.ICommandDispatchersPool;
import com.beldebex.knext.managers.deviceControl.DeviceControlManager;
import com.beldebex.knext.models.userAccount.device.DeviceModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UsbDslManager_Factory implements Factory<UsbDslManager> {
  private final Provider<DeviceModel> deviceModelProvider;

  private final Provider<DeviceControlManager> deviceControlManagerProvider;

  private final Provider<ICommandDispatchersPool> commandDispatchersPoolProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * The providers are only stored. A null one fails later, when get() calls it.
   */
  public UsbDslManager_Factory(Provider<DeviceModel> deviceModelProvider,
      Provider<DeviceControlManager> deviceControlManagerProvider,
      Provider<ICommandDispatchersPool> commandDispatchersPoolProvider,
      Provider<Gson> gsonProvider) {
    this.deviceModelProvider = deviceModelProvider;
    this.deviceControlManagerProvider = deviceControlManagerProvider;
    this.commandDispatchersPoolProvider = commandDispatchersPoolProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override public UsbDslManager get() {
    // Java evaluates these left to right, so the device model is fetched first and Gson last.
    // Whether the same dependency objects come back each time depends on the providers.
    return newInstance(deviceModelProvider.get(), deviceControlManagerProvider.get(), commandDispatchersPoolProvider.get(), gsonProvider.get());
  }

  public static UsbDslManager_Factory create(Provider<DeviceModel> deviceModelProvider,
      Provider<DeviceControlManager> deviceControlManagerProvider,
      Provider<ICommandDispatchersPool> commandDispatchersPoolProvider,
      Provider<Gson> gsonProvider) {
    return new UsbDslManager_Factory(deviceModelProvider, deviceControlManagerProvider, commandDispatchersPoolProvider, gsonProvider);
  }

  /**
   * Lets callers with ready dependencies build a UsbDslManager in the same argument order that
   * get() uses.
   */
  public static UsbDslManager newInstance(DeviceModel deviceModel,
      DeviceControlManager deviceControlManager,
      ICommandDispatchersPool commandDispatchersPool, Gson gson) {
    return new UsbDslManager(deviceModel, deviceControlManager, commandDispatchersPool, gson);
  }
}
