/*
 * Supplies an AuthMainViewModelFactory to Dagger by asking AuthMainModule to build one from a
 * router and Rx schedulers. The constructor and create only store the module and the two
 * providers. Each get() resolves both providers and calls the static helper, so every call reaches
 * the module method again with no caching in this class.
 */
package com.beldebex.knext.ui.refactored.auth.main.di;

import com.beldebex.knext.helpers.ktExtensions.rx.RxSchedulers;
import com.beldebex.knext.ui.refactored.auth.flow.router.AuthFlowRouter;
import com.beldebex.knext.ui.refactored.auth.main.presentation.AuthMainViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthMainModule_AuthMainViewModelFactoryFactory implements Factory<AuthMainViewModelFactory> {
  private final AuthMainModule module;

  private final Provider<AuthFlowRouter> routerProvider;

  private final Provider<RxSchedulers> rxSchedulersProvider;

  public AuthMainModule_AuthMainViewModelFactoryFactory(AuthMainModule module,
      Provider<AuthFlowRouter> routerProvider, Provider<RxSchedulers> rxSchedulersProvider) {
    this.module = module;
    this.routerProvider = routerProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
  }

  @Override
  public AuthMainViewModelFactory get() {
    return authMainViewModelFactory(module, routerProvider.get(), rxSchedulersProvider.get());
  }

  public static AuthMainModule_AuthMainViewModelFactoryFactory create(AuthMainModule module,
      Provider<AuthFlowRouter> routerProvider, Provider<RxSchedulers> rxSchedulersProvider) {
    return new AuthMainModule_AuthMainViewModelFactoryFactory(module, routerProvider, rxSchedulersProvider);
  }

  public static AuthMainViewModelFactory authMainViewModelFactory(AuthMainModule instance,
      AuthFlowRouter router, RxSchedulers rxSchedulers) {
    // checkNotNullFromProvides throws if the module method returns null. A missing factory
    // therefore fails here, at injection, rather than later where the factory is used.
    return Preconditions.checkNotNullFromProvides(instance.authMainViewModelFactory(router, rxSchedulers));
  }
}
