/*
 * Dagger factory for TcpProxyConfigAdapter. Each get call asks the held provider for an
 * AppRemoteConfig and passes it to newInstance, so every call builds a new adapter. create wraps a
 * provider, and newInstance builds an adapter straight from a given config.
 */
package com.beldebex.knext.adapters;

import com.beldebex.knext.multipleFlavor.AppRemoteConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TcpProxyConfigAdapter_Factory implements Factory<TcpProxyConfigAdapter> {
  private final Provider<AppRemoteConfig> appRemoteConfigProvider;

  public TcpProxyConfigAdapter_Factory(Provider<AppRemoteConfig> appRemoteConfigProvider) {
    this.appRemoteConfigProvider = appRemoteConfigProvider;
  }

  @Override
  public TcpProxyConfigAdapter get() {
    // Nothing is cached: the provider is queried again on every get.
    return newInstance(appRemoteConfigProvider.get());
  }

  public static TcpProxyConfigAdapter_Factory create(
      Provider<AppRemoteConfig> appRemoteConfigProvider) {
    return new TcpProxyConfigAdapter_Factory(appRemoteConfigProvider);
  }

  public static TcpProxyConfigAdapter newInstance(AppRemoteConfig appRemoteConfig) {
    return new TcpProxyConfigAdapter(appRemoteConfig);
  }
}
