/*
 * Supplies a ServicesUrlProvider by calling AppModule.provideKeeneticServicesUrlProvider, both
 * from get() and from the static method. The result is null-checked, so a null from the module
 * throws at once instead of being injected.
 */
package com.beldebex.knext.dependencyInjection;

import com.beldebex.knext.managers.ServicesUrlProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideKeeneticServicesUrlProviderFactory implements Factory<ServicesUrlProvider> {
  private final AppModule module;

  public AppModule_ProvideKeeneticServicesUrlProviderFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ServicesUrlProvider get() {
    return provideKeeneticServicesUrlProvider(module);
  }

  public static AppModule_ProvideKeeneticServicesUrlProviderFactory create(AppModule module) {
    return new AppModule_ProvideKeeneticServicesUrlProviderFactory(module);
  }

  /**
   * Works without a factory instance and takes no other dependencies, because the module method
   * has no parameters.
   */
  public static ServicesUrlProvider provideKeeneticServicesUrlProvider(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideKeeneticServicesUrlProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
