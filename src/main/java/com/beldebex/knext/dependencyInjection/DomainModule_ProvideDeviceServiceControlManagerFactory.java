/*
 * Builds a DeviceServiceControlManager from a DeviceControlManager, an internet-safety services
 * provider, the command dispatcher pool, a service parser and Gson. Construction only stores the
 * module and the five providers. get resolves them in that order and hands them to the static
 * provideDeviceServiceControlManager, which calls DomainModule and throws if the result is null.
 * Each get call repeats the lookups and the module call, and no instance is kept here.
 */
package com.beldebex.knext.dependencyInjection;

import com.google.gson.Gson;
import com.beldebex.knext.commands.ICommandDispatchersPool;
import com.beldebex.knext.helpers.parsing.DeviceServiceControlManagerParser;
import com.beldebex.knext.infrastructure.router.IInternetSafetyServicesProvider;
import com.beldebex.knext.managers.DeviceServiceControlManager;
import com.beldebex.knext.managers.deviceControl.DeviceControlManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideDeviceServiceControlManagerFactory implements Factory<DeviceServiceControlManager> {
  private final DomainModule module;

  private final Provider<DeviceControlManager> deviceControlManagerProvider;

  /**
   * This is a Provider<IInternetSafetyServicesProvider>, so get yields the services provider
   * itself. The static method's parameter of the same name holds that resolved value, not a
   * Provider.
   */
  private final Provider<IInternetSafetyServicesProvider> safetyServicesProvider;

  private final Provider<ICommandDispatchersPool> iCommandDispatchersPoolProvider;

  private final Provider<DeviceServiceControlManagerParser> parserProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * No dependency is touched here, so construction cannot fail because a provider throws.
   */
  public DomainModule_ProvideDeviceServiceControlManagerFactory(DomainModule module,
      Provider<DeviceControlManager> deviceControlManagerProvider,
      Provider<IInternetSafetyServicesProvider> safetyServicesProvider,
      Provider<ICommandDispatchersPool> iCommandDispatchersPoolProvider,
      Provider<DeviceServiceControlManagerParser> parserProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.deviceControlManagerProvider = deviceControlManagerProvider;
    this.safetyServicesProvider = safetyServicesProvider;
    this.iCommandDispatchersPoolProvider = iCommandDispatchersPoolProvider;
    this.parserProvider = parserProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public DeviceServiceControlManager get() {
    // The DeviceControlManager is resolved first. Any exception from it or from a later provider
    // escapes get before the module method runs.
    return provideDeviceServiceControlManager(module, deviceControlManagerProvider.get(), safetyServicesProvider.get(), iCommandDispatchersPoolProvider.get(), parserProvider.get(), gsonProvider.get());
  }

  public static DomainModule_ProvideDeviceServiceControlManagerFactory create(DomainModule module,
      Provider<DeviceControlManager> deviceControlManagerProvider,
      Provider<IInternetSafetyServicesProvider> safetyServicesProvider,
      Provider<ICommandDispatchersPool> iCommandDispatchersPoolProvider,
      Provider<DeviceServiceControlManagerParser> parserProvider, Provider<Gson> gsonProvider) {
    return new DomainModule_ProvideDeviceServiceControlManagerFactory(module, deviceControlManagerProvider, safetyServicesProvider, iCommandDispatchersPoolProvider, parserProvider, gsonProvider);
  }

  /**
   * Direct entry point for callers that already hold all five dependencies; it applies the same
   * null check as get.
   */
  public static DeviceServiceControlManager provideDeviceServiceControlManager(DomainModule instance,
      DeviceControlManager deviceControlManager,
      IInternetSafetyServicesProvider safetyServicesProvider,
      ICommandDispatchersPool iCommandDispatchersPool,
      DeviceServiceControlManagerParser parser, Gson gson) {
    // A null from the module method raises a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideDeviceServiceControlManager(deviceControlManager, safetyServicesProvider, iCommandDispatchersPool, parser, gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
