/*
 * Builds RegionsManager objects for Dagger. Four providers are stored when the factory is made and
 * are not called until get() runs. get() then reads them in the order context, storage, remote
 * config, URL manager and hands the values to newInstance. Each get() creates a new
 * RegionsManager, while whether the dependencies themselves are shared depends on the providers.
 */
package com.beldebex.knext.managers.account;

import android.content.Context;

import com.beldebex.knext.infrastructure.storage.IStorage;
import com.beldebex.knext.managers.UrlManager;
import com.beldebex.knext.multipleFlavor.AppRemoteConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegionsManager_Factory implements Factory<RegionsManager> {
  private final Provider<Context> contextProvider;

  private final Provider<IStorage> storageProvider;

  private final Provider<AppRemoteConfig> remoteConfigProvider;

  private final Provider<UrlManager> urlManagerProvider;

  public RegionsManager_Factory(
      Provider<Context> contextProvider,
      Provider<IStorage> storageProvider,
      Provider<AppRemoteConfig> remoteConfigProvider,
      Provider<UrlManager> urlManagerProvider) {
    this.contextProvider = contextProvider;
    this.storageProvider = storageProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.urlManagerProvider = urlManagerProvider;
  }

  @Override
  public RegionsManager get() {
    // If any provider throws, the exception escapes before the manager is constructed, and
    // providers later in the list are not called.
    return newInstance(
        contextProvider.get(),
        storageProvider.get(),
        remoteConfigProvider.get(),
        urlManagerProvider.get());
  }

  /**
   * Stores the providers without calling them, so creating the factory builds none of the four
   * dependencies.
   */
  public static RegionsManager_Factory create(
      Provider<Context> contextProvider,
      Provider<IStorage> storageProvider,
      Provider<AppRemoteConfig> remoteConfigProvider,
      Provider<UrlManager> urlManagerProvider) {
    return new RegionsManager_Factory(
        contextProvider, storageProvider, remoteConfigProvider, urlManagerProvider);
  }

  /**
   * Builds the manager directly from ready values with no providers involved; the argument order
   * must match the RegionsManager constructor.
   */
  public static RegionsManager newInstance(
      Context context,
      IStorage storage,
      AppRemoteConfig remoteConfig,
      UrlManager urlManager) {
    return new RegionsManager(context, storage, remoteConfig, urlManager);
  }
}
