/*
 * Supplies an ICommandDispatchersPool by handing a DeviceManager, read from deviceManagerProvider
 * on each get, to DomainModule. The static provideCommandDispatcherPool makes the module call and
 * rejects a null pool with a NullPointerException. Whether callers share one pool depends on the
 * module or on scoping around this factory, since the factory itself keeps nothing between calls.
 */
package com.beldebex.knext.dependencyInjection;

import com.beldebex.knext.commands.ICommandDispatchersPool;
import com.beldebex.knext.managers.DeviceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideCommandDispatcherPoolFactory implements Factory<ICommandDispatchersPool> {
  private final DomainModule module;

  private final Provider<DeviceManager> deviceManagerProvider;

  public DomainModule_ProvideCommandDispatcherPoolFactory(DomainModule module,
      Provider<DeviceManager> deviceManagerProvider) {
    this.module = module;
    this.deviceManagerProvider = deviceManagerProvider;
  }

  @Override
  public ICommandDispatchersPool get() {
    // Each get resolves the DeviceManager first, then asks the module for a pool built from it.
    return provideCommandDispatcherPool(module, deviceManagerProvider.get());
  }

  public static DomainModule_ProvideCommandDispatcherPoolFactory create(DomainModule module,
      Provider<DeviceManager> deviceManagerProvider) {
    return new DomainModule_ProvideCommandDispatcherPoolFactory(module, deviceManagerProvider);
  }

  public static ICommandDispatchersPool provideCommandDispatcherPool(DomainModule instance,
      DeviceManager deviceManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideCommandDispatcherPool(deviceManager));
  }
}
