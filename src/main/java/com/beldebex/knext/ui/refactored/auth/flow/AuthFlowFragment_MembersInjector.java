/*
 * Sets the fragment's view-model factory and navigator holder fields from the two providers it was
 * built with. The constructor and create only store the providers. Each injectMembers call asks
 * each provider for a value at that moment, so what the fragment receives depends on the
 * providers' own scoping.
 */
package com.beldebex.knext.ui.refactored.auth.flow;

import com.beldebex.knext.core.di.Navigation;
import com.beldebex.knext.ui.refactored.auth.flow.presentation.AuthFlowViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.terrakok.cicerone.NavigatorHolder;

public final class AuthFlowFragment_MembersInjector implements MembersInjector<AuthFlowFragment> {
  private final Provider<AuthFlowViewModelFactory> viewModelFactoryProvider;

  private final Provider<NavigatorHolder> navigatorHolderProvider;

  public AuthFlowFragment_MembersInjector(
      Provider<AuthFlowViewModelFactory> viewModelFactoryProvider,
      Provider<NavigatorHolder> navigatorHolderProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.navigatorHolderProvider = navigatorHolderProvider;
  }

  public static MembersInjector<AuthFlowFragment> create(
      Provider<AuthFlowViewModelFactory> viewModelFactoryProvider,
      Provider<NavigatorHolder> navigatorHolderProvider) {
    return new AuthFlowFragment_MembersInjector(viewModelFactoryProvider, navigatorHolderProvider);
  }

  @Override
  public void injectMembers(AuthFlowFragment instance) {
    // The factory is assigned before the navigator holder, and both steps are plain field writes
    // with no dependency between them.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectNavigatorHolder(instance, navigatorHolderProvider.get());
  }

  public static void injectViewModelFactory(
      AuthFlowFragment instance, AuthFlowViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * The static setters let a caller set one field directly without a provider. This one carries
   * the RootFlow qualifier, so the holder it takes matches that qualified binding.
   */
  @Navigation.RootFlow
  public static void injectNavigatorHolder(AuthFlowFragment instance,
      NavigatorHolder navigatorHolder) {
    instance.navigatorHolder = navigatorHolder;
  }
}
