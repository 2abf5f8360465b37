/*
 * Gives AfpFragment its presenter as a DoubleCheck Lazy, so nothing is built at injection time.
 * The first get() on that Lazy creates the presenter, and later calls return the same instance.
 */
package com.beldebex.knext.ui.refactored.applications.subscreens.afp;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

@SuppressWarnings({"rawtypes"})
public final class AfpFragment_MembersInjector implements MembersInjector<AfpFragment> {
  private final Provider<AfpPresenter> daggerPresenterProvider;

  public AfpFragment_MembersInjector(Provider<AfpPresenter> daggerPresenterProvider) {
    this.daggerPresenterProvider = daggerPresenterProvider;
  }

  public static MembersInjector<AfpFragment> create(
      Provider<AfpPresenter> daggerPresenterProvider) {
    return new AfpFragment_MembersInjector(daggerPresenterProvider);
  }

  @Override
  public void injectMembers(AfpFragment instance) {
    // Each injectMembers call makes a new Lazy, so re-injecting a fragment makes its next get()
    // ask the provider again.
    injectDaggerPresenter(instance, DoubleCheck.lazy(daggerPresenterProvider));
  }

  public static void injectDaggerPresenter(AfpFragment instance,
      Lazy<AfpPresenter> daggerPresenter) {
    instance.daggerPresenter = daggerPresenter;
  }
}
