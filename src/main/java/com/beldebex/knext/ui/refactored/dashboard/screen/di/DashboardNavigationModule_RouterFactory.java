/*
 * Supplies DashboardRouter to Dagger by asking DashboardNavigationModule.router to build it from
 * an AuthorizedFlowRouter. Create or the constructor stores the module and a provider, and get
 * fetches one AuthorizedFlowRouter per call and passes it through the static router method.
 */
package com.beldebex.knext.ui.refactored.dashboard.screen.di;

import com.beldebex.knext.ui.refactored.authorizedflow.router.AuthorizedFlowRouter;
import com.beldebex.knext.ui.refactored.dashboard.screen.router.DashboardRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DashboardNavigationModule_RouterFactory implements Factory<DashboardRouter> {
  private final DashboardNavigationModule module;

  private final Provider<AuthorizedFlowRouter> authorizedFlowRouterProvider;

  public DashboardNavigationModule_RouterFactory(DashboardNavigationModule module,
      Provider<AuthorizedFlowRouter> authorizedFlowRouterProvider) {
    this.module = module;
    this.authorizedFlowRouterProvider = authorizedFlowRouterProvider;
  }

  @Override
  public DashboardRouter get() {
    // The provider is queried on each get, so the module's router method runs once per call.
    return router(module, authorizedFlowRouterProvider.get());
  }

  public static DashboardNavigationModule_RouterFactory create(DashboardNavigationModule module,
      Provider<AuthorizedFlowRouter> authorizedFlowRouterProvider) {
    return new DashboardNavigationModule_RouterFactory(module, authorizedFlowRouterProvider);
  }

  public static DashboardRouter router(DashboardNavigationModule instance,
      AuthorizedFlowRouter authorizedFlowRouter) {
    // checkNotNullFromProvides throws NullPointerException if the module's router method returns
    // null, and otherwise returns that router unchanged.
    return Preconditions.checkNotNullFromProvides(instance.router(authorizedFlowRouter));
  }
}
