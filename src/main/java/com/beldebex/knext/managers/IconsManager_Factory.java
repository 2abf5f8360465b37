/*
 * Builds an IconsManager from Gson, the app's IStorage, a current-network store, a TokenStorage,
 * the utility service provider, and a String supplied as mac. get() resolves all six providers in
 * that order and forwards them to newInstance, which calls the constructor positionally; no
 * instance is cached, so each get() builds another manager.
 */
package com.beldebex.knext.managers;

import com.google.gson.Gson;
import com.beldebex.api.utilityService.UtilityServiceProvider;
import com.beldebex.knext.infrastructure.storage.IStorage;
import com.beldebex.knext.managers.account.ICurrentNetworkStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IconsManager_Factory implements Factory<IconsManager> {
  private final Provider<Gson> gsonProvider;

  private final Provider<IStorage> iStorageProvider;

  private final Provider<ICurrentNetworkStorage> currentNetworkStorageProvider;

  private final Provider<TokenStorage> tokenStorageProvider;

  /**
   * Despite the field name, this is a Provider wrapping a UtilityServiceProvider object; get()
   * unwraps it once and passes the inner object along.
   */
  private final Provider<UtilityServiceProvider> utilityServiceProvider;

  /**
   * Typed only as String, so the value passed to IconsManager as mac is whatever this provider
   * returns, with no check here for null or format.
   */
  private final Provider<String> macProvider;

  public IconsManager_Factory(Provider<Gson> gsonProvider, Provider<IStorage> iStorageProvider,
      Provider<ICurrentNetworkStorage> currentNetworkStorageProvider,
      Provider<TokenStorage> tokenStorageProvider,
      Provider<UtilityServiceProvider> utilityServiceProvider, Provider<String> macProvider) {
    this.gsonProvider = gsonProvider;
    this.iStorageProvider = iStorageProvider;
    this.currentNetworkStorageProvider = currentNetworkStorageProvider;
    this.tokenStorageProvider = tokenStorageProvider;
    this.utilityServiceProvider = utilityServiceProvider;
    this.macProvider = macProvider;
  }

  @Override
  public IconsManager get() {
    return newInstance(gsonProvider.get(), iStorageProvider.get(), currentNetworkStorageProvider.get(), tokenStorageProvider.get(), utilityServiceProvider.get(), macProvider.get());
  }

  public static IconsManager_Factory create(Provider<Gson> gsonProvider,
      Provider<IStorage> iStorageProvider,
      Provider<ICurrentNetworkStorage> currentNetworkStorageProvider,
      Provider<TokenStorage> tokenStorageProvider,
      Provider<UtilityServiceProvider> utilityServiceProvider, Provider<String> macProvider) {
    return new IconsManager_Factory(gsonProvider, iStorageProvider, currentNetworkStorageProvider, tokenStorageProvider, utilityServiceProvider, macProvider);
  }

  public static IconsManager newInstance(Gson gson, IStorage iStorage,
      ICurrentNetworkStorage currentNetworkStorage, TokenStorage tokenStorage,
      UtilityServiceProvider utilityServiceProvider, String mac) {
    return new IconsManager(gson, iStorage, currentNetworkStorage, tokenStorage, utilityServiceProvider, mac);
  }
}
