/*
 * Supplies an AuthFlowViewModelFactory by pulling a router and schedulers from their providers and
 * passing both to the module's authFlowViewModelFactory method. get repeats this on every call, so
 * nothing is cached in this class. The static authFlowViewModelFactory does the same work for
 * callers that already hold the values.
 */
package com.beldebex.knext.ui.refactored.auth.flow.di;

import com.beldebex.knext.helpers.ktExtensions.rx.RxSchedulers;
import com.beldebex.knext.ui.refactored.auth.flow.presentation.AuthFlowViewModelFactory;
import com.beldebex.knext.ui.refactored.auth.flow.router.AuthFlowRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthFlowModule_AuthFlowViewModelFactoryFactory implements Factory<AuthFlowViewModelFactory> {
  private final AuthFlowModule module;

  private final Provider<AuthFlowRouter> routerProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  public AuthFlowModule_AuthFlowViewModelFactoryFactory(AuthFlowModule module,
      Provider<AuthFlowRouter> routerProvider, Provider<RxSchedulers> schedulersProvider) {
    this.module = module;
    this.routerProvider = routerProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public AuthFlowViewModelFactory get() {
    // The router is fetched before the schedulers, and both are requested again each time get
    // runs.
    return authFlowViewModelFactory(module, routerProvider.get(), schedulersProvider.get());
  }

  public static AuthFlowModule_AuthFlowViewModelFactoryFactory create(AuthFlowModule module,
      Provider<AuthFlowRouter> routerProvider, Provider<RxSchedulers> schedulersProvider) {
    return new AuthFlowModule_AuthFlowViewModelFactoryFactory(module, routerProvider, schedulersProvider);
  }

  public static AuthFlowViewModelFactory authFlowViewModelFactory(AuthFlowModule module,
      AuthFlowRouter router, RxSchedulers schedulers) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so a null
    // factory never leaves this method.
    return Preconditions.checkNotNullFromProvides(module.authFlowViewModelFactory(router, schedulers));
  }
}
