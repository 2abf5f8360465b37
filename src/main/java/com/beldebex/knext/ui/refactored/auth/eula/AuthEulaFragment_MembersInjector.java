/*
 * Provides a fragment with the EulaViewModelFactory it holds as a field. The provider is kept from
 * construction. Each injectMembers call takes one factory from it and assigns it through the
 * static setter, which callers may also use directly.
 */
package com.beldebex.knext.ui.refactored.auth.eula;

import com.beldebex.knext.ui.refactored.auth.eula.presentation.EulaViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthEulaFragment_MembersInjector implements MembersInjector<AuthEulaFragment> {
  private final Provider<EulaViewModelFactory> eulaViewModelFactoryProvider;

  public AuthEulaFragment_MembersInjector(
      Provider<EulaViewModelFactory> eulaViewModelFactoryProvider) {
    this.eulaViewModelFactoryProvider = eulaViewModelFactoryProvider;
  }

  public static MembersInjector<AuthEulaFragment> create(
      Provider<EulaViewModelFactory> eulaViewModelFactoryProvider) {
    return new AuthEulaFragment_MembersInjector(eulaViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AuthEulaFragment instance) {
    // A fragment injected twice receives a second get() result, which replaces the first factory.
    injectEulaViewModelFactory(instance, eulaViewModelFactoryProvider.get());
  }

  public static void injectEulaViewModelFactory(AuthEulaFragment instance,
      EulaViewModelFactory eulaViewModelFactory) {
    instance.eulaViewModelFactory = eulaViewModelFactory;
  }
}
