/*
 * Builds the MwsManager binding by calling DomainModule.provideWifiSystemManager with five
 * dependencies: the command dispatchers pool, Gson, the connected-devices manager, the device
 * control manager parser and storage. The factory keeps the module and the five providers, and
 * get() resolves all of them on every call before routing them through the static proxy, which can
 * also be called directly with resolved arguments. The binding type and the module method name
 * differ, so consumers inject MwsManager while the module method to change is
 * provideWifiSystemManager.
 */
package com.beldebex.knext.dependencyInjection;

import com.google.gson.Gson;
import com.beldebex.knext.commands.ICommandDispatchersPool;
import com.beldebex.knext.helpers.parsing.DeviceControlManagerParser;
import com.beldebex.knext.infrastructure.storage.IStorage;
import com.beldebex.knext.managers.MwsManager;
import com.beldebex.knext.managers.account.ConnectedDevicesManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideWifiSystemManagerFactory implements Factory<MwsManager> {
  private final DomainModule module;

  private final Provider<ICommandDispatchersPool> commandDispatchersPoolProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<ConnectedDevicesManager> connectedDevicesManagerProvider;

  private final Provider<DeviceControlManagerParser> deviceControlManagerParserProvider;

  private final Provider<IStorage> iStorageProvider;

  /**
   * Stores references only; nothing is resolved or validated here.
   */
  public DomainModule_ProvideWifiSystemManagerFactory(DomainModule module,
      Provider<ICommandDispatchersPool> commandDispatchersPoolProvider,
      Provider<Gson> gsonProvider,
      Provider<ConnectedDevicesManager> connectedDevicesManagerProvider,
      Provider<DeviceControlManagerParser> deviceControlManagerParserProvider,
      Provider<IStorage> iStorageProvider) {
    this.module = module;
    this.commandDispatchersPoolProvider = commandDispatchersPoolProvider;
    this.gsonProvider = gsonProvider;
    this.connectedDevicesManagerProvider = connectedDevicesManagerProvider;
    this.deviceControlManagerParserProvider = deviceControlManagerParserProvider;
    this.iStorageProvider = iStorageProvider;
  }

  @Override
  public MwsManager get() {
    // Providers are queried in parameter order on every call and nothing is cached in this
    // factory, so repeated get() calls repeat all five lookups and the module call.
    return provideWifiSystemManager(
        module,
        commandDispatchersPoolProvider.get(),
        gsonProvider.get(),
        connectedDevicesManagerProvider.get(),
        deviceControlManagerParserProvider.get(),
        iStorageProvider.get());
  }

  public static DomainModule_ProvideWifiSystemManagerFactory create(DomainModule module,
      Provider<ICommandDispatchersPool> commandDispatchersPoolProvider,
      Provider<Gson> gsonProvider,
      Provider<ConnectedDevicesManager> connectedDevicesManagerProvider,
      Provider<DeviceControlManagerParser> deviceControlManagerParserProvider,
      Provider<IStorage> iStorageProvider) {
    return new DomainModule_ProvideWifiSystemManagerFactory(
        module,
        commandDispatchersPoolProvider,
        gsonProvider,
        connectedDevicesManagerProvider,
        deviceControlManagerParserProvider,
        iStorageProvider);
  }

  /** Proxies {@link DomainModule#provideWifiSystemManager}. */
  public static MwsManager provideWifiSystemManager(DomainModule instance,
      ICommandDispatchersPool commandDispatchersPool, Gson gson,
      ConnectedDevicesManager connectedDevicesManager,
      DeviceControlManagerParser deviceControlManagerParser, IStorage storage) {
    // A null from the module method becomes a NullPointerException here instead of being handed to
    // the caller.
    return Preconditions.checkNotNullFromProvides(
        instance.provideWifiSystemManager(
            commandDispatchersPool,
            gson,
            connectedDevicesManager,
            deviceControlManagerParser,
            storage));
  }
}
