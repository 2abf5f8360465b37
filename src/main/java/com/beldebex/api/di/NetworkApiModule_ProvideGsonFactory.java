/*
 * Wraps NetworkApiModule.provideGson as a Factory<Gson>; in the component this one Gson instance
 * is passed to both the discovery service and GumService, and a null from the module is rejected.
 */
package com.beldebex.api.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkApiModule_ProvideGsonFactory implements Factory<Gson> {
  private final NetworkApiModule module;

  public NetworkApiModule_ProvideGsonFactory(NetworkApiModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideGson(module);
  }

  public static NetworkApiModule_ProvideGsonFactory create(NetworkApiModule module) {
    return new NetworkApiModule_ProvideGsonFactory(module);
  }

  public static Gson provideGson(NetworkApiModule instance) {
    // Throws a NullPointerException if provideGson returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideGson());
  }
}
