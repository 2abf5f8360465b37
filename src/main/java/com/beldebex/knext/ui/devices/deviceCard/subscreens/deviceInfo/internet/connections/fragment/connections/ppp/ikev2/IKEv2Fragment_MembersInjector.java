/*
 * Sets an IKEv2Fragment's daggerPresenter field to a Lazy wrapper, so the IKEv2Presenter and its
 * dependencies are only created when the fragment first calls get().
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.ikev2;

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
    // DoubleCheck.lazy returns a fresh Lazy for this fragment that calls the provider at most once
    // and caches the result, so later get() calls return the same presenter.
    injectDaggerPresenter(instance, DoubleCheck.lazy(daggerPresenterProvider));
  }

  public static void injectDaggerPresenter(
      IKEv2Fragment instance, Lazy<IKEv2Presenter> daggerPresenter) {
    instance.daggerPresenter = daggerPresenter;
  }
}
