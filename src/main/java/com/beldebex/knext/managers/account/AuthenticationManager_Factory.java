/*
 * Builds AuthenticationManager objects for the Dagger object graph from nine dependencies. The
 * public constructor or create() stores one javax.inject Provider per dependency. get() asks each
 * provider for a value and passes all nine to newInstance(), which calls the AuthenticationManager
 * constructor directly. The factory keeps no state beyond the providers, so every get() call
 * builds a new manager. Whether the dependencies it receives are new or shared depends on how each
 * provider is bound elsewhere. newInstance() can also be called on its own with values already in
 * hand, skipping the providers.
 */
package com.beldebex.knext.managers.account;

import com.google.gson.Gson;
import com.beldebex.api.gum.GumService;
import com.beldebex.api.interfaces.DeviceMetaDataProvider;
import com.beldebex.api.session.SessionStorage;
import com.beldebex.api.utilityService.UtilityServiceProvider;
import com.beldebex.knext.infrastructure.storage.IStorage;
import com.beldebex.knext.managers.TokenStorage;
import com.beldebex.knext.managers.UrlManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthenticationManager_Factory implements Factory<AuthenticationManager> {
  /**
   * The factory keeps providers rather than values, so no dependency is resolved until get() runs.
   * All nine fields are final and set once in the constructor.
   */
  private final Provider<IStorage> storageProvider;

  private final Provider<TokenStorage> tokenStorageProvider;

  private final Provider<UtilityServiceProvider> utilityServiceProvider;

  private final Provider<DeviceMetaDataProvider> deviceMetaProvider;

  private final Provider<SessionStorage> sessionStorageProvider;

  private final Provider<RegionsManager> regionsManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<UrlManager> urlManagerProvider;

  private final Provider<GumService> gumServiceProvider;

  /**
   * Only stores the providers and calls none of them, so building the factory never fails because
   * a dependency cannot be supplied yet.
   */
  public AuthenticationManager_Factory(
      Provider<IStorage> storageProvider,
      Provider<TokenStorage> tokenStorageProvider,
      Provider<UtilityServiceProvider> utilityServiceProvider,
      Provider<DeviceMetaDataProvider> deviceMetaProvider,
      Provider<SessionStorage> sessionStorageProvider,
      Provider<RegionsManager> regionsManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<UrlManager> urlManagerProvider,
      Provider<GumService> gumServiceProvider) {
    this.storageProvider = storageProvider;
    this.tokenStorageProvider = tokenStorageProvider;
    this.utilityServiceProvider = utilityServiceProvider;
    this.deviceMetaProvider = deviceMetaProvider;
    this.sessionStorageProvider = sessionStorageProvider;
    this.regionsManagerProvider = regionsManagerProvider;
    this.gsonProvider = gsonProvider;
    this.urlManagerProvider = urlManagerProvider;
    this.gumServiceProvider = gumServiceProvider;
  }

  /**
   * Java evaluates the arguments left to right, so the providers are asked in field order, storage
   * first and gumService last. If one of them throws, the later ones are never asked and no
   * manager is built.
   */
  @Override
  public AuthenticationManager get() {
    return newInstance(
        storageProvider.get(),
        tokenStorageProvider.get(),
        utilityServiceProvider.get(),
        deviceMetaProvider.get(),
        sessionStorageProvider.get(),
        regionsManagerProvider.get(),
        gsonProvider.get(),
        urlManagerProvider.get(),
        gumServiceProvider.get());
  }

  /**
   * Static alternative to the public constructor with the same parameter order. Each parameter has
   * a distinct type, so a reordered call fails to compile instead of silently wiring the wrong
   * dependency.
   */
  public static AuthenticationManager_Factory create(
      Provider<IStorage> storageProvider,
      Provider<TokenStorage> tokenStorageProvider,
      Provider<UtilityServiceProvider> utilityServiceProvider,
      Provider<DeviceMetaDataProvider> deviceMetaProvider,
      Provider<SessionStorage> sessionStorageProvider,
      Provider<RegionsManager> regionsManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<UrlManager> urlManagerProvider,
      Provider<GumService> gumServiceProvider) {
    return new AuthenticationManager_Factory(
        storageProvider,
        tokenStorageProvider,
        utilityServiceProvider,
        deviceMetaProvider,
        sessionStorageProvider,
        regionsManagerProvider,
        gsonProvider,
        urlManagerProvider,
        gumServiceProvider);
  }

  /**
   * Hands each value unchanged and in the same order to the AuthenticationManager constructor,
   * with no checks of its own. A change to that constructor's parameters means changing this
   * method, get(), create() and the fields together.
   */
  public static AuthenticationManager newInstance(
      IStorage storage,
      TokenStorage tokenStorage,
      UtilityServiceProvider utilityServiceProvider,
      DeviceMetaDataProvider deviceMetaProvider,
      SessionStorage sessionStorage,
      RegionsManager regionsManager,
      Gson gson,
      UrlManager urlManager,
      GumService gumService) {
    return new AuthenticationManager(
        storage,
        tokenStorage,
        utilityServiceProvider,
        deviceMetaProvider,
        sessionStorage,
        regionsManager,
        gson,
        urlManager,
        gumService);
  }
}
