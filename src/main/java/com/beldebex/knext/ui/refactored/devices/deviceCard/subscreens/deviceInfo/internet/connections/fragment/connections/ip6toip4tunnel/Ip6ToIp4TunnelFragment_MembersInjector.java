/*
 * Gives an Ip6ToIp4TunnelFragment its presenter through dagger's MembersInjector contract. The
 * injector holds one presenter provider, and each injectMembers call wraps it in a new DoubleCheck
 * lazy and stores that in the fragment's daggerPresenter field, so no presenter is built during
 * injection.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ip6toip4tunnel;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class Ip6ToIp4TunnelFragment_MembersInjector implements MembersInjector<Ip6ToIp4TunnelFragment> {
  private final Provider<Ip6ToIp4TunnelPresenter> daggerPresenterProvider;

  public Ip6ToIp4TunnelFragment_MembersInjector(
      Provider<Ip6ToIp4TunnelPresenter> daggerPresenterProvider) {
    this.daggerPresenterProvider = daggerPresenterProvider;
  }

  public static MembersInjector<Ip6ToIp4TunnelFragment> create(
      Provider<Ip6ToIp4TunnelPresenter> daggerPresenterProvider) {
    return new Ip6ToIp4TunnelFragment_MembersInjector(daggerPresenterProvider);
  }

  @Override
  public void injectMembers(Ip6ToIp4TunnelFragment instance) {
    // The first get on this Lazy builds the presenter and later gets return that same object, so
    // one injection yields at most one presenter.
    injectDaggerPresenter(instance, DoubleCheck.lazy(daggerPresenterProvider));
  }

  public static void injectDaggerPresenter(Ip6ToIp4TunnelFragment instance,
      Lazy<Ip6ToIp4TunnelPresenter> daggerPresenter) {
    // Assigns the field directly, so daggerPresenter must be visible from this package.
    instance.daggerPresenter = daggerPresenter;
  }
}
