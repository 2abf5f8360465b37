/*
 * Provides a DeviceRepository. It resolves an IStorage from its provider and passes it to
 * RepositoriesModule.provideDeviceRepository. The repository's storage is whatever the storage
 * provider returns when get runs. No repository is cached by this class.
 */
package com.beldebex.knext.dependencyInjection;

import com.beldebex.knext.infrastructure.storage.IStorage;
import com.beldebex.knext.models.userAccount.device.DeviceRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoriesModule_ProvideDeviceRepositoryFactory implements Factory<DeviceRepository> {
  private final RepositoriesModule module;

  private final Provider<IStorage> storageProvider;

  public RepositoriesModule_ProvideDeviceRepositoryFactory(RepositoriesModule module, Provider<IStorage> storageProvider) {
    this.module = module;
    this.storageProvider = storageProvider;
  }

  /**
   * Resolves storage first; if that provider fails, no repository is created.
   */
  @Override
  public DeviceRepository get() {
    return provideDeviceRepository(module, storageProvider.get());
  }

  public static RepositoriesModule_ProvideDeviceRepositoryFactory create(RepositoriesModule module, Provider<IStorage> storageProvider) {
    return new RepositoriesModule_ProvideDeviceRepositoryFactory(module, storageProvider);
  }

  /**
   * Throws NullPointerException on a null repository from the module, so get never returns null.
   */
  public static DeviceRepository provideDeviceRepository(RepositoriesModule instance, IStorage storage) {
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceRepository(storage));
  }
}
