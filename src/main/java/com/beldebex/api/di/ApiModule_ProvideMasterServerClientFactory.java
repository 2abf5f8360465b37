/*
 * Builds a MasterServerClient by giving the OkHttpClient from a Provider to
 * ApiModule.provideMasterServerClient. The client is fetched only in get(), and a null result is
 * rejected.
 */
package com.beldebex.api.di;

import com.beldebex.api.balancer.MasterServerClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApiModule_ProvideMasterServerClientFactory implements Factory<MasterServerClient> {
  private final ApiModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public ApiModule_ProvideMasterServerClientFactory(ApiModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public MasterServerClient get() {
    // Without caching here, each call creates a new client through the module; the component's
    // DoubleCheck wrapper keeps a single one.
    return provideMasterServerClient(module, okHttpClientProvider.get());
  }

  public static ApiModule_ProvideMasterServerClientFactory create(ApiModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new ApiModule_ProvideMasterServerClientFactory(module, okHttpClientProvider);
  }

  public static MasterServerClient provideMasterServerClient(ApiModule instance,
      OkHttpClient okHttpClient) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideMasterServerClient(okHttpClient));
  }
}
