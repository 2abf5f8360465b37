/*
 * Assigns a TechnicalSupportFragment's only injectable field, a lazy handle to its presenter. The
 * provider is wrapped in DoubleCheck.lazy, so the presenter is created on the first get call on
 * the handle and that one instance is returned afterwards.
 */
package com.beldebex.knext.ui.refactored.networks.subscreen.technicalsupport;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class TechnicalSupportFragment_MembersInjector implements MembersInjector<TechnicalSupportFragment> {
  private final Provider<TechnicalSupportPresenter> daggerPresenterProvider;

  public TechnicalSupportFragment_MembersInjector(
      Provider<TechnicalSupportPresenter> daggerPresenterProvider) {
    this.daggerPresenterProvider = daggerPresenterProvider;
  }

  public static MembersInjector<TechnicalSupportFragment> create(
      Provider<TechnicalSupportPresenter> daggerPresenterProvider) {
    return new TechnicalSupportFragment_MembersInjector(daggerPresenterProvider);
  }

  @Override
  public void injectMembers(TechnicalSupportFragment instance) {
    // A fresh lazy wrapper is made on each injectMembers call, so every injected fragment caches
    // its own value; they share a presenter only if the provider itself returns a shared one.
    injectDaggerPresenter(instance, DoubleCheck.lazy(daggerPresenterProvider));
  }

  public static void injectDaggerPresenter(TechnicalSupportFragment instance,
      Lazy<TechnicalSupportPresenter> daggerPresenter) {
    instance.daggerPresenter = daggerPresenter;
  }
}
