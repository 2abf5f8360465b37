/*
 * Gives a CifsFragment a Lazy presenter handle instead of a ready presenter, deferring
 * construction until the fragment first calls get.
 */
package com.beldebex.knext.ui.refactored.applications.subscreens.smb;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class CifsFragment_MembersInjector implements MembersInjector<CifsFragment> {
  private final Provider<CifsPresenter> daggerPresenterProvider;

  public CifsFragment_MembersInjector(Provider<CifsPresenter> daggerPresenterProvider) {
    this.daggerPresenterProvider = daggerPresenterProvider;
  }

  public static MembersInjector<CifsFragment> create(Provider<CifsPresenter> daggerPresenterProvider) {
    return new CifsFragment_MembersInjector(daggerPresenterProvider);
  }

  @Override
  public void injectMembers(CifsFragment instance) {
    // The Lazy wrapper calls the provider at most once and then keeps returning the same
    // presenter; a new wrapper is made for each injected fragment.
    injectDaggerPresenter(instance, DoubleCheck.lazy(daggerPresenterProvider));
  }

  public static void injectDaggerPresenter(CifsFragment instance,
      Lazy<CifsPresenter> daggerPresenter) {
    instance.daggerPresenter = daggerPresenter;
  }
}
