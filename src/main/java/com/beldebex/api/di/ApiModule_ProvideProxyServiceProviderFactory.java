/*
 * Factory for the proxy service provider: each get first resolves a Coala from the injected
 * provider, passes it to the module method, and rejects a null result with NullPointerException.
 */
package com.beldebex.api.di;

import com.beldebex.api.proxy.ProxyServiceProvider;
import com.beldebex.coala.Coala;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideProxyServiceProviderFactory implements Factory<ProxyServiceProvider> {
  private final ApiModule module;

  private final Provider<Coala> coalaProvider;

  public ApiModule_ProvideProxyServiceProviderFactory(ApiModule module, Provider<Coala> coalaProvider) {
    this.module = module;
    this.coalaProvider = coalaProvider;
  }

  @Override
  public ProxyServiceProvider get() {
    // The Coala provider is asked on every get, so whether the same Coala comes back depends on
    // how that provider is wrapped.
    return Preconditions.checkNotNull(
        module.provideProxyServiceProvider(coalaProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProxyServiceProvider> create(ApiModule module, Provider<Coala> coalaProvider) {
    return new ApiModule_ProvideProxyServiceProviderFactory(module, coalaProvider);
  }
}
