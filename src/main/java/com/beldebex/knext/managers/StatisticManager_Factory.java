/*
 * Builds StatisticManager objects from six providers: the utility service provider, device
 * repository, networks manager, Gson, token storage and string manager. get() resolves each one
 * once, in that order, and newInstance passes the values to the manager's constructor.
 * TokenStorage and AndroidStringManager are used without imports, so they belong to this package.
 */
package com.beldebex.knext.managers;

import com.google.gson.Gson;
import com.beldebex.api.utilityService.UtilityServiceProvider;
import com.beldebex.knext.managers.account.NetworksManager;
import com.beldebex.knext.models.userAccount.device.DeviceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StatisticManager_Factory implements Factory<StatisticManager> {
  /**
   * Holds a javax Provider whose get() yields a UtilityServiceProvider object, which is a separate
   * type from the Provider itself despite the field's name.
   */
  private final Provider<UtilityServiceProvider> utilityServiceProvider;

  private final Provider<DeviceRepository> deviceRepositoryProvider;

  private final Provider<NetworksManager> networksManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<TokenStorage> tokenStorageProvider;

  private final Provider<AndroidStringManager> androidStringManagerProvider;

  /**
   * Only stores the six providers; nothing is fetched or validated until get().
   */
  public StatisticManager_Factory(Provider<UtilityServiceProvider> utilityServiceProvider,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<NetworksManager> networksManagerProvider, Provider<Gson> gsonProvider,
      Provider<TokenStorage> tokenStorageProvider,
      Provider<AndroidStringManager> androidStringManagerProvider) {
    this.utilityServiceProvider = utilityServiceProvider;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.networksManagerProvider = networksManagerProvider;
    this.gsonProvider = gsonProvider;
    this.tokenStorageProvider = tokenStorageProvider;
    this.androidStringManagerProvider = androidStringManagerProvider;
  }

  @Override
  public StatisticManager get() {
    // Six provider calls run left to right before the constructor. If one throws, the later ones
    // are never reached and no manager is built.
    return newInstance(utilityServiceProvider.get(), deviceRepositoryProvider.get(), networksManagerProvider.get(), gsonProvider.get(), tokenStorageProvider.get(), androidStringManagerProvider.get());
  }

  public static StatisticManager_Factory create(
      Provider<UtilityServiceProvider> utilityServiceProvider,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<NetworksManager> networksManagerProvider, Provider<Gson> gsonProvider,
      Provider<TokenStorage> tokenStorageProvider,
      Provider<AndroidStringManager> androidStringManagerProvider) {
    // Passes the providers straight through in constructor order.
    return new StatisticManager_Factory(utilityServiceProvider, deviceRepositoryProvider, networksManagerProvider, gsonProvider, tokenStorageProvider, androidStringManagerProvider);
  }

  /**
   * The first parameter is the UtilityServiceProvider value itself, not a javax Provider, so it
   * can be passed in directly without any injection lookup.
   */
  public static StatisticManager newInstance(UtilityServiceProvider utilityServiceProvider,
      DeviceRepository deviceRepository, NetworksManager networksManager, Gson gson,
      TokenStorage tokenStorage, AndroidStringManager androidStringManager) {
    return new StatisticManager(utilityServiceProvider, deviceRepository, networksManager, gson, tokenStorage, androidStringManager);
  }
}
