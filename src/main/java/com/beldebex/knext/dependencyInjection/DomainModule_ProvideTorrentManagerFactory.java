/*
 * Assembles a TorrentManager for Dagger from four dependencies held as providers: a command
 * dispatcher pool, a Gson instance, a DeviceControlManagerParser and a DeviceSystemControlManager.
 * get() resolves all four and passes them, with the stored DomainModule, to the static
 * provideTorrentManager. That method forwards them unchanged to DomainModule.provideTorrentManager
 * and refuses a null result. create() mirrors the constructor, so callers can build the factory
 * from providers alone.
 */
package com.beldebex.knext.dependencyInjection;

import com.google.gson.Gson;
import com.beldebex.knext.commands.ICommandDispatchersPool;
import com.beldebex.knext.helpers.parsing.DeviceControlManagerParser;
import com.beldebex.knext.managers.TorrentManager;
import com.beldebex.knext.managers.deviceControl.DeviceSystemControlManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideTorrentManagerFactory
    implements Factory<TorrentManager> {
  private final DomainModule module;

  private final Provider<ICommandDispatchersPool> commandDispatchersPoolProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<DeviceControlManagerParser> deviceControlManagerParserProvider;

  private final Provider<DeviceSystemControlManager> deviceSystemControlManagerProvider;

  public DomainModule_ProvideTorrentManagerFactory(
      DomainModule module,
      Provider<ICommandDispatchersPool> commandDispatchersPoolProvider,
      Provider<Gson> gsonProvider,
      Provider<DeviceControlManagerParser> deviceControlManagerParserProvider,
      Provider<DeviceSystemControlManager> deviceSystemControlManagerProvider) {
    this.module = module;
    this.commandDispatchersPoolProvider = commandDispatchersPoolProvider;
    this.gsonProvider = gsonProvider;
    this.deviceControlManagerParserProvider = deviceControlManagerParserProvider;
    this.deviceSystemControlManagerProvider = deviceSystemControlManagerProvider;
  }

  @Override
  public TorrentManager get() {
    // Providers are resolved left to right: dispatcher pool, Gson, parser, then the system control
    // manager. If any of them throws, the later ones are not queried and the module is never
    // called.
    return provideTorrentManager(
        module,
        commandDispatchersPoolProvider.get(),
        gsonProvider.get(),
        deviceControlManagerParserProvider.get(),
        deviceSystemControlManagerProvider.get());
  }

  public static DomainModule_ProvideTorrentManagerFactory create(
      DomainModule module,
      Provider<ICommandDispatchersPool> commandDispatchersPoolProvider,
      Provider<Gson> gsonProvider,
      Provider<DeviceControlManagerParser> deviceControlManagerParserProvider,
      Provider<DeviceSystemControlManager> deviceSystemControlManagerProvider) {
    // The providers are stored as given. None is resolved until get() runs, so building the
    // factory triggers no construction of dependencies.
    return new DomainModule_ProvideTorrentManagerFactory(
        module,
        commandDispatchersPoolProvider,
        gsonProvider,
        deviceControlManagerParserProvider,
        deviceSystemControlManagerProvider);
  }

  public static TorrentManager provideTorrentManager(
      DomainModule instance,
      ICommandDispatchersPool commandDispatchersPool,
      Gson gson,
      DeviceControlManagerParser deviceControlManagerParser,
      DeviceSystemControlManager deviceSystemControlManager) {
    // The argument order here must match DomainModule.provideTorrentManager exactly. A null return
    // from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        instance.provideTorrentManager(
            commandDispatchersPool,
            gson,
            deviceControlManagerParser,
            deviceSystemControlManager));
  }
}
