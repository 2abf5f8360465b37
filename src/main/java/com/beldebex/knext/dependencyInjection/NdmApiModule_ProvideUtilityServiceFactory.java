/*
 * Supplies a UtilityServiceProvider by pulling a KeeneticAPI from the held Provider and passing it
 * to NdmApiModule.provideUtilityService. Construction only stores references, and each get call
 * redoes the whole lookup with no caching.
 */
package com.beldebex.knext.dependencyInjection;

import com.beldebex.api.KeeneticAPI;
import com.beldebex.api.utilityService.UtilityServiceProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NdmApiModule_ProvideUtilityServiceFactory implements Factory<UtilityServiceProvider> {
  private final NdmApiModule module;

  private final Provider<KeeneticAPI> keeneticAPIProvider;

  public NdmApiModule_ProvideUtilityServiceFactory(NdmApiModule module,
      Provider<KeeneticAPI> keeneticAPIProvider) {
    this.module = module;
    this.keeneticAPIProvider = keeneticAPIProvider;
  }

  @Override
  public UtilityServiceProvider get() {
    return provideUtilityService(module, keeneticAPIProvider.get());
  }

  public static NdmApiModule_ProvideUtilityServiceFactory create(NdmApiModule module,
      Provider<KeeneticAPI> keeneticAPIProvider) {
    return new NdmApiModule_ProvideUtilityServiceFactory(module, keeneticAPIProvider);
  }

  /**
   * Static, so a caller that already holds a KeeneticAPI can skip the factory; a null return from
   * the module method becomes a NullPointerException here.
   */
  public static UtilityServiceProvider provideUtilityService(NdmApiModule instance,
      KeeneticAPI keeneticAPI) {
    return Preconditions.checkNotNullFromProvides(instance.provideUtilityService(keeneticAPI));
  }
}
