/*
 * Hands out a MasterServerClient by asking NdmApiModule.provideMasterServerClient for it, given a
 * KeeneticAPI resolved from its Provider on each get(); a null client is rejected.
 */
package com.beldebex.knext.dependencyInjection;

import com.beldebex.api.KeeneticAPI;
import com.beldebex.api.balancer.MasterServerClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NdmApiModule_ProvideMasterServerClientFactory
    implements Factory<MasterServerClient> {
  private final NdmApiModule module;

  /**
   * Read only in get(), so constructing this factory neither creates nor fetches the API object.
   */
  private final Provider<KeeneticAPI> keeneticAPIProvider;

  public NdmApiModule_ProvideMasterServerClientFactory(
      NdmApiModule module, Provider<KeeneticAPI> keeneticAPIProvider) {
    this.module = module;
    this.keeneticAPIProvider = keeneticAPIProvider;
  }

  @Override
  public MasterServerClient get() {
    // The module method runs on every call; this class keeps no client between calls.
    return provideMasterServerClient(module, keeneticAPIProvider.get());
  }

  public static NdmApiModule_ProvideMasterServerClientFactory create(
      NdmApiModule module, Provider<KeeneticAPI> keeneticAPIProvider) {
    return new NdmApiModule_ProvideMasterServerClientFactory(module, keeneticAPIProvider);
  }

  public static MasterServerClient provideMasterServerClient(
      NdmApiModule instance, KeeneticAPI keeneticAPI) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(
        instance.provideMasterServerClient(keeneticAPI));
  }
}
