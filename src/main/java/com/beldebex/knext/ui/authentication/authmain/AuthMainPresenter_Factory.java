/*
 * Builds AuthMainPresenter objects for Dagger from six providers: services URLs, authentication,
 * GumStartManager, remote config, Android strings and URLs. The providers are fixed once, by the
 * constructor or create(). Every get() asks each provider for a value and hands all six to
 * newInstance(). newInstance() is public and static, so a caller holding already-built
 * dependencies can create a presenter directly, passing them in the constructor's order.
 */
package com.beldebex.knext.ui.authentication.authmain;

import com.beldebex.knext.managers.AndroidStringManager;
import com.beldebex.knext.managers.GumStartManager;
import com.beldebex.knext.managers.ServicesUrlProvider;
import com.beldebex.knext.managers.UrlManager;
import com.beldebex.knext.managers.account.AuthenticationManager;
import com.beldebex.knext.multipleFlavor.AppRemoteConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthMainPresenter_Factory implements Factory<AuthMainPresenter> {
  private final Provider<ServicesUrlProvider> servicesUrlProvider;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  private final Provider<GumStartManager> gumStartManagerProvider;

  private final Provider<AppRemoteConfig> appRemoteConfigProvider;

  private final Provider<AndroidStringManager> stringManagerProvider;

  private final Provider<UrlManager> urlManagerProvider;

  public AuthMainPresenter_Factory(
      Provider<ServicesUrlProvider> servicesUrlProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<GumStartManager> gumStartManagerProvider,
      Provider<AppRemoteConfig> appRemoteConfigProvider,
      Provider<AndroidStringManager> stringManagerProvider,
      Provider<UrlManager> urlManagerProvider) {
    this.servicesUrlProvider = servicesUrlProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.gumStartManagerProvider = gumStartManagerProvider;
    this.appRemoteConfigProvider = appRemoteConfigProvider;
    this.stringManagerProvider = stringManagerProvider;
    this.urlManagerProvider = urlManagerProvider;
  }

  @Override
  public AuthMainPresenter get() {
    // The values are pulled left to right in the presenter constructor's parameter order. The
    // remote config is typed as AppRemoteConfig rather than AppRemoteConfigImpl, so the presenter
    // receives whatever the graph binds to that type. A provider that throws stops the call before
    // any presenter is built.
    return newInstance(
        servicesUrlProvider.get(),
        authenticationManagerProvider.get(),
        gumStartManagerProvider.get(),
        appRemoteConfigProvider.get(),
        stringManagerProvider.get(),
        urlManagerProvider.get());
  }

  public static AuthMainPresenter_Factory create(
      Provider<ServicesUrlProvider> servicesUrlProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<GumStartManager> gumStartManagerProvider,
      Provider<AppRemoteConfig> appRemoteConfigProvider,
      Provider<AndroidStringManager> stringManagerProvider,
      Provider<UrlManager> urlManagerProvider) {
    return new AuthMainPresenter_Factory(
        servicesUrlProvider,
        authenticationManagerProvider,
        gumStartManagerProvider,
        appRemoteConfigProvider,
        stringManagerProvider,
        urlManagerProvider);
  }

  /**
   * Each call constructs a new presenter. A single instance per fragment comes only from the Lazy
   * in AuthMainFragment_MembersInjector, not from this method.
   */
  public static AuthMainPresenter newInstance(ServicesUrlProvider servicesUrlProvider,
      AuthenticationManager authenticationManager, GumStartManager gumStartManager,
      AppRemoteConfig appRemoteConfig, AndroidStringManager stringManager,
      UrlManager urlManager) {
    return new AuthMainPresenter(
        servicesUrlProvider,
        authenticationManager,
        gumStartManager,
        appRemoteConfig,
        stringManager,
        urlManager);
  }
}
