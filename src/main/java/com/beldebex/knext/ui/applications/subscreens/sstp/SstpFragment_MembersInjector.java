/*
 * Gives an SstpFragment its presenter through Dagger members injection: injectMembers wraps the
 * stored presenter provider in a lazy holder and passes it to injectDaggerPresenter, which writes
 * it into the fragment's daggerPresenter field.
 */
package com.beldebex.knext.ui.applications.subscreens.sstp;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class SstpFragment_MembersInjector implements MembersInjector<SstpFragment> {
  private final Provider<SstpPresenter> daggerPresenterProvider;

  public SstpFragment_MembersInjector(Provider<SstpPresenter> daggerPresenterProvider) {
    this.daggerPresenterProvider = daggerPresenterProvider;
  }

  public static MembersInjector<SstpFragment> create(
      Provider<SstpPresenter> daggerPresenterProvider) {
    return new SstpFragment_MembersInjector(daggerPresenterProvider);
  }

  @Override
  public void injectMembers(SstpFragment instance) {
    // The presenter is not created during injection; the first get() on the lazy builds it, and
    // later calls return that same instance.
    injectDaggerPresenter(instance, DoubleCheck.lazy(daggerPresenterProvider));
  }

  public static void injectDaggerPresenter(SstpFragment instance,
      Lazy<SstpPresenter> daggerPresenter) {
    instance.daggerPresenter = daggerPresenter;
  }
}
