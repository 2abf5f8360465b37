/*
 * Produces a KeyCloakViewModelFactory from seven dependencies by handing them to the module's
 * authMainViewModelFactory method: authentication, network, user and string managers, a services
 * URL provider, the auth flow router and Rx schedulers. Each dependency arrives as a provider,
 * stored by the constructor or create, and get resolves all seven anew on every call. The static
 * authMainViewModelFactory does the same work with ready values and rejects a null result.
 */
package com.beldebex.knext.ui.refactored.auth.keycloak.di;

import com.beldebex.knext.core.rx.RxSchedulers;
import com.beldebex.knext.managers.AndroidStringManager;
import com.beldebex.knext.managers.ServicesUrlProvider;
import com.beldebex.knext.managers.account.AuthenticationManager;
import com.beldebex.knext.managers.account.NetworksManager;
import com.beldebex.knext.managers.account.UserManager;
import com.beldebex.knext.ui.refactored.auth.flow.router.AuthFlowRouter;
import com.beldebex.knext.ui.refactored.auth.keycloak.presentation.KeyCloakViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KeyCloakModule_AuthMainViewModelFactoryFactory implements Factory<KeyCloakViewModelFactory> {
  private final KeyCloakModule module;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  private final Provider<NetworksManager> networksManagerProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<AndroidStringManager> stringManagerProvider;

  /**
   * This field is a Provider of a ServicesUrlProvider, so calling its get yields the
   * ServicesUrlProvider object, not a URL.
   */
  private final Provider<ServicesUrlProvider> servicesUrlProvider;

  private final Provider<AuthFlowRouter> routerProvider;

  /**
   * This RxSchedulers comes from the core.rx package, a different type from the RxSchedulers that
   * the auth flow view-model factory takes.
   */
  private final Provider<RxSchedulers> rxSchedulersProvider;

  /**
   * The constructor does not null-check the providers, so a null one fails only later, when get
   * calls it.
   */
  public KeyCloakModule_AuthMainViewModelFactoryFactory(KeyCloakModule module,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<NetworksManager> networksManagerProvider, Provider<UserManager> userManagerProvider,
      Provider<AndroidStringManager> stringManagerProvider,
      Provider<ServicesUrlProvider> servicesUrlProvider, Provider<AuthFlowRouter> routerProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    this.module = module;
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.networksManagerProvider = networksManagerProvider;
    this.userManagerProvider = userManagerProvider;
    this.stringManagerProvider = stringManagerProvider;
    this.servicesUrlProvider = servicesUrlProvider;
    this.routerProvider = routerProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
  }

  @Override
  public KeyCloakViewModelFactory get() {
    // Providers are read in argument order, authentication manager first and schedulers last, so
    // any side effects of those providers happen in that order on each call.
    return authMainViewModelFactory(module, authenticationManagerProvider.get(), networksManagerProvider.get(), userManagerProvider.get(), stringManagerProvider.get(), servicesUrlProvider.get(), routerProvider.get(), rxSchedulersProvider.get());
  }

  public static KeyCloakModule_AuthMainViewModelFactoryFactory create(KeyCloakModule module,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<NetworksManager> networksManagerProvider, Provider<UserManager> userManagerProvider,
      Provider<AndroidStringManager> stringManagerProvider,
      Provider<ServicesUrlProvider> servicesUrlProvider, Provider<AuthFlowRouter> routerProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    return new KeyCloakModule_AuthMainViewModelFactoryFactory(module, authenticationManagerProvider, networksManagerProvider, userManagerProvider, stringManagerProvider, servicesUrlProvider, routerProvider, rxSchedulersProvider);
  }

  public static KeyCloakViewModelFactory authMainViewModelFactory(KeyCloakModule module,
      AuthenticationManager authenticationManager, NetworksManager networksManager,
      UserManager userManager, AndroidStringManager stringManager,
      ServicesUrlProvider servicesUrlProvider, AuthFlowRouter router, RxSchedulers rxSchedulers) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, which
    // keeps a null factory from reaching any injection site.
    return Preconditions.checkNotNullFromProvides(module.authMainViewModelFactory(authenticationManager, networksManager, userManager, stringManager, servicesUrlProvider, router, rxSchedulers));
  }
}
