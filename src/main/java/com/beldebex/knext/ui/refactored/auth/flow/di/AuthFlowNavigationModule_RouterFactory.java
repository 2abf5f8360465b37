/*
 * Builds an AuthFlowRouter by passing a MainRouter to the module's router method. get asks
 * mainRouterProvider for that MainRouter on each call, while the static router method takes one
 * the caller already has.
 */
package com.beldebex.knext.ui.refactored.auth.flow.di;

import com.beldebex.knext.ui.refactored.auth.flow.router.AuthFlowRouter;
import com.beldebex.knext.ui.refactored.mainactivity.router.MainRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthFlowNavigationModule_RouterFactory implements Factory<AuthFlowRouter> {
  private final AuthFlowNavigationModule module;

  private final Provider<MainRouter> mainRouterProvider;

  public AuthFlowNavigationModule_RouterFactory(AuthFlowNavigationModule module,
      Provider<MainRouter> mainRouterProvider) {
    this.module = module;
    this.mainRouterProvider = mainRouterProvider;
  }

  @Override
  public AuthFlowRouter get() {
    // Whether repeated calls share one MainRouter is decided by the provider's scoping, not by
    // this class.
    return router(module, mainRouterProvider.get());
  }

  public static AuthFlowNavigationModule_RouterFactory create(AuthFlowNavigationModule module,
      Provider<MainRouter> mainRouterProvider) {
    return new AuthFlowNavigationModule_RouterFactory(module, mainRouterProvider);
  }

  public static AuthFlowRouter router(AuthFlowNavigationModule module, MainRouter mainRouter) {
    // A null result from module.router fails here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.router(mainRouter));
  }
}
