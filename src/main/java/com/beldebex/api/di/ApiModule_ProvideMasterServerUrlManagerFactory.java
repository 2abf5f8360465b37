/*
 * Supplies MasterServerUrlManager instances for injection by asking the ApiModule to build one
 * from the SharedPreferences that its provider yields. create stores the two dependencies, and get
 * runs the build again on every call.
 */
package com.beldebex.api.di;

import android.content.SharedPreferences;

import com.beldebex.api.managers.MasterServerUrlManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideMasterServerUrlManagerFactory implements Factory<MasterServerUrlManager> {
  private final ApiModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public ApiModule_ProvideMasterServerUrlManagerFactory(ApiModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public MasterServerUrlManager get() {
    // The preferences provider is queried on each get, and a null manager from the module raises a
    // NullPointerException with this message instead of reaching the caller.
    return Preconditions.checkNotNull(
        module.provideMasterServerUrlManager(sharedPreferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MasterServerUrlManager> create(ApiModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new ApiModule_ProvideMasterServerUrlManagerFactory(module, sharedPreferencesProvider);
  }
}
