/*
 * Yields a NetworksListRouter built by NetworksListNavigationModule from an AuthorizedFlowRouter,
 * which get fetches from its provider on each call before delegating to the static router helper.
 */
package com.beldebex.knext.ui.refactored.networks.di;

import com.beldebex.knext.ui.refactored.authorizedflow.router.AuthorizedFlowRouter;
import com.beldebex.knext.ui.refactored.networks.router.NetworksListRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworksListNavigationModule_RouterFactory implements Factory<NetworksListRouter> {
  private final NetworksListNavigationModule module;

  /**
   * This provider supplies the AuthorizedFlowRouter that is passed to the module on every get.
   */
  private final Provider<AuthorizedFlowRouter> authorizedFlowRouterProvider;

  public NetworksListNavigationModule_RouterFactory(NetworksListNavigationModule module,
      Provider<AuthorizedFlowRouter> authorizedFlowRouterProvider) {
    this.module = module;
    this.authorizedFlowRouterProvider = authorizedFlowRouterProvider;
  }

  @Override
  public NetworksListRouter get() {
    return router(module, authorizedFlowRouterProvider.get());
  }

  public static NetworksListNavigationModule_RouterFactory create(
      NetworksListNavigationModule module,
      Provider<AuthorizedFlowRouter> authorizedFlowRouterProvider) {
    return new NetworksListNavigationModule_RouterFactory(module, authorizedFlowRouterProvider);
  }

  public static NetworksListRouter router(NetworksListNavigationModule module,
      AuthorizedFlowRouter authorizedFlowRouter) {
    // The module's result is null-checked, so a null router surfaces as a NullPointerException
    // here rather than later in the caller.
    return Preconditions.checkNotNullFromProvides(module.router(authorizedFlowRouter));
  }
}
