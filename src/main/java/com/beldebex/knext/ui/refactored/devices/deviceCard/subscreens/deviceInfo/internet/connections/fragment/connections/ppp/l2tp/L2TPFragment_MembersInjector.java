/*
 * Gives an L2TPFragment its presenter as a lazy handle. injectMembers wraps the stored provider in
 * DoubleCheck.lazy and passes it to injectDaggerPresenter, which writes it into the fragment. No
 * presenter is built at injection time: the first get() on the handle builds one, and later calls
 * reuse it.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.l2tp;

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
    injectDaggerPresenter(instance, DoubleCheck.lazy(daggerPresenterProvider));
  }

  public static void injectDaggerPresenter(L2TPFragment instance, Lazy<L2TPPresenter> daggerPresenter) {
    // This is a direct field write, so daggerPresenter must not be private and must be visible
    // from this package. Any handle already on the fragment is replaced.
    instance.daggerPresenter = daggerPresenter;
  }
}
