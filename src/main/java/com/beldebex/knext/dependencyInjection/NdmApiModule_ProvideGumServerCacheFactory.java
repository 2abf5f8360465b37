/*
 * Derives a GumServerCache from a KeeneticAPI. get() resolves the API object from its Provider,
 * NdmApiModule.provideGumServerCache maps it to the cache, and a null cache is rejected.
 */
package com.beldebex.knext.dependencyInjection;

import com.beldebex.api.KeeneticAPI;
import com.beldebex.api.balancer.GumServerCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NdmApiModule_ProvideGumServerCacheFactory
    implements Factory<GumServerCache> {
  private final NdmApiModule module;

  /**
   * The API object is fetched per get(), so the cache comes from whatever KeeneticAPI this
   * Provider yields at that moment.
   */
  private final Provider<KeeneticAPI> keeneticAPIProvider;

  public NdmApiModule_ProvideGumServerCacheFactory(
      NdmApiModule module, Provider<KeeneticAPI> keeneticAPIProvider) {
    this.module = module;
    this.keeneticAPIProvider = keeneticAPIProvider;
  }

  @Override
  public GumServerCache get() {
    return provideGumServerCache(module, keeneticAPIProvider.get());
  }

  public static NdmApiModule_ProvideGumServerCacheFactory create(
      NdmApiModule module, Provider<KeeneticAPI> keeneticAPIProvider) {
    return new NdmApiModule_ProvideGumServerCacheFactory(module, keeneticAPIProvider);
  }

  public static GumServerCache provideGumServerCache(
      NdmApiModule instance, KeeneticAPI keeneticAPI) {
    // A null from the module method becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        instance.provideGumServerCache(keeneticAPI));
  }
}
