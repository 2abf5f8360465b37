/*
 * Gives an L2TP/IPsec fragment its presenter as a Dagger Lazy. injectMembers wraps the stored
 * provider with DoubleCheck.lazy and passes it to injectDaggerPresenter, which assigns the
 * fragment's daggerPresenter field.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.l2tpIpsec;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class L2TPIPSECFragment_MembersInjector implements MembersInjector<L2TPIPSECFragment> {
  private final Provider<L2TPIPSECPresenter> daggerPresenterProvider;

  public L2TPIPSECFragment_MembersInjector(
      Provider<L2TPIPSECPresenter> daggerPresenterProvider) {
    this.daggerPresenterProvider = daggerPresenterProvider;
  }

  public static MembersInjector<L2TPIPSECFragment> create(
      Provider<L2TPIPSECPresenter> daggerPresenterProvider) {
    return new L2TPIPSECFragment_MembersInjector(daggerPresenterProvider);
  }

  @Override
  public void injectMembers(L2TPIPSECFragment instance) {
    // A fresh Lazy per call means each fragment instance gets its own presenter, built only when
    // that fragment first calls get().
    injectDaggerPresenter(instance, DoubleCheck.lazy(daggerPresenterProvider));
  }

  public static void injectDaggerPresenter(L2TPIPSECFragment instance,
      Lazy<L2TPIPSECPresenter> daggerPresenter) {
    instance.daggerPresenter = daggerPresenter;
  }
}
