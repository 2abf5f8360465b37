/*
 * Creates TechnicalSupportPresenter instances from a router provider and a regions manager
 * provider. get resolves both providers on each call and passes the values, router first, to
 * newInstance, which invokes the presenter constructor; create is a static shortcut for building
 * the factory itself.
 */
package com.beldebex.knext.ui.refactored.networks.subscreen.technicalsupport;

import com.beldebex.knext.managers.account.RegionsManager;
import com.beldebex.knext.ui.refactored.authorizedflow.router.AuthorizedFlowRouter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TechnicalSupportPresenter_Factory implements Factory<TechnicalSupportPresenter> {
  private final Provider<AuthorizedFlowRouter> authorizedFlowRouterProvider;

  private final Provider<RegionsManager> regionsManagerProvider;

  public TechnicalSupportPresenter_Factory(
      Provider<AuthorizedFlowRouter> authorizedFlowRouterProvider,
      Provider<RegionsManager> regionsManagerProvider) {
    this.authorizedFlowRouterProvider = authorizedFlowRouterProvider;
    this.regionsManagerProvider = regionsManagerProvider;
  }

  @Override
  public TechnicalSupportPresenter get() {
    // Nothing is cached here, so each call yields a new presenter built from freshly obtained
    // dependencies.
    return newInstance(authorizedFlowRouterProvider.get(), regionsManagerProvider.get());
  }

  public static TechnicalSupportPresenter_Factory create(
      Provider<AuthorizedFlowRouter> authorizedFlowRouterProvider,
      Provider<RegionsManager> regionsManagerProvider) {
    return new TechnicalSupportPresenter_Factory(authorizedFlowRouterProvider, regionsManagerProvider);
  }

  /**
   * Lets callers that already hold both values skip the providers entirely.
   */
  public static TechnicalSupportPresenter newInstance(AuthorizedFlowRouter authorizedFlowRouter,
      RegionsManager regionsManager) {
    return new TechnicalSupportPresenter(authorizedFlowRouter, regionsManager);
  }
}
