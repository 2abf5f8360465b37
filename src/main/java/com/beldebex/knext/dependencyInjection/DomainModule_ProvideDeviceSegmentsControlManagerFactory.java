/*
 * Supplies a DeviceSegmentsControlManager whose only dependency is the command dispatcher pool.
 * get resolves the pool and passes it to the static provideDeviceSegmentsControlManager, which
 * calls DomainModule and throws on a null result. Nothing is cached between get calls.
 */
package com.beldebex.knext.dependencyInjection;

import com.beldebex.knext.commands.ICommandDispatchersPool;
import com.beldebex.knext.managers.deviceControl.DeviceSegmentsControlManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideDeviceSegmentsControlManagerFactory implements Factory<DeviceSegmentsControlManager> {
  private final DomainModule module;

  private final Provider<ICommandDispatchersPool> iCommandDispatchersPoolProvider;

  public DomainModule_ProvideDeviceSegmentsControlManagerFactory(DomainModule module,
      Provider<ICommandDispatchersPool> iCommandDispatchersPoolProvider) {
    this.module = module;
    this.iCommandDispatchersPoolProvider = iCommandDispatchersPoolProvider;
  }

  @Override
  public DeviceSegmentsControlManager get() {
    // The pool is fetched afresh on each call, so this factory shares nothing between the managers
    // it returns beyond whatever the pool provider hands back.
    return provideDeviceSegmentsControlManager(module, iCommandDispatchersPoolProvider.get());
  }

  public static DomainModule_ProvideDeviceSegmentsControlManagerFactory create(
      DomainModule module,
      Provider<ICommandDispatchersPool> iCommandDispatchersPoolProvider) {
    return new DomainModule_ProvideDeviceSegmentsControlManagerFactory(module, iCommandDispatchersPoolProvider);
  }

  public static DeviceSegmentsControlManager provideDeviceSegmentsControlManager(
      DomainModule instance, ICommandDispatchersPool iCommandDispatchersPool) {
    // A null from the module method becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideDeviceSegmentsControlManager(iCommandDispatchersPool), "Cannot return null from a non-@Nullable @Provides method");
  }
}
