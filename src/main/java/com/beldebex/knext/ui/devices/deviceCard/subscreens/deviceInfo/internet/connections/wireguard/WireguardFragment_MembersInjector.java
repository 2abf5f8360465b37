/*
 * Gives a WireguardFragment its presenter. injectMembers wraps the presenter provider in
 * DoubleCheck.lazy and stores the resulting Lazy on the fragment's daggerPresenter field. The
 * presenter is therefore not built until the fragment first calls get, and later calls on that
 * same Lazy return the same instance.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.wireguard;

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
    injectDaggerPresenter(instance, DoubleCheck.lazy(daggerPresenterProvider));
  }

  public static void injectDaggerPresenter(WireguardFragment instance,
      Lazy<WireguardPresenter> daggerPresenter) {
    instance.daggerPresenter = daggerPresenter;
  }
}
