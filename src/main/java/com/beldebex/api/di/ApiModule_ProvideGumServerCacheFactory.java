/*
 * Builds a GumServerCache from the SharedPreferences supplied by a Provider, by calling
 * ApiModule.provideGumServerCache; the provider is read only when get() is called, and a null
 * result is rejected.
 */
package com.beldebex.api.di;

import android.content.SharedPreferences;

import com.beldebex.api.balancer.GumServerCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideGumServerCacheFactory implements Factory<GumServerCache> {
  private final ApiModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public ApiModule_ProvideGumServerCacheFactory(ApiModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public GumServerCache get() {
    // SharedPreferences is fetched here rather than in the constructor, so the cache can be wired
    // before the preferences exist.
    return provideGumServerCache(module, sharedPreferencesProvider.get());
  }

  public static ApiModule_ProvideGumServerCacheFactory create(ApiModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new ApiModule_ProvideGumServerCacheFactory(module, sharedPreferencesProvider);
  }

  public static GumServerCache provideGumServerCache(ApiModule instance,
      SharedPreferences sharedPreferences) {
    // Throws a NullPointerException if the module returns no cache.
    return Preconditions.checkNotNullFromProvides(instance.provideGumServerCache(sharedPreferences));
  }
}
