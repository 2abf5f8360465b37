/*
 * Supplies UserManager to Dagger by collecting seven dependencies and handing them to
 * DomainModule.provideUserManager. Those dependencies are storage, session storage, Gson, token
 * storage, the utility service provider, the Android string manager and the regions manager. Each
 * is held behind its own Provider, and get() resolves all of them at call time before delegating
 * to the static provideUserManager. That method keeps the argument order expected by the module
 * and converts a null result into an exception.
 */
package com.beldebex.knext.dependencyInjection;

import com.google.gson.Gson;
import com.beldebex.api.session.SessionStorage;
import com.beldebex.api.utilityService.UtilityServiceProvider;
import com.beldebex.knext.infrastructure.storage.IStorage;
import com.beldebex.knext.managers.AndroidStringManager;
import com.beldebex.knext.managers.TokenStorage;
import com.beldebex.knext.managers.account.RegionsManager;
import com.beldebex.knext.managers.account.UserManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideUserManagerFactory implements Factory<UserManager> {
  private final DomainModule module;

  private final Provider<IStorage> storageProvider;

  private final Provider<SessionStorage> sessionStorageProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<TokenStorage> tokenStorageProvider;

  /**
   * This field is a Provider wrapping a UtilityServiceProvider. In provideUserManager below, the
   * parameter with the same name is the resolved UtilityServiceProvider itself, not this wrapper.
   */
  private final Provider<UtilityServiceProvider> utilityServiceProvider;

  private final Provider<AndroidStringManager> stringManagerProvider;

  private final Provider<RegionsManager> regionsManagerProvider;

  public DomainModule_ProvideUserManagerFactory(
      DomainModule module,
      Provider<IStorage> storageProvider,
      Provider<SessionStorage> sessionStorageProvider,
      Provider<Gson> gsonProvider,
      Provider<TokenStorage> tokenStorageProvider,
      Provider<UtilityServiceProvider> utilityServiceProvider,
      Provider<AndroidStringManager> stringManagerProvider,
      Provider<RegionsManager> regionsManagerProvider) {
    this.module = module;
    this.storageProvider = storageProvider;
    this.sessionStorageProvider = sessionStorageProvider;
    this.gsonProvider = gsonProvider;
    this.tokenStorageProvider = tokenStorageProvider;
    this.utilityServiceProvider = utilityServiceProvider;
    this.stringManagerProvider = stringManagerProvider;
    this.regionsManagerProvider = regionsManagerProvider;
  }

  @Override
  public UserManager get() {
    // The seven providers are resolved in declaration order on each call. An exception from one
    // prevents the rest from being queried and the module from being reached.
    return provideUserManager(
        module,
        storageProvider.get(),
        sessionStorageProvider.get(),
        gsonProvider.get(),
        tokenStorageProvider.get(),
        utilityServiceProvider.get(),
        stringManagerProvider.get(),
        regionsManagerProvider.get());
  }

  public static DomainModule_ProvideUserManagerFactory create(
      DomainModule module,
      Provider<IStorage> storageProvider,
      Provider<SessionStorage> sessionStorageProvider,
      Provider<Gson> gsonProvider,
      Provider<TokenStorage> tokenStorageProvider,
      Provider<UtilityServiceProvider> utilityServiceProvider,
      Provider<AndroidStringManager> stringManagerProvider,
      Provider<RegionsManager> regionsManagerProvider) {
    // The constructor and create() take the same arguments in the same order. Changing the
    // parameter list means updating both, plus the module call below.
    return new DomainModule_ProvideUserManagerFactory(
        module,
        storageProvider,
        sessionStorageProvider,
        gsonProvider,
        tokenStorageProvider,
        utilityServiceProvider,
        stringManagerProvider,
        regionsManagerProvider);
  }

  public static UserManager provideUserManager(
      DomainModule instance,
      IStorage storage,
      SessionStorage sessionStorage,
      Gson gson,
      TokenStorage tokenStorage,
      UtilityServiceProvider utilityServiceProvider,
      AndroidStringManager stringManager,
      RegionsManager regionsManager) {
    // The arguments are forwarded positionally. Swapping two of matching type, such as storage and
    // session storage if their types ever coincided, would compile only when the types line up, so
    // the order must follow DomainModule.provideUserManager. A null result raises
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        instance.provideUserManager(
            storage,
            sessionStorage,
            gson,
            tokenStorage,
            utilityServiceProvider,
            stringManager,
            regionsManager));
  }
}
