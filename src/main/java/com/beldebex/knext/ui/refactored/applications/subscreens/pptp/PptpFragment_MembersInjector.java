/*
 * Injects the PPTP fragment's presenter. injectMembers turns the presenter provider into a lazy
 * holder and assigns it to the fragment's daggerPresenter field, which defers building the
 * presenter until its first use.
 */
package com.beldebex.knext.ui.refactored.applications.subscreens.pptp;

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
    // The DoubleCheck wrapper creates the presenter on its first get() and returns that same
    // instance afterwards, even when called from several threads.
    injectDaggerPresenter(instance, DoubleCheck.lazy(daggerPresenterProvider));
  }

  public static void injectDaggerPresenter(PptpFragment instance,
      Lazy<PptpPresenter> daggerPresenter) {
    instance.daggerPresenter = daggerPresenter;
  }
}
