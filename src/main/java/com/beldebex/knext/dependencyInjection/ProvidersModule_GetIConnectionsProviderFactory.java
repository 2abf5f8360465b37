/*
 * Yields an IConnectionsProvider by resolving an InterfaceListHelper from its provider and passing
 * it to ProvidersModule.getIConnectionsProvider. Every get call repeats both steps, since nothing
 * is cached here.
 */
package com.beldebex.knext.dependencyInjection;

import com.beldebex.knext.helpers.InterfaceListHelper;
import com.beldebex.knext.infrastructure.router.IConnectionsProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvidersModule_GetIConnectionsProviderFactory implements Factory<IConnectionsProvider> {
  private final ProvidersModule module;

  private final Provider<InterfaceListHelper> interfaceListHelperProvider;

  public ProvidersModule_GetIConnectionsProviderFactory(ProvidersModule module, Provider<InterfaceListHelper> interfaceListHelperProvider) {
    this.module = module;
    this.interfaceListHelperProvider = interfaceListHelperProvider;
  }

  /**
   * Resolves the helper on each call, so the module receives whatever instance the helper provider
   * returns at that time.
   */
  @Override
  public IConnectionsProvider get() {
    return getIConnectionsProvider(module, interfaceListHelperProvider.get());
  }

  public static ProvidersModule_GetIConnectionsProviderFactory create(ProvidersModule module, Provider<InterfaceListHelper> interfaceListHelperProvider) {
    return new ProvidersModule_GetIConnectionsProviderFactory(module, interfaceListHelperProvider);
  }

  /**
   * Throws NullPointerException if the module returns null for the connections provider.
   */
  public static IConnectionsProvider getIConnectionsProvider(ProvidersModule instance, InterfaceListHelper interfaceListHelper) {
    return Preconditions.checkNotNullFromProvides(instance.getIConnectionsProvider(interfaceListHelper));
  }
}
