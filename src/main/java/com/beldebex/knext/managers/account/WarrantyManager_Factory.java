/*
 * Supplies WarrantyManager instances to the Dagger graph from three dependencies: token storage,
 * Gson and the utility service. get() resolves the stored providers and passes the values through
 * newInstance() to the WarrantyManager constructor, producing a new manager on each call.
 */
package com.beldebex.knext.managers.account;

import com.google.gson.Gson;
import com.beldebex.api.utilityService.UtilityServiceProvider;
import com.beldebex.knext.managers.TokenStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WarrantyManager_Factory implements Factory<WarrantyManager> {
  private final Provider<TokenStorage> tokenStorageProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<UtilityServiceProvider> utilityServiceProvider;

  public WarrantyManager_Factory(
      Provider<TokenStorage> tokenStorageProvider,
      Provider<Gson> gsonProvider,
      Provider<UtilityServiceProvider> utilityServiceProvider) {
    this.tokenStorageProvider = tokenStorageProvider;
    this.gsonProvider = gsonProvider;
    this.utilityServiceProvider = utilityServiceProvider;
  }

  /**
   * The providers are asked in the order token storage, Gson, then utility service. If one throws,
   * no manager is built.
   */
  @Override
  public WarrantyManager get() {
    return newInstance(
        tokenStorageProvider.get(), gsonProvider.get(), utilityServiceProvider.get());
  }

  public static WarrantyManager_Factory create(
      Provider<TokenStorage> tokenStorageProvider,
      Provider<Gson> gsonProvider,
      Provider<UtilityServiceProvider> utilityServiceProvider) {
    return new WarrantyManager_Factory(
        tokenStorageProvider, gsonProvider, utilityServiceProvider);
  }

  /**
   * The parameter order here matches the WarrantyManager constructor, not the import order. Gson
   * comes before the utility service.
   */
  public static WarrantyManager newInstance(
      TokenStorage tokenStorage,
      Gson gson,
      UtilityServiceProvider utilityServiceProvider) {
    return new WarrantyManager(tokenStorage, gson, utilityServiceProvider);
  }
}
