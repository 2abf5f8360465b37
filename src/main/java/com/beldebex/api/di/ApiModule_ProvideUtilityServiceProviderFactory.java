/*
 * Builds a UtilityServiceProvider by giving ApiModule.provideUtilityServiceProvider the GumService
 * taken from a Provider when get() runs, and rejects a null result.
 */
package com.beldebex.api.di;

import com.beldebex.api.gum.GumService;
import com.beldebex.api.utilityService.UtilityServiceProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideUtilityServiceProviderFactory implements Factory<UtilityServiceProvider> {
  private final ApiModule module;

  private final Provider<GumService> gumServiceProvider;

  public ApiModule_ProvideUtilityServiceProviderFactory(ApiModule module,
      Provider<GumService> gumServiceProvider) {
    this.module = module;
    this.gumServiceProvider = gumServiceProvider;
  }

  @Override
  public UtilityServiceProvider get() {
    // Resolving the GumService here can build its full dependency chain if no instance exists yet;
    // this factory itself keeps no instance between calls.
    return provideUtilityServiceProvider(module, gumServiceProvider.get());
  }

  public static ApiModule_ProvideUtilityServiceProviderFactory create(ApiModule module,
      Provider<GumService> gumServiceProvider) {
    return new ApiModule_ProvideUtilityServiceProviderFactory(module, gumServiceProvider);
  }

  public static UtilityServiceProvider provideUtilityServiceProvider(ApiModule instance,
      GumService gumService) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideUtilityServiceProvider(gumService));
  }
}
