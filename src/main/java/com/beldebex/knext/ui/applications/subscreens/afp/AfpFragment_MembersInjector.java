/*
 * Fills an AfpFragment's presenter field with a caching Lazy wrapped around the presenter
 * provider, so the fragment gets its AfpPresenter only when it first calls get, and later calls on
 * that Lazy return the same instance.
 */
package com.beldebex.knext.ui.applications.subscreens.afp;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class AfpFragment_MembersInjector implements MembersInjector<AfpFragment> {
  private final  Provider<AfpPresenter> daggerPresenterProvider;

  public AfpFragment_MembersInjector(Provider<AfpPresenter> daggerPresenterProvider) {
    this.daggerPresenterProvider = daggerPresenterProvider;
  }

  public static MembersInjector<AfpFragment> create(Provider<AfpPresenter> daggerPresenterProvider) {
    return new AfpFragment_MembersInjector(daggerPresenterProvider);
  }

  @Override
  public void injectMembers(AfpFragment instance) {
    // Each injectMembers call builds a fresh DoubleCheck wrapper, so injecting the same fragment
    // twice gives it a new Lazy and possibly a new presenter.
    injectDaggerPresenter(instance, DoubleCheck.lazy(daggerPresenterProvider));
  }

  public static void injectDaggerPresenter(AfpFragment instance,
      Lazy<AfpPresenter> daggerPresenter) {
    instance.daggerPresenter = daggerPresenter;
  }
}
