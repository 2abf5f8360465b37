/*
 * Produces the UserProfileRouter by calling router() on a UserProfileNavigationModule instance. It
 * resolves a services URL provider and the authorized-flow router for that call, then rejects a
 * null result.
 */
package com.beldebex.knext.ui.refactored.userprofile.di;

import com.beldebex.knext.managers.ServicesUrlProvider;
import com.beldebex.knext.ui.refactored.authorizedflow.router.AuthorizedFlowRouter;
import com.beldebex.knext.ui.refactored.userprofile.router.UserProfileRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserProfileNavigationModule_RouterFactory implements Factory<UserProfileRouter> {
  private final UserProfileNavigationModule module;

  private final Provider<ServicesUrlProvider> servicesUrlProvider;

  private final Provider<AuthorizedFlowRouter> authorizedFlowRouterProvider;

  public UserProfileNavigationModule_RouterFactory(UserProfileNavigationModule module,
      Provider<ServicesUrlProvider> servicesUrlProvider,
      Provider<AuthorizedFlowRouter> authorizedFlowRouterProvider) {
    this.module = module;
    this.servicesUrlProvider = servicesUrlProvider;
    this.authorizedFlowRouterProvider = authorizedFlowRouterProvider;
  }

  @Override
  public UserProfileRouter get() {
    // Both dependencies are fetched again on each call, and the module is asked for a router each
    // time; any reuse of one router depends on the module or on how this factory is scoped.
    return router(module, servicesUrlProvider.get(), authorizedFlowRouterProvider.get());
  }

  public static UserProfileNavigationModule_RouterFactory create(
      UserProfileNavigationModule module, Provider<ServicesUrlProvider> servicesUrlProvider,
      Provider<AuthorizedFlowRouter> authorizedFlowRouterProvider) {
    return new UserProfileNavigationModule_RouterFactory(module, servicesUrlProvider, authorizedFlowRouterProvider);
  }

  public static UserProfileRouter router(UserProfileNavigationModule instance,
      ServicesUrlProvider servicesUrlProvider, AuthorizedFlowRouter authorizedFlowRouter) {
    // A null from the module method causes a NullPointerException here instead of a null router
    // reaching the profile screen.
    return Preconditions.checkNotNullFromProvides(instance.router(servicesUrlProvider, authorizedFlowRouter));
  }
}
