/*
 * Produces a SharedPreferencesStorage by resolving an Android Context from its provider and
 * passing it to StorageModule.getSharedPreferencesStorage. Each get call fetches the Context again
 * and asks the module anew.
 */
package com.beldebex.knext.dependencyInjection;

import android.content.Context;

import com.beldebex.knext.infrastructure.storage.SharedPreferencesStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StorageModule_GetSharedPreferencesStorageFactory implements Factory<SharedPreferencesStorage> {
  private final StorageModule module;

  private final Provider<Context> contextProvider;

  public StorageModule_GetSharedPreferencesStorageFactory(StorageModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * The Context is fetched at call time, not at construction, so the factory can be created before
   * a Context is available.
   */
  @Override
  public SharedPreferencesStorage get() {
    return getSharedPreferencesStorage(module, contextProvider.get());
  }

  public static StorageModule_GetSharedPreferencesStorageFactory create(StorageModule module, Provider<Context> contextProvider) {
    return new StorageModule_GetSharedPreferencesStorageFactory(module, contextProvider);
  }

  /**
   * Throws NullPointerException if the module returns null for the storage.
   */
  public static SharedPreferencesStorage getSharedPreferencesStorage(StorageModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.getSharedPreferencesStorage(context));
  }
}
