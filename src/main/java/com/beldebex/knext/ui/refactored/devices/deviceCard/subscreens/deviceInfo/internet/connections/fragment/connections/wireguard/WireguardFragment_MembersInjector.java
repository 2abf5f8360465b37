/*
 * Sets the presenter field on a WireGuard fragment. injectMembers wraps the provider so the
 * presenter is created on the first get() and the same instance is returned after that. It then
 * passes this handle to the static setter.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.wireguard;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class WireguardFragment_MembersInjector implements MembersInjector<WireguardFragment> {
  /**
   * Wrapped anew on every injectMembers call, so each fragment holds its own lazily created
   * presenter rather than sharing one.
   */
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
    injectDaggerPresenter(instance, DoubleCheck.lazy(daggerPresenterProvider));
  }

  public static void injectDaggerPresenter(WireguardFragment instance,
      Lazy<WireguardPresenter> daggerPresenter) {
    // The fragment's field is written directly, so it must stay visible to this package.
    instance.daggerPresenter = daggerPresenter;
  }
}
