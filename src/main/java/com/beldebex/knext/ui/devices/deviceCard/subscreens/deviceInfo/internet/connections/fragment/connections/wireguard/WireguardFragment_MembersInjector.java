/*
 * Gives a WireguardFragment a Lazy handle to its presenter instead of a built presenter.
 * injectMembers wraps the provider in DoubleCheck.lazy, so nothing is built until the fragment
 * first calls get() on that handle, and later get() calls on the same handle return the same
 * object.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.wireguard;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class WireguardFragment_MembersInjector implements MembersInjector<WireguardFragment> {
  private final Provider<WireguardPresenter> daggerPresenterProvider;

  public WireguardFragment_MembersInjector(Provider<WireguardPresenter> daggerPresenterProvider) {
    this.daggerPresenterProvider = daggerPresenterProvider;
  }

  public static MembersInjector<WireguardFragment> create(
      Provider<WireguardPresenter> daggerPresenterProvider) {
    return new WireguardFragment_MembersInjector(daggerPresenterProvider);
  }

  @Override
  public void injectMembers(WireguardFragment instance) {
    // Every injection makes a new Lazy, so injecting the same fragment twice replaces the handle
    // along with its cached presenter.
    injectDaggerPresenter(instance, DoubleCheck.lazy(daggerPresenterProvider));
  }

  public static void injectDaggerPresenter(WireguardFragment instance,
      Lazy<WireguardPresenter> daggerPresenter) {
    instance.daggerPresenter = daggerPresenter;
  }
}
