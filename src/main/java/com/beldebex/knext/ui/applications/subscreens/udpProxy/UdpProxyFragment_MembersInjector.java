/*
 * Gives a UdpProxyFragment its presenter through Dagger members injection: injectMembers wraps the
 * stored presenter provider in a lazy holder, and injectDaggerPresenter writes that holder into
 * the fragment's daggerPresenter field.
 */
package com.beldebex.knext.ui.applications.subscreens.udpProxy;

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
    // The presenter is not built during injection; the first get() on the lazy holder builds it,
    // and every later get() returns that same instance.
    injectDaggerPresenter(instance, DoubleCheck.lazy(daggerPresenterProvider));
  }

  public static void injectDaggerPresenter(UdpProxyFragment instance,
      Lazy<UdpProxyPresenter> daggerPresenter) {
    instance.daggerPresenter = daggerPresenter;
  }
}
