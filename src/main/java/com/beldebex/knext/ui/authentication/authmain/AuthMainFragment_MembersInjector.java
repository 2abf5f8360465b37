/*
 * Injects AuthMainFragment's daggerPresenter field with a Dagger Lazy instead of a ready
 * presenter. DoubleCheck.lazy defers building the AuthMainPresenter until the fragment first calls
 * get(), and later calls return that same instance.
 */
package com.beldebex.knext.ui.authentication.authmain;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class AuthMainFragment_MembersInjector implements MembersInjector<AuthMainFragment> {
  private final Provider<AuthMainPresenter> daggerPresenterProvider;

  public AuthMainFragment_MembersInjector(Provider<AuthMainPresenter> daggerPresenterProvider) {
    this.daggerPresenterProvider = daggerPresenterProvider;
  }

  public static MembersInjector<AuthMainFragment> create(
      Provider<AuthMainPresenter> daggerPresenterProvider) {
    return new AuthMainFragment_MembersInjector(daggerPresenterProvider);
  }

  @Override
  public void injectMembers(AuthMainFragment instance) {
    injectDaggerPresenter(instance, DoubleCheck.lazy(daggerPresenterProvider));
  }

  public static void injectDaggerPresenter(AuthMainFragment instance,
      Lazy<AuthMainPresenter> daggerPresenter) {
    // This is a direct field write, so daggerPresenter cannot be private in AuthMainFragment.
    instance.daggerPresenter = daggerPresenter;
  }
}
