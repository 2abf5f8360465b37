/*
 * Supplies WarrantyPresenter instances built from a router, an AndroidStringManager and a
 * WarrantyManager. get reads all three providers, in that order, each time it is called and passes
 * the results to newInstance, which invokes the presenter constructor; create wraps the providers
 * in a new factory. No presenter is held here, so any caching is left to the caller.
 */
package com.beldebex.knext.ui.refactored.networks.subscreen.warranty;

import com.beldebex.knext.managers.AndroidStringManager;
import com.beldebex.knext.managers.account.WarrantyManager;
import com.beldebex.knext.ui.refactored.authorizedflow.router.AuthorizedFlowRouter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WarrantyPresenter_Factory implements Factory<WarrantyPresenter> {
  private final Provider<AuthorizedFlowRouter> authorizedFlowRouterProvider;

  private final Provider<AndroidStringManager> stringManagerProvider;

  private final Provider<WarrantyManager> warrantyManagerProvider;

  public WarrantyPresenter_Factory(Provider<AuthorizedFlowRouter> authorizedFlowRouterProvider,
      Provider<AndroidStringManager> stringManagerProvider,
      Provider<WarrantyManager> warrantyManagerProvider) {
    this.authorizedFlowRouterProvider = authorizedFlowRouterProvider;
    this.stringManagerProvider = stringManagerProvider;
    this.warrantyManagerProvider = warrantyManagerProvider;
  }

  @Override
  public WarrantyPresenter get() {
    // Arguments are evaluated left to right, so an exception from one provider stops the later
    // providers from being queried.
    return newInstance(authorizedFlowRouterProvider.get(), stringManagerProvider.get(), warrantyManagerProvider.get());
  }

  public static WarrantyPresenter_Factory create(
      Provider<AuthorizedFlowRouter> authorizedFlowRouterProvider,
      Provider<AndroidStringManager> stringManagerProvider,
      Provider<WarrantyManager> warrantyManagerProvider) {
    return new WarrantyPresenter_Factory(authorizedFlowRouterProvider, stringManagerProvider, warrantyManagerProvider);
  }

  /**
   * Performs no checks of its own; null arguments reach the presenter constructor as given.
   */
  public static WarrantyPresenter newInstance(AuthorizedFlowRouter authorizedFlowRouter,
      AndroidStringManager stringManager, WarrantyManager warrantyManager) {
    return new WarrantyPresenter(authorizedFlowRouter, stringManager, warrantyManager);
  }
}
