/*
 * Gives an L2TP fragment its presenter as a Dagger Lazy. injectMembers wraps the stored provider
 * with DoubleCheck.lazy, and injectDaggerPresenter writes the result into the fragment's
 * daggerPresenter field.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.l2tp;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class L2TPFragment_MembersInjector implements MembersInjector<L2TPFragment> {
  private final Provider<L2TPPresenter> daggerPresenterProvider;

  public L2TPFragment_MembersInjector(Provider<L2TPPresenter> daggerPresenterProvider) {
    this.daggerPresenterProvider = daggerPresenterProvider;
  }

  public static MembersInjector<L2TPFragment> create(
      Provider<L2TPPresenter> daggerPresenterProvider) {
    return new L2TPFragment_MembersInjector(daggerPresenterProvider);
  }

  @Override
  public void injectMembers(L2TPFragment instance) {
    // Each call makes a new Lazy, so each fragment instance builds its own presenter once, on its
    // first get(), rather than at injection time.
    injectDaggerPresenter(instance, DoubleCheck.lazy(daggerPresenterProvider));
  }

  public static void injectDaggerPresenter(L2TPFragment instance,
      Lazy<L2TPPresenter> daggerPresenter) {
    instance.daggerPresenter = daggerPresenter;
  }
}
