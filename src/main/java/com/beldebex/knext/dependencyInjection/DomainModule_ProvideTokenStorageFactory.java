/*
 * Produces TokenStorage through DomainModule.provideTokenStorage, handing it an IStorage resolved
 * from the stored provider. get() delegates to the static method, which performs the module call
 * and the non-null check.
 */
package com.beldebex.knext.dependencyInjection;

import com.beldebex.knext.infrastructure.storage.IStorage;
import com.beldebex.knext.managers.TokenStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideTokenStorageFactory implements Factory<TokenStorage> {
  private final DomainModule module;

  private final Provider<IStorage> storageProvider;

  public DomainModule_ProvideTokenStorageFactory(
      DomainModule module, Provider<IStorage> storageProvider) {
    this.module = module;
    this.storageProvider = storageProvider;
  }

  @Override
  public TokenStorage get() {
    // Each call resolves storage again and asks the module for a new result; any caching depends
    // on the storage provider and the module, not this factory.
    return provideTokenStorage(module, storageProvider.get());
  }

  public static DomainModule_ProvideTokenStorageFactory create(
      DomainModule module, Provider<IStorage> storageProvider) {
    return new DomainModule_ProvideTokenStorageFactory(module, storageProvider);
  }

  public static TokenStorage provideTokenStorage(DomainModule instance, IStorage storage) {
    // Throws NullPointerException if the module yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideTokenStorage(storage));
  }
}
