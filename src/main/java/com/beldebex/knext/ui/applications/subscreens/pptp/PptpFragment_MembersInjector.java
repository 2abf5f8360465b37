/*
 * Gives a PptpFragment its presenter: injectMembers wraps the presenter provider in a memoizing
 * Lazy and stores it in the fragment's daggerPresenter field, so the presenter is built only when
 * the fragment first calls get() on it.
 */
package com.beldebex.knext.ui.applications.subscreens.pptp;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class PptpFragment_MembersInjector implements MembersInjector<PptpFragment> {
  private final Provider<PptpPresenter> daggerPresenterProvider;

  public PptpFragment_MembersInjector(Provider<PptpPresenter> daggerPresenterProvider) {
    this.daggerPresenterProvider = daggerPresenterProvider;
  }

  public static MembersInjector<PptpFragment> create(
      Provider<PptpPresenter> daggerPresenterProvider) {
    return new PptpFragment_MembersInjector(daggerPresenterProvider);
  }

  @Override
  public void injectMembers(PptpFragment instance) {
    // Each call makes a new Lazy, so each fragment instance has its own cached presenter, taken
    // from the provider at most once.
    injectDaggerPresenter(instance, DoubleCheck.lazy(daggerPresenterProvider));
  }

  public static void injectDaggerPresenter(PptpFragment instance,
      Lazy<PptpPresenter> daggerPresenter) {
    // Plain field write from a static helper, so daggerPresenter must stay visible to this
    // same-package class.
    instance.daggerPresenter = daggerPresenter;
  }
}
