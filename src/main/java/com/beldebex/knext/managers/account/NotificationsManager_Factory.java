/*
 * Supplies NotificationsManager instances to the Dagger graph from five dependencies. The
 * constructor or create() stores one provider per dependency. Each get() call asks the providers
 * for values and forwards them through newInstance() to the NotificationsManager constructor,
 * giving a new manager every time. ICurrentNetworkStorage is not imported, so it must resolve from
 * this same package.
 */
package com.beldebex.knext.managers.account;

import com.google.gson.Gson;
import com.beldebex.api.utilityService.UtilityServiceProvider;
import com.beldebex.knext.helpers.parsing.NotificationsParser;
import com.beldebex.knext.managers.TokenStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationsManager_Factory implements Factory<NotificationsManager> {
  /**
   * The five provider fields are final and are only read in get(), which keeps the factory itself
   * free of mutable state.
   */
  private final Provider<TokenStorage> tokenStorageProvider;

  private final Provider<UtilityServiceProvider> utilityServiceProvider;

  private final Provider<ICurrentNetworkStorage> currentNetworkStorageProvider;

  private final Provider<NotificationsParser> parserProvider;

  private final Provider<Gson> gsonProvider;

  public NotificationsManager_Factory(
      Provider<TokenStorage> tokenStorageProvider,
      Provider<UtilityServiceProvider> utilityServiceProvider,
      Provider<ICurrentNetworkStorage> currentNetworkStorageProvider,
      Provider<NotificationsParser> parserProvider,
      Provider<Gson> gsonProvider) {
    this.tokenStorageProvider = tokenStorageProvider;
    this.utilityServiceProvider = utilityServiceProvider;
    this.currentNetworkStorageProvider = currentNetworkStorageProvider;
    this.parserProvider = parserProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Asks the providers in order: token storage, utility service, current network storage, parser,
   * then Gson. An exception from any provider stops the call before the manager is constructed.
   */
  @Override
  public NotificationsManager get() {
    return newInstance(
        tokenStorageProvider.get(),
        utilityServiceProvider.get(),
        currentNetworkStorageProvider.get(),
        parserProvider.get(),
        gsonProvider.get());
  }

  /**
   * Static equivalent of the constructor with the same parameter order.
   */
  public static NotificationsManager_Factory create(
      Provider<TokenStorage> tokenStorageProvider,
      Provider<UtilityServiceProvider> utilityServiceProvider,
      Provider<ICurrentNetworkStorage> currentNetworkStorageProvider,
      Provider<NotificationsParser> parserProvider,
      Provider<Gson> gsonProvider) {
    return new NotificationsManager_Factory(
        tokenStorageProvider,
        utilityServiceProvider,
        currentNetworkStorageProvider,
        parserProvider,
        gsonProvider);
  }

  /**
   * Forwards the five values unchanged to the NotificationsManager constructor and adds no
   * validation, so any null a caller passes reaches the manager as is.
   */
  public static NotificationsManager newInstance(
      TokenStorage tokenStorage,
      UtilityServiceProvider utilityServiceProvider,
      ICurrentNetworkStorage currentNetworkStorage,
      NotificationsParser parser,
      Gson gson) {
    return new NotificationsManager(
        tokenStorage,
        utilityServiceProvider,
        currentNetworkStorage,
        parser,
        gson);
  }
}
