/*
 * Builds RegionLegalsPresenter objects for Dagger from five providers: regions, user, networks,
 * token storage and GumStartManager. The providers are fixed once, by the constructor or create().
 * Every get() fetches one value from each, in constructor order, and passes them to newInstance(),
 * which makes a new presenter.
 */
package com.beldebex.knext.ui.authentication.regionLegals;

import com.beldebex.knext.managers.GumStartManager;
import com.beldebex.knext.managers.TokenStorage;
import com.beldebex.knext.managers.account.NetworksManager;
import com.beldebex.knext.managers.account.RegionsManager;
import com.beldebex.knext.managers.account.UserManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegionLegalsPresenter_Factory implements Factory<RegionLegalsPresenter> {
  private final Provider<RegionsManager> regionsManagerProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<NetworksManager> networksManagerProvider;

  private final Provider<TokenStorage> tokenStorageProvider;

  private final Provider<GumStartManager> gumStartManagerProvider;

  public RegionLegalsPresenter_Factory(
      Provider<RegionsManager> regionsManagerProvider,
      Provider<UserManager> userManagerProvider,
      Provider<NetworksManager> networksManagerProvider,
      Provider<TokenStorage> tokenStorageProvider,
      Provider<GumStartManager> gumStartManagerProvider) {
    this.regionsManagerProvider = regionsManagerProvider;
    this.userManagerProvider = userManagerProvider;
    this.networksManagerProvider = networksManagerProvider;
    this.tokenStorageProvider = tokenStorageProvider;
    this.gumStartManagerProvider = gumStartManagerProvider;
  }

  @Override
  public RegionLegalsPresenter get() {
    // All five providers are queried on each call, however many the presenter later uses. If any
    // provider throws, construction stops before the presenter exists.
    return newInstance(
        regionsManagerProvider.get(),
        userManagerProvider.get(),
        networksManagerProvider.get(),
        tokenStorageProvider.get(),
        gumStartManagerProvider.get());
  }

  public static RegionLegalsPresenter_Factory create(
      Provider<RegionsManager> regionsManagerProvider,
      Provider<UserManager> userManagerProvider,
      Provider<NetworksManager> networksManagerProvider,
      Provider<TokenStorage> tokenStorageProvider,
      Provider<GumStartManager> gumStartManagerProvider) {
    return new RegionLegalsPresenter_Factory(
        regionsManagerProvider,
        userManagerProvider,
        networksManagerProvider,
        tokenStorageProvider,
        gumStartManagerProvider);
  }

  /**
   * This method is public and static, so code outside the graph can build a presenter from
   * dependencies it already holds. Arguments are matched by position only, so their order must
   * follow the RegionLegalsPresenter constructor.
   */
  public static RegionLegalsPresenter newInstance(RegionsManager regionsManager,
      UserManager userManager, NetworksManager networksManager, TokenStorage tokenStorage,
      GumStartManager gumStartManager) {
    return new RegionLegalsPresenter(
        regionsManager,
        userManager,
        networksManager,
        tokenStorage,
        gumStartManager);
  }
}
