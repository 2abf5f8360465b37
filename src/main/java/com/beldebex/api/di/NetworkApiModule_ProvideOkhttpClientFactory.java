/*
 * Wraps NetworkApiModule.provideOkhttpClient as a Factory<OkHttpClient>; the component caches its
 * result and hands it to the MasterServerClient factory.
 */
package com.beldebex.api.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class NetworkApiModule_ProvideOkhttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkApiModule module;

  public NetworkApiModule_ProvideOkhttpClientFactory(NetworkApiModule module
      ) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    // This factory does not cache, so each call asks the module for a client; sharing a single
    // client depends on the component's DoubleCheck wrapper.
    return provideOkhttpClient(module);
  }

  public static NetworkApiModule_ProvideOkhttpClientFactory create(NetworkApiModule module
      ) {
    return new NetworkApiModule_ProvideOkhttpClientFactory(module);
  }

  public static OkHttpClient provideOkhttpClient(NetworkApiModule instance
      ) {
    // A null client from the module results in a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideOkhttpClient());
  }
}
