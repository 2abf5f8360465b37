/*
 * Provides an ICoalaStorage built by StorageModule.provideICoalaStorage from a
 * SharedPreferencesStorage taken from its provider. The ICoalaStorage type comes from the
 * com.beldebex.coala package, while the preferences storage is this app's own type. Each get call
 * resolves the preferences storage and invokes the module again.
 */
package com.beldebex.knext.dependencyInjection;

import com.beldebex.coala.ICoalaStorage;
import com.beldebex.knext.infrastructure.storage.SharedPreferencesStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StorageModule_ProvideICoalaStorageFactory implements Factory<ICoalaStorage> {
  private final StorageModule module;

  private final Provider<SharedPreferencesStorage> sharedPreferencesStorageProvider;

  public StorageModule_ProvideICoalaStorageFactory(StorageModule module, Provider<SharedPreferencesStorage> sharedPreferencesStorageProvider) {
    this.module = module;
    this.sharedPreferencesStorageProvider = sharedPreferencesStorageProvider;
  }

  /**
   * Resolves the shared preferences storage on demand and passes it straight to the static helper.
   */
  @Override
  public ICoalaStorage get() {
    return provideICoalaStorage(module, sharedPreferencesStorageProvider.get());
  }

  public static StorageModule_ProvideICoalaStorageFactory create(StorageModule module, Provider<SharedPreferencesStorage> sharedPreferencesStorageProvider) {
    return new StorageModule_ProvideICoalaStorageFactory(module, sharedPreferencesStorageProvider);
  }

  /**
   * Rejects a null module result with NullPointerException, so callers always get an
   * ICoalaStorage.
   */
  public static ICoalaStorage provideICoalaStorage(StorageModule instance, SharedPreferencesStorage sharedPreferencesStorage) {
    return Preconditions.checkNotNullFromProvides(instance.provideICoalaStorage(sharedPreferencesStorage));
  }
}
