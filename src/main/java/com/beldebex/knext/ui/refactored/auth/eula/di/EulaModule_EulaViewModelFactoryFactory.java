/*
 * Supplies an EulaViewModelFactory to the Dagger graph. The static create method builds this
 * factory once from five providers. Each get call then resolves a SharedPrefManager, a Context, an
 * AuthFlowRouter and RxSchedulers and passes them to EulaModule.eulaViewModelFactory. Nothing is
 * cached here, so every get runs the module method again.
 */
package com.beldebex.knext.ui.refactored.auth.eula.di;

import android.content.Context;

import com.beldebex.knext.helpers.ktExtensions.rx.RxSchedulers;
import com.beldebex.knext.managers.sharedPref.SharedPrefManager;
import com.beldebex.knext.ui.refactored.auth.eula.presentation.EulaViewModelFactory;
import com.beldebex.knext.ui.refactored.auth.flow.router.AuthFlowRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EulaModule_EulaViewModelFactoryFactory
    implements Factory<EulaViewModelFactory> {
  /**
   * Module instance whose eulaViewModelFactory method builds the result. It is held for the
   * factory's lifetime and is never replaced.
   */
  private final EulaModule module;

  private final Provider<SharedPrefManager> sharedPrefManagerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<AuthFlowRouter> routerProvider;

  private final Provider<RxSchedulers> rxSchedulersProvider;

  public EulaModule_EulaViewModelFactoryFactory(
      EulaModule module,
      Provider<SharedPrefManager> sharedPrefManagerProvider,
      Provider<Context> contextProvider,
      Provider<AuthFlowRouter> routerProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    this.module = module;
    this.sharedPrefManagerProvider = sharedPrefManagerProvider;
    this.contextProvider = contextProvider;
    this.routerProvider = routerProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
  }

  @Override
  public EulaViewModelFactory get() {
    // Java evaluates the four provider calls left to right. If a provider throws, the later
    // providers are not asked and the module method is not called.
    return eulaViewModelFactory(module, sharedPrefManagerProvider.get(), contextProvider.get(), routerProvider.get(), rxSchedulersProvider.get());
  }

  public static EulaModule_EulaViewModelFactoryFactory create(
      EulaModule module,
      Provider<SharedPrefManager> sharedPrefManagerProvider,
      Provider<Context> contextProvider,
      Provider<AuthFlowRouter> routerProvider,
      Provider<RxSchedulers> rxSchedulersProvider) {
    return new EulaModule_EulaViewModelFactoryFactory(module, sharedPrefManagerProvider, contextProvider, routerProvider, rxSchedulersProvider);
  }

  /**
   * Static, so callers that already hold resolved dependencies can reach the module method without
   * building a factory or any providers.
   */
  public static EulaViewModelFactory eulaViewModelFactory(
      EulaModule instance,
      SharedPrefManager sharedPrefManager,
      Context context,
      AuthFlowRouter router,
      RxSchedulers rxSchedulers) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // get never hands out a null factory.
    return Preconditions.checkNotNullFromProvides(instance.eulaViewModelFactory(sharedPrefManager, context, router, rxSchedulers));
  }
}
