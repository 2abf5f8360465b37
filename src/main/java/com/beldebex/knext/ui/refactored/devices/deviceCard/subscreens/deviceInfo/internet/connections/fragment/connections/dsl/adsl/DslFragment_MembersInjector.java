/*
 * Stores a lazy DslPresenter handle in a DslFragment's daggerPresenter field; the presenter is
 * built through the held provider only when the fragment first reads that handle.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class DslFragment_MembersInjector implements MembersInjector<DslFragment> {
  private final Provider<DslPresenter> daggerPresenterProvider;

  public DslFragment_MembersInjector(Provider<DslPresenter> daggerPresenterProvider) {
    this.daggerPresenterProvider = daggerPresenterProvider;
  }

  public static MembersInjector<DslFragment> create(
      Provider<DslPresenter> daggerPresenterProvider) {
    return new DslFragment_MembersInjector(daggerPresenterProvider);
  }

  @Override
  public void injectMembers(DslFragment instance) {
    // The DoubleCheck wrapper calls the provider at most once per handle and returns the same
    // presenter afterwards.
    injectDaggerPresenter(instance, DoubleCheck.lazy(daggerPresenterProvider));
  }

  public static void injectDaggerPresenter(DslFragment instance,
      Lazy<DslPresenter> daggerPresenter) {
    // A direct assignment, so the fragment's field cannot be private.
    instance.daggerPresenter = daggerPresenter;
  }
}
