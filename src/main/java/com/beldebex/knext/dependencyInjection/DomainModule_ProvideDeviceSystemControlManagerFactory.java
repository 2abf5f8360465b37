/*
 * Supplies DeviceSystemControlManager instances for Dagger by forwarding a parser and a command
 * dispatcher pool to DomainModule.provideDeviceSystemControlManager. The instance form pulls both
 * arguments from its providers each time get is called. The static method lets a caller that
 * already holds the arguments go straight to the module. Every result passes a non-null check
 * before it is returned.
 */
package com.beldebex.knext.dependencyInjection;

import com.beldebex.knext.commands.ICommandDispatchersPool;
import com.beldebex.knext.helpers.parsing.DeviceSystemControlManagerParser;
import com.beldebex.knext.managers.deviceControl.DeviceSystemControlManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideDeviceSystemControlManagerFactory implements Factory<DeviceSystemControlManager> {
  private final DomainModule module;

  /**
   * Read on every get call, so the parser handed to the module is whatever this provider yields at
   * that moment.
   */
  private final Provider<DeviceSystemControlManagerParser> parserProvider;

  private final Provider<ICommandDispatchersPool> iCommandDispatchersPoolProvider;

  public DomainModule_ProvideDeviceSystemControlManagerFactory(DomainModule module,
      Provider<DeviceSystemControlManagerParser> parserProvider,
      Provider<ICommandDispatchersPool> iCommandDispatchersPoolProvider) {
    this.module = module;
    this.parserProvider = parserProvider;
    this.iCommandDispatchersPoolProvider = iCommandDispatchersPoolProvider;
  }

  @Override
  public DeviceSystemControlManager get() {
    // The providers are asked in parameter order, parser first. Nothing is cached here, so each
    // get call invokes the module method again.
    return provideDeviceSystemControlManager(module, parserProvider.get(), iCommandDispatchersPoolProvider.get());
  }

  public static DomainModule_ProvideDeviceSystemControlManagerFactory create(DomainModule module,
      Provider<DeviceSystemControlManagerParser> parserProvider,
      Provider<ICommandDispatchersPool> iCommandDispatchersPoolProvider) {
    // Only stores the module and providers; none of them is called until get.
    return new DomainModule_ProvideDeviceSystemControlManagerFactory(module, parserProvider, iCommandDispatchersPoolProvider);
  }

  public static DeviceSystemControlManager provideDeviceSystemControlManager(DomainModule module,
      DeviceSystemControlManagerParser parser, ICommandDispatchersPool iCommandDispatchersPool) {
    // A null from the module method ends in an exception from checkNotNullFromProvides instead of
    // reaching the caller.
    return Preconditions.checkNotNullFromProvides(module.provideDeviceSystemControlManager(parser, iCommandDispatchersPool));
  }
}
