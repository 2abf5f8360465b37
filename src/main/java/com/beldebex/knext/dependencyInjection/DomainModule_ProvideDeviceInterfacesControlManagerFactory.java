/*
 * Supplies a DeviceInterfacesControlManager by resolving an interface parser and the command
 * dispatcher pool and passing both to DomainModule.provideDeviceInterfacesControlManager. get
 * resolves both providers afresh on each call, and the static helper turns a null module result
 * into a NullPointerException.
 */
package com.beldebex.knext.dependencyInjection;

import com.beldebex.knext.commands.ICommandDispatchersPool;
import com.beldebex.knext.helpers.parsing.DeviceInterfaceControlManagerParser;
import com.beldebex.knext.managers.deviceControl.DeviceInterfacesControlManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideDeviceInterfacesControlManagerFactory implements Factory<DeviceInterfacesControlManager> {
  private final DomainModule module;

  private final Provider<DeviceInterfaceControlManagerParser> parserProvider;

  private final Provider<ICommandDispatchersPool> iCommandDispatchersPoolProvider;

  /**
   * Holds the providers unresolved; the parser and the pool are first requested when get is
   * called.
   */
  public DomainModule_ProvideDeviceInterfacesControlManagerFactory(DomainModule module,
      Provider<DeviceInterfaceControlManagerParser> parserProvider,
      Provider<ICommandDispatchersPool> iCommandDispatchersPoolProvider) {
    this.module = module;
    this.parserProvider = parserProvider;
    this.iCommandDispatchersPoolProvider = iCommandDispatchersPoolProvider;
  }

  @Override
  public DeviceInterfacesControlManager get() {
    // The parser is obtained before the pool, following Java's left-to-right evaluation of
    // arguments.
    return provideDeviceInterfacesControlManager(module, parserProvider.get(), iCommandDispatchersPoolProvider.get());
  }

  public static DomainModule_ProvideDeviceInterfacesControlManagerFactory create(
      DomainModule module,
      Provider<DeviceInterfaceControlManagerParser> parserProvider,
      Provider<ICommandDispatchersPool> iCommandDispatchersPoolProvider) {
    return new DomainModule_ProvideDeviceInterfacesControlManagerFactory(module, parserProvider, iCommandDispatchersPoolProvider);
  }

  /**
   * Can be called directly with ready instances when no Provider is at hand, and it still applies
   * the null check.
   */
  public static DeviceInterfacesControlManager provideDeviceInterfacesControlManager(
      DomainModule instance, DeviceInterfaceControlManagerParser parser,
      ICommandDispatchersPool iCommandDispatchersPool) {
    return Preconditions.checkNotNull(instance.provideDeviceInterfacesControlManager(parser, iCommandDispatchersPool), "Cannot return null from a non-@Nullable @Provides method");
  }
}
