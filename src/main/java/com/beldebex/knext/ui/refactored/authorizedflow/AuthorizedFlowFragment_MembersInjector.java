/*
 * Fills the two dependency fields of an AuthorizedFlowFragment that already exists. injectMembers
 * takes one value from each stored provider and passes it to the matching static setter, which
 * assigns the field directly. The providers are kept from construction and queried again on every
 * injectMembers call. Whether the same objects come back each time depends on how those providers
 * are scoped.
 */
package com.beldebex.knext.ui.refactored.authorizedflow;

import com.beldebex.knext.core.di.Navigation;
import com.beldebex.knext.ui.refactored.authorizedflow.presentation.AuthorizedFlowViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.terrakok.cicerone.NavigatorHolder;

public final class AuthorizedFlowFragment_MembersInjector implements MembersInjector<AuthorizedFlowFragment> {
  private final Provider<AuthorizedFlowViewModelFactory> viewModelFactoryProvider;

  private final Provider<NavigatorHolder> navigatorHolderProvider;

  public AuthorizedFlowFragment_MembersInjector(
      Provider<AuthorizedFlowViewModelFactory> viewModelFactoryProvider,
      Provider<NavigatorHolder> navigatorHolderProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.navigatorHolderProvider = navigatorHolderProvider;
  }

  public static MembersInjector<AuthorizedFlowFragment> create(
      Provider<AuthorizedFlowViewModelFactory> viewModelFactoryProvider,
      Provider<NavigatorHolder> navigatorHolderProvider) {
    return new AuthorizedFlowFragment_MembersInjector(viewModelFactoryProvider, navigatorHolderProvider);
  }

  @Override
  public void injectMembers(AuthorizedFlowFragment instance) {
    // The view model factory is set first, then the navigator holder, and each provider is asked
    // exactly once per injection.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectNavigatorHolder(instance, navigatorHolderProvider.get());
  }

  /**
   * Static, so code can set this one field alone without a full injectMembers pass. No null check
   * is made here.
   */
  public static void injectViewModelFactory(AuthorizedFlowFragment instance, AuthorizedFlowViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * The RootFlow qualifier ties this setter to the qualified NavigatorHolder binding rather than
   * any unqualified one.
   */
  @Navigation.RootFlow
  public static void injectNavigatorHolder(AuthorizedFlowFragment instance, NavigatorHolder navigatorHolder) {
    instance.navigatorHolder = navigatorHolder;
  }
}
