/*
 * Wraps ApiModule.provideCoala as a Factory<Coala>; the component shares the one Coala it yields
 * with the GumMaster, discovery-service and GumService factories.
 */
package com.beldebex.api.di;

import com.beldebex.coala.Coala;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProvideCoalaFactory implements Factory<Coala> {
  private final ApiModule module;

  public ApiModule_ProvideCoalaFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public Coala get() {
    return provideCoala(module);
  }

  public static ApiModule_ProvideCoalaFactory create(ApiModule module) {
    return new ApiModule_ProvideCoalaFactory(module);
  }

  public static Coala provideCoala(ApiModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCoala());
  }
}
