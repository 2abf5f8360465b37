/*
 * Fills the daggerPresenter field of a KeyCloakAuthFragment that was created outside Dagger, so
 * the fragment receives a Lazy wrapper rather than a built presenter.
 */
package com.beldebex.knext.ui.authentication.keycloakauth;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class KeyCloakAuthFragment_MembersInjector
    implements MembersInjector<KeyCloakAuthFragment> {
  private final Provider<KeyCloakAuthPresenter> daggerPresenterProvider;

  public KeyCloakAuthFragment_MembersInjector(
      Provider<KeyCloakAuthPresenter> daggerPresenterProvider) {
    this.daggerPresenterProvider = daggerPresenterProvider;
  }

  public static MembersInjector<KeyCloakAuthFragment> create(
      Provider<KeyCloakAuthPresenter> daggerPresenterProvider) {
    return new KeyCloakAuthFragment_MembersInjector(daggerPresenterProvider);
  }

  @Override
  public void injectMembers(KeyCloakAuthFragment instance) {
    // DoubleCheck.lazy builds the presenter on the first get() and returns that same instance
    // afterwards; each injectMembers call makes a new Lazy, so two injections give separate
    // presenters.
    injectDaggerPresenter(instance, DoubleCheck.lazy(daggerPresenterProvider));
  }

  public static void injectDaggerPresenter(
      KeyCloakAuthFragment instance, Lazy<KeyCloakAuthPresenter> daggerPresenter) {
    instance.daggerPresenter = daggerPresenter;
  }
}
