/*
 * Supplies an AuthorizedFlowRouter built by the module's router method from a MainRouter. get
 * first fetches a MainRouter from its provider, then hands the module and that router to the
 * static helper. The helper calls the module and turns a null result into a NullPointerException.
 * Nothing is cached, so each get asks both the provider and the module again.
 */
package com.beldebex.knext.ui.refactored.authorizedflow.di;

import com.beldebex.knext.ui.refactored.authorizedflow.router.AuthorizedFlowRouter;
import com.beldebex.knext.ui.refactored.mainactivity.router.MainRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthorizedFlowNavigationModule_RouterFactory implements Factory<AuthorizedFlowRouter> {
  private final AuthorizedFlowNavigationModule module;

  private final Provider<MainRouter> mainRouterProvider;

  public AuthorizedFlowNavigationModule_RouterFactory(AuthorizedFlowNavigationModule module,
      Provider<MainRouter> mainRouterProvider) {
    this.module = module;
    this.mainRouterProvider = mainRouterProvider;
  }

  @Override
  public AuthorizedFlowRouter get() {
    return router(module, mainRouterProvider.get());
  }

  public static AuthorizedFlowNavigationModule_RouterFactory create(
      AuthorizedFlowNavigationModule module, Provider<MainRouter> mainRouterProvider) {
    return new AuthorizedFlowNavigationModule_RouterFactory(module, mainRouterProvider);
  }

  /**
   * Usable directly when a MainRouter is already at hand, with no provider involved.
   */
  public static AuthorizedFlowRouter router(AuthorizedFlowNavigationModule instance,
      MainRouter mainRouter) {
    return Preconditions.checkNotNullFromProvides(instance.router(mainRouter));
  }
}
