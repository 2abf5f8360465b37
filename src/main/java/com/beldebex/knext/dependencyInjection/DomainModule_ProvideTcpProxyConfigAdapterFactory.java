/*
 * Builds TcpProxyConfigAdapter instances for Dagger by passing an AppRemoteConfig, obtained from a
 * provider, to DomainModule.provideTcpProxyConfigAdapter. The static provideTcpProxyConfigAdapter
 * holds the actual call and null check, and get() only supplies it with the stored module and a
 * freshly resolved config.
 */
package com.beldebex.knext.dependencyInjection;

import com.beldebex.knext.adapters.TcpProxyConfigAdapter;
import com.beldebex.knext.multipleFlavor.AppRemoteConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideTcpProxyConfigAdapterFactory
    implements Factory<TcpProxyConfigAdapter> {
  private final DomainModule module;

  private final Provider<AppRemoteConfig> appRemoteConfigProvider;

  public DomainModule_ProvideTcpProxyConfigAdapterFactory(
      DomainModule module, Provider<AppRemoteConfig> appRemoteConfigProvider) {
    this.module = module;
    this.appRemoteConfigProvider = appRemoteConfigProvider;
  }

  @Override
  public TcpProxyConfigAdapter get() {
    // The config provider is consulted anew on each get(), so whatever it returns at that moment
    // is what the module sees.
    return provideTcpProxyConfigAdapter(module, appRemoteConfigProvider.get());
  }

  public static DomainModule_ProvideTcpProxyConfigAdapterFactory create(
      DomainModule module, Provider<AppRemoteConfig> appRemoteConfigProvider) {
    return new DomainModule_ProvideTcpProxyConfigAdapterFactory(module, appRemoteConfigProvider);
  }

  public static TcpProxyConfigAdapter provideTcpProxyConfigAdapter(
      DomainModule instance, AppRemoteConfig appRemoteConfig) {
    // A null from the module is turned into a NullPointerException here instead of being returned.
    return Preconditions.checkNotNullFromProvides(
        instance.provideTcpProxyConfigAdapter(appRemoteConfig));
  }
}
