/*
 * Supplies a GumService from NdmApiModule.provideGumService given a KeeneticAPI, which is resolved
 * from its Provider on every get() call; a null service is rejected.
 */
package com.beldebex.knext.dependencyInjection;

import com.beldebex.api.KeeneticAPI;
import com.beldebex.api.gum.GumService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NdmApiModule_ProvideGumServiceFactory implements Factory<GumService> {
  private final NdmApiModule module;

  private final Provider<KeeneticAPI> keeneticAPIProvider;

  public NdmApiModule_ProvideGumServiceFactory(
      NdmApiModule module, Provider<KeeneticAPI> keeneticAPIProvider) {
    this.module = module;
    this.keeneticAPIProvider = keeneticAPIProvider;
  }

  @Override
  public GumService get() {
    // The KeeneticAPI Provider is queried before the module call, so any work that Provider does
    // runs before the service is made.
    return provideGumService(module, keeneticAPIProvider.get());
  }

  public static NdmApiModule_ProvideGumServiceFactory create(
      NdmApiModule module, Provider<KeeneticAPI> keeneticAPIProvider) {
    return new NdmApiModule_ProvideGumServiceFactory(module, keeneticAPIProvider);
  }

  public static GumService provideGumService(NdmApiModule instance, KeeneticAPI keeneticAPI) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideGumService(keeneticAPI));
  }
}
