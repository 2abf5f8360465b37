/*
 * Builds a MainScreenViewModelFactory by fetching an authentication manager, a main router and Rx
 * schedulers from their providers and handing them to the module's mainScreenViewModelFactory
 * method. The get path reads the three providers in that order, then goes through the static
 * helper, which rejects a null result. The static create and helper let callers build this factory
 * object or the value itself without the instance path.
 */
package com.beldebex.knext.ui.refactored.mainactivity.di;

import com.beldebex.knext.helpers.ktExtensions.rx.RxSchedulers;
import com.beldebex.knext.managers.account.AuthenticationManager;
import com.beldebex.knext.ui.refactored.mainactivity.presentation.MainScreenViewModelFactory;
import com.beldebex.knext.ui.refactored.mainactivity.router.MainRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_MainScreenViewModelFactoryFactory implements Factory<MainScreenViewModelFactory> {
  /**
   * The module's method does the actual construction of the view-model factory; this class only
   * gathers its arguments.
   */
  private final MainModule module;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  private final Provider<MainRouter> routerProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  public MainModule_MainScreenViewModelFactoryFactory(MainModule module,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<MainRouter> routerProvider, Provider<RxSchedulers> schedulersProvider) {
    this.module = module;
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.routerProvider = routerProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public MainScreenViewModelFactory get() {
    return mainScreenViewModelFactory(module, authenticationManagerProvider.get(), routerProvider.get(), schedulersProvider.get());
  }

  public static MainModule_MainScreenViewModelFactoryFactory create(MainModule module,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<MainRouter> routerProvider, Provider<RxSchedulers> schedulersProvider) {
    return new MainModule_MainScreenViewModelFactoryFactory(module, authenticationManagerProvider, routerProvider, schedulersProvider);
  }

  public static MainScreenViewModelFactory mainScreenViewModelFactory(MainModule module,
      AuthenticationManager authenticationManager, MainRouter router, RxSchedulers schedulers) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive a null factory.
    return Preconditions.checkNotNullFromProvides(module.mainScreenViewModelFactory(authenticationManager, router, schedulers));
  }
}
