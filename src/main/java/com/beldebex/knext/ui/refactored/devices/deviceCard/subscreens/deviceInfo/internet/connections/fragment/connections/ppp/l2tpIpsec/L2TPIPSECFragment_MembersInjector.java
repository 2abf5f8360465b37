/*
 * Injects an L2TPIPSECFragment's presenter as a lazy handle rather than a built object.
 * injectMembers wraps the provider with DoubleCheck.lazy and hands the result to
 * injectDaggerPresenter. The handle creates the presenter on its first get() and then returns that
 * same instance.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.l2tpIpsec;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class L2TPIPSECFragment_MembersInjector implements MembersInjector<L2TPIPSECFragment> {
  private final Provider<L2TPIPSECPresenter> daggerPresenterProvider;

  public L2TPIPSECFragment_MembersInjector(Provider<L2TPIPSECPresenter> daggerPresenterProvider) {
    this.daggerPresenterProvider = daggerPresenterProvider;
  }

  public static MembersInjector<L2TPIPSECFragment> create(
      Provider<L2TPIPSECPresenter> daggerPresenterProvider) {
    return new L2TPIPSECFragment_MembersInjector(daggerPresenterProvider);
  }

  @Override
  public void injectMembers(L2TPIPSECFragment instance) {
    injectDaggerPresenter(instance, DoubleCheck.lazy(daggerPresenterProvider));
  }

  public static void injectDaggerPresenter(L2TPIPSECFragment instance,
      Lazy<L2TPIPSECPresenter> daggerPresenter) {
    // Plain assignment into the fragment's field, which overwrites any earlier handle. The field
    // has to be reachable from this package.
    instance.daggerPresenter = daggerPresenter;
  }
}
