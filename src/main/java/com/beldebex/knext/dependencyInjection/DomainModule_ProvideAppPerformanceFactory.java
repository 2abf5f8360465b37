/*
 * Returns the AppPerformance that DomainModule provides, asking the module again on every get. The
 * Preconditions check turns a null from the module into a NullPointerException, so consumers
 * always receive a non-null value.
 */
package com.beldebex.knext.dependencyInjection;

import com.beldebex.knext.multipleFlavor.AppPerformance;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DomainModule_ProvideAppPerformanceFactory implements Factory<AppPerformance> {
  private final DomainModule module;

  public DomainModule_ProvideAppPerformanceFactory(DomainModule module) {
    this.module = module;
  }

  @Override
  public AppPerformance get() {
    return provideAppPerformance(module);
  }

  /**
   * Only captures the module; nothing is built until get runs.
   */
  public static DomainModule_ProvideAppPerformanceFactory create(DomainModule module) {
    return new DomainModule_ProvideAppPerformanceFactory(module);
  }

  public static AppPerformance provideAppPerformance(DomainModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppPerformance());
  }
}
