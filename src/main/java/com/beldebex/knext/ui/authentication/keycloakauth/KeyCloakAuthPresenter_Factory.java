/*
 * Supplies KeyCloakAuthPresenter instances to Dagger from five providers that are read only when
 * get() runs. Because Factory extends Provider, an instance can be passed to
 * KeyCloakAuthFragment_MembersInjector, whose Lazy then calls get() at most once. newInstance is
 * the single place that calls the presenter constructor, used both by get() and by callers that
 * already hold the managers.
 */
package com.beldebex.knext.ui.authentication.keycloakauth;

import com.beldebex.knext.managers.AndroidStringManager;
import com.beldebex.knext.managers.ServicesUrlProvider;
import com.beldebex.knext.managers.account.AuthenticationManager;
import com.beldebex.knext.managers.account.NetworksManager;
import com.beldebex.knext.managers.account.UserManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KeyCloakAuthPresenter_Factory implements Factory<KeyCloakAuthPresenter> {
  private final Provider<AuthenticationManager> authenticationManagerProvider;

  private final Provider<NetworksManager> networksManagerProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<AndroidStringManager> stringManagerProvider;

  /**
   * Holds a provider of ServicesUrlProvider, so get() on it yields the ServicesUrlProvider object;
   * newInstance reuses the same name for that plain object.
   */
  private final Provider<ServicesUrlProvider> servicesUrlProvider;

  public KeyCloakAuthPresenter_Factory(
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<NetworksManager> networksManagerProvider,
      Provider<UserManager> userManagerProvider,
      Provider<AndroidStringManager> stringManagerProvider,
      Provider<ServicesUrlProvider> servicesUrlProvider) {
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.networksManagerProvider = networksManagerProvider;
    this.userManagerProvider = userManagerProvider;
    this.stringManagerProvider = stringManagerProvider;
    this.servicesUrlProvider = servicesUrlProvider;
  }

  @Override
  public KeyCloakAuthPresenter get() {
    // Every call builds a new presenter and asks each provider once, in the order authentication,
    // networks, user, strings, service URLs; a provider that throws stops the build before later
    // providers are called.
    return newInstance(
        authenticationManagerProvider.get(),
        networksManagerProvider.get(),
        userManagerProvider.get(),
        stringManagerProvider.get(),
        servicesUrlProvider.get());
  }

  public static KeyCloakAuthPresenter_Factory create(
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<NetworksManager> networksManagerProvider,
      Provider<UserManager> userManagerProvider,
      Provider<AndroidStringManager> stringManagerProvider,
      Provider<ServicesUrlProvider> servicesUrlProvider) {
    // Only stores the providers, so no manager is created until get().
    return new KeyCloakAuthPresenter_Factory(
        authenticationManagerProvider,
        networksManagerProvider,
        userManagerProvider,
        stringManagerProvider,
        servicesUrlProvider);
  }

  public static KeyCloakAuthPresenter newInstance(
      AuthenticationManager authenticationManager,
      NetworksManager networksManager,
      UserManager userManager,
      AndroidStringManager stringManager,
      ServicesUrlProvider servicesUrlProvider) {
    // Argument order here must follow the presenter constructor; swapping two parameters of
    // different types would not compile, but the order of the fields above is not checked against
    // it.
    return new KeyCloakAuthPresenter(
        authenticationManager, networksManager, userManager, stringManager, servicesUrlProvider);
  }
}
