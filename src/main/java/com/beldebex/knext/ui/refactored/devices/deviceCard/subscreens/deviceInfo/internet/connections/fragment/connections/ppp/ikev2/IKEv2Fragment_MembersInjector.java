/*
 * Gives an IKEv2Fragment its presenter through dagger's MembersInjector contract. Each
 * injectMembers call wraps the stored IKEv2Presenter provider in a new DoubleCheck lazy and stores
 * it in daggerPresenter. The presenter is built on the first get of that Lazy, not during
 * injection.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.ikev2;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class IKEv2Fragment_MembersInjector implements MembersInjector<IKEv2Fragment> {
  private final Provider<IKEv2Presenter> daggerPresenterProvider;

  public IKEv2Fragment_MembersInjector(Provider<IKEv2Presenter> daggerPresenterProvider) {
    this.daggerPresenterProvider = daggerPresenterProvider;
  }

  public static MembersInjector<IKEv2Fragment> create(
      Provider<IKEv2Presenter> daggerPresenterProvider) {
    return new IKEv2Fragment_MembersInjector(daggerPresenterProvider);
  }

  @Override
  public void injectMembers(IKEv2Fragment instance) {
    // The Lazy memoises the first get, so one injection yields at most one presenter.
    injectDaggerPresenter(instance, DoubleCheck.lazy(daggerPresenterProvider));
  }

  public static void injectDaggerPresenter(IKEv2Fragment instance,
      Lazy<IKEv2Presenter> daggerPresenter) {
    instance.daggerPresenter = daggerPresenter;
  }
}
