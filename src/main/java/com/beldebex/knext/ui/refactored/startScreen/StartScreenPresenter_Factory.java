/*
 * Creates StartScreenPresenter objects from five providers: authentication, networks, deep links,
 * shared preferences and in-app updates. get() asks each provider for a value and hands the set to
 * newInstance, which invokes the constructor. create is a static shortcut for the constructor. No
 * instance is retained, so each get() gives a new presenter built from freshly requested
 * dependencies.
 */
package com.beldebex.knext.ui.refactored.startScreen;

import com.beldebex.knext.managers.DeepLinkManager;
import com.beldebex.knext.managers.InAppUpdateManager;
import com.beldebex.knext.managers.account.AuthenticationManager;
import com.beldebex.knext.managers.account.NetworksManager;
import com.beldebex.knext.managers.sharedPref.SharedPrefManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StartScreenPresenter_Factory implements Factory<StartScreenPresenter> {
  private final Provider<AuthenticationManager> authenticationManagerProvider;

  private final Provider<NetworksManager> networksManagerProvider;

  private final Provider<DeepLinkManager> deepLinkManagerProvider;

  private final Provider<SharedPrefManager> sharedPrefManagerProvider;

  private final Provider<InAppUpdateManager> inAppUpdateManagerProvider;

  /**
   * Holds the providers unchanged; none of them is called during construction.
   */
  public StartScreenPresenter_Factory(Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<NetworksManager> networksManagerProvider,
      Provider<DeepLinkManager> deepLinkManagerProvider,
      Provider<SharedPrefManager> sharedPrefManagerProvider,
      Provider<InAppUpdateManager> inAppUpdateManagerProvider) {
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.networksManagerProvider = networksManagerProvider;
    this.deepLinkManagerProvider = deepLinkManagerProvider;
    this.sharedPrefManagerProvider = sharedPrefManagerProvider;
    this.inAppUpdateManagerProvider = inAppUpdateManagerProvider;
  }

  @Override
  public StartScreenPresenter get() {
    // The five values are requested in constructor order; because every parameter has a distinct
    // type, getting the order wrong would fail to compile.
    return newInstance(authenticationManagerProvider.get(), networksManagerProvider.get(), deepLinkManagerProvider.get(), sharedPrefManagerProvider.get(), inAppUpdateManagerProvider.get());
  }

  public static StartScreenPresenter_Factory create(
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<NetworksManager> networksManagerProvider,
      Provider<DeepLinkManager> deepLinkManagerProvider,
      Provider<SharedPrefManager> sharedPrefManagerProvider,
      Provider<InAppUpdateManager> inAppUpdateManagerProvider) {
    return new StartScreenPresenter_Factory(authenticationManagerProvider, networksManagerProvider, deepLinkManagerProvider, sharedPrefManagerProvider, inAppUpdateManagerProvider);
  }

  /**
   * Static so callers holding the five resolved dependencies can build a presenter directly,
   * skipping the providers entirely.
   */
  public static StartScreenPresenter newInstance(AuthenticationManager authenticationManager,
      NetworksManager networksManager, DeepLinkManager deepLinkManager,
      SharedPrefManager sharedPrefManager, InAppUpdateManager inAppUpdateManager) {
    return new StartScreenPresenter(authenticationManager, networksManager, deepLinkManager, sharedPrefManager, inAppUpdateManager);
  }
}
