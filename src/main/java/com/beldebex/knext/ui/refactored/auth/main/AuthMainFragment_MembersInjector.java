/*
 * Sets the fragment's view-model factory field through Dagger. injectMembers takes a value from
 * the provider on each call and passes it to the static setter, which writes the fragment's
 * non-private field directly.
 */
package com.beldebex.knext.ui.refactored.auth.main;

import com.beldebex.knext.ui.refactored.auth.main.presentation.AuthMainViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthMainFragment_MembersInjector implements MembersInjector<AuthMainFragment> {
  private final Provider<AuthMainViewModelFactory> authMainViewModelFactoryProvider;

  public AuthMainFragment_MembersInjector(
      Provider<AuthMainViewModelFactory> authMainViewModelFactoryProvider) {
    this.authMainViewModelFactoryProvider = authMainViewModelFactoryProvider;
  }

  public static MembersInjector<AuthMainFragment> create(
      Provider<AuthMainViewModelFactory> authMainViewModelFactoryProvider) {
    return new AuthMainFragment_MembersInjector(authMainViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AuthMainFragment instance) {
    injectAuthMainViewModelFactory(instance, authMainViewModelFactoryProvider.get());
  }

  /**
   * Static, so a caller that already holds a factory can set the field without building an
   * injector. No null check is made, so a null factory is stored as it is.
   */
  public static void injectAuthMainViewModelFactory(AuthMainFragment instance,
      AuthMainViewModelFactory authMainViewModelFactory) {
    instance.authMainViewModelFactory = authMainViewModelFactory;
  }
}
