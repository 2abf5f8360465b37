/*
 * Builds a GumMaster by handing ApiModule.provideGumMaster a MasterServerClient, a GumServerCache
 * and a Coala, each taken from its own Provider. The providers are stored at construction and only
 * resolved inside get(), so this factory can be created before its dependencies have been built. A
 * null result from the module is rejected.
 */
package com.beldebex.api.di;

import com.beldebex.api.balancer.GumMaster;
import com.beldebex.api.balancer.GumServerCache;
import com.beldebex.api.balancer.MasterServerClient;
import com.beldebex.coala.Coala;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideGumMasterFactory implements Factory<GumMaster> {
  private final ApiModule module;

  /**
   * Held as Providers, not instances, so construction of the dependency is deferred until get()
   * runs.
   */
  private final Provider<MasterServerClient> masterServerClientProvider;

  private final Provider<GumServerCache> gumServerCacheProvider;

  private final Provider<Coala> coalaProvider;

  public ApiModule_ProvideGumMasterFactory(ApiModule module,
      Provider<MasterServerClient> masterServerClientProvider,
      Provider<GumServerCache> gumServerCacheProvider, Provider<Coala> coalaProvider) {
    this.module = module;
    this.masterServerClientProvider = masterServerClientProvider;
    this.gumServerCacheProvider = gumServerCacheProvider;
    this.coalaProvider = coalaProvider;
  }

  @Override
  public GumMaster get() {
    // Each get() call pulls all three dependencies and calls the module again; inside the
    // component the providers are DoubleCheck-wrapped, so repeated calls reuse the same instances.
    return provideGumMaster(module, masterServerClientProvider.get(), gumServerCacheProvider.get(), coalaProvider.get());
  }

  public static ApiModule_ProvideGumMasterFactory create(ApiModule module,
      Provider<MasterServerClient> masterServerClientProvider,
      Provider<GumServerCache> gumServerCacheProvider, Provider<Coala> coalaProvider) {
    return new ApiModule_ProvideGumMasterFactory(module, masterServerClientProvider, gumServerCacheProvider, coalaProvider);
  }

  public static GumMaster provideGumMaster(ApiModule instance, MasterServerClient masterServerClient,
      GumServerCache gumServerCache, Coala coala) {
    // Argument order must match provideGumMaster's parameter list: client, cache, then Coala.
    return Preconditions.checkNotNullFromProvides(instance.provideGumMaster(masterServerClient, gumServerCache, coala));
  }
}
