/*
 * Supplies an ICurrentActiveDeviceModelStorage by passing a DeviceManager, read from
 * deviceManagerProvider on each get, to DomainModule. The module decides the concrete storage;
 * this factory only wires in the DeviceManager and fails with a NullPointerException if the module
 * returns null.
 */
package com.beldebex.knext.dependencyInjection;

import com.beldebex.knext.managers.DeviceManager;
import com.beldebex.knext.managers.ICurrentActiveDeviceModelStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideActiveDeviceModelStorageFactory implements Factory<ICurrentActiveDeviceModelStorage> {
  private final DomainModule module;

  private final Provider<DeviceManager> deviceManagerProvider;

  public DomainModule_ProvideActiveDeviceModelStorageFactory(DomainModule module,
      Provider<DeviceManager> deviceManagerProvider) {
    this.module = module;
    this.deviceManagerProvider = deviceManagerProvider;
  }

  @Override
  public ICurrentActiveDeviceModelStorage get() {
    // The DeviceManager is fetched again on each get, so whether the same instance is reused
    // depends on how deviceManagerProvider is scoped, not on this factory.
    return provideActiveDeviceModelStorage(module, deviceManagerProvider.get());
  }

  public static DomainModule_ProvideActiveDeviceModelStorageFactory create(DomainModule module,
      Provider<DeviceManager> deviceManagerProvider) {
    return new DomainModule_ProvideActiveDeviceModelStorageFactory(module, deviceManagerProvider);
  }

  public static ICurrentActiveDeviceModelStorage provideActiveDeviceModelStorage(DomainModule instance,
      DeviceManager deviceManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideActiveDeviceModelStorage(deviceManager));
  }
}
