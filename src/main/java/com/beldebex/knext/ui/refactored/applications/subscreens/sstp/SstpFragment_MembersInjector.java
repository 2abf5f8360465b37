/*
 * Gives an SstpFragment its presenter through a Lazy handle, so SstpPresenter is not built until
 * the fragment first calls get on it.
 */
package com.beldebex.knext.ui.refactored.applications.subscreens.sstp;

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
    injectDaggerPresenter(instance, DoubleCheck.lazy(daggerPresenterProvider));
  }

  public static void injectDaggerPresenter(SstpFragment instance,
      Lazy<SstpPresenter> daggerPresenter) {
    // A plain field assignment, so daggerPresenter must stay non-private and the injector must
    // stay in the fragment's package.
    instance.daggerPresenter = daggerPresenter;
  }
}
