/*
 * Supplies the DeviceMetaDataProvider binding by resolving an IStorage and passing it to
 * DomainModule.provideDeviceMetaDataProvider. The static helper rejects null, and each get call
 * repeats both the lookup and the module call.
 */
package com.beldebex.knext.dependencyInjection;

import com.beldebex.api.interfaces.DeviceMetaDataProvider;
import com.beldebex.knext.infrastructure.storage.IStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideDeviceMetaDataProviderFactory implements Factory<DeviceMetaDataProvider> {
  private final DomainModule module;

  private final Provider<IStorage> storageProvider;

  public DomainModule_ProvideDeviceMetaDataProviderFactory(DomainModule module,
      Provider<IStorage> storageProvider) {
    this.module = module;
    this.storageProvider = storageProvider;
  }

  @Override
  public DeviceMetaDataProvider get() {
    // Storage is resolved when get is called, not at construction, so the factory can be built
    // before any IStorage exists.
    return provideDeviceMetaDataProvider(module, storageProvider.get());
  }

  public static DomainModule_ProvideDeviceMetaDataProviderFactory create(DomainModule module,
      Provider<IStorage> storageProvider) {
    return new DomainModule_ProvideDeviceMetaDataProviderFactory(module, storageProvider);
  }

  public static DeviceMetaDataProvider provideDeviceMetaDataProvider(DomainModule instance,
      IStorage storage) {
    // A null result surfaces here as a NullPointerException.
    return Preconditions.checkNotNull(instance.provideDeviceMetaDataProvider(storage), "Cannot return null from a non-@Nullable @Provides method");
  }
}
