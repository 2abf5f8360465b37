/*
 * Sets a DslFragment's daggerPresenter field to a Lazy wrapper, so no DslPresenter is built during
 * injection, only when the fragment first calls get() on it.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.adsl;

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
    // DoubleCheck.lazy gives each injected fragment its own Lazy that calls the provider at most
    // once and caches the result, so later get() calls return that same presenter.
    injectDaggerPresenter(instance, DoubleCheck.lazy(daggerPresenterProvider));
  }

  public static void injectDaggerPresenter(
      DslFragment instance, Lazy<DslPresenter> daggerPresenter) {
    instance.daggerPresenter = daggerPresenter;
  }
}
