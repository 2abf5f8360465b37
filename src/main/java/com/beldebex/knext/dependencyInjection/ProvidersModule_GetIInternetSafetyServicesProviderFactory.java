/*
 * Exposes an IInternetSafetyServicesProvider. It resolves an InternetSafetyProvider and hands it
 * to ProvidersModule.getIInternetSafetyServicesProvider, which yields the interface type. Each get
 * call resolves the provider and calls the module again.
 */
package com.beldebex.knext.dependencyInjection;

import com.beldebex.knext.infrastructure.router.IInternetSafetyServicesProvider;
import com.beldebex.knext.providers.InternetSafetyProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvidersModule_GetIInternetSafetyServicesProviderFactory implements Factory<IInternetSafetyServicesProvider> {
  private final ProvidersModule module;

  private final Provider<InternetSafetyProvider> internetSafetyProvider;

  public ProvidersModule_GetIInternetSafetyServicesProviderFactory(ProvidersModule module, Provider<InternetSafetyProvider> internetSafetyProvider) {
    this.module = module;
    this.internetSafetyProvider = internetSafetyProvider;
  }

  /**
   * The field internetSafetyProvider is a Provider of InternetSafetyProvider; its get yields the
   * concrete instance the module receives.
   */
  @Override
  public IInternetSafetyServicesProvider get() {
    return getIInternetSafetyServicesProvider(module, internetSafetyProvider.get());
  }

  public static ProvidersModule_GetIInternetSafetyServicesProviderFactory create(ProvidersModule module, Provider<InternetSafetyProvider> internetSafetyProvider) {
    return new ProvidersModule_GetIInternetSafetyServicesProviderFactory(module, internetSafetyProvider);
  }

  /**
   * Checks the module's result for null and throws NullPointerException if so, so callers of get
   * always receive a value.
   */
  public static IInternetSafetyServicesProvider getIInternetSafetyServicesProvider(ProvidersModule instance, InternetSafetyProvider internetSafetyProvider) {
    return Preconditions.checkNotNullFromProvides(instance.getIInternetSafetyServicesProvider(internetSafetyProvider));
  }
}
