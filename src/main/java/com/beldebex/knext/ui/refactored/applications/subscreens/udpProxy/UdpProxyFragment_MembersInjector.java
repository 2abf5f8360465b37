/*
 * Gives UdpProxyFragment a Lazy handle to its presenter instead of the presenter itself, so
 * nothing is built until the fragment first asks. injectMembers wraps the stored provider with
 * DoubleCheck.lazy and assigns the result to the fragment's daggerPresenter field.
 */
package com.beldebex.knext.ui.refactored.applications.subscreens.udpProxy;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class UdpProxyFragment_MembersInjector implements MembersInjector<UdpProxyFragment> {
  private final Provider<UdpProxyPresenter> daggerPresenterProvider;

  public UdpProxyFragment_MembersInjector(Provider<UdpProxyPresenter> daggerPresenterProvider) {
    this.daggerPresenterProvider = daggerPresenterProvider;
  }

  public static MembersInjector<UdpProxyFragment> create(
      Provider<UdpProxyPresenter> daggerPresenterProvider) {
    return new UdpProxyFragment_MembersInjector(daggerPresenterProvider);
  }

  @Override
  public void injectMembers(UdpProxyFragment instance) {
    // A new Lazy wrapper is made on each injection; within one wrapper the first get() calls the
    // provider and later calls return that cached presenter.
    injectDaggerPresenter(instance, DoubleCheck.lazy(daggerPresenterProvider));
  }

  public static void injectDaggerPresenter(UdpProxyFragment instance,
      Lazy<UdpProxyPresenter> daggerPresenter) {
    // Direct field assignment requires daggerPresenter to stay visible to this package.
    instance.daggerPresenter = daggerPresenter;
  }
}
