/*
 * Sets the presenter field on a proxy fragment. injectMembers wraps the provider in a lazy handle
 * that builds the presenter on first use and reuses it afterwards. The static setter then stores
 * that handle on the fragment.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.proxy;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class ProxyFragment_MembersInjector implements MembersInjector<ProxyFragment> {
  /**
   * Each injectMembers call wraps this provider in a fresh lazy handle, so fragment instances
   * never share a cached presenter.
   */
  private final Provider<ProxyPresenter> daggerPresenterProvider;

  public ProxyFragment_MembersInjector(Provider<ProxyPresenter> daggerPresenterProvider) {
    this.daggerPresenterProvider = daggerPresenterProvider;
  }

  public static MembersInjector<ProxyFragment> create(
      Provider<ProxyPresenter> daggerPresenterProvider) {
    return new ProxyFragment_MembersInjector(daggerPresenterProvider);
  }

  @Override
  public void injectMembers(ProxyFragment instance) {
    injectDaggerPresenter(instance, DoubleCheck.lazy(daggerPresenterProvider));
  }

  public static void injectDaggerPresenter(ProxyFragment instance,
      Lazy<ProxyPresenter> daggerPresenter) {
    // Assigns the field directly, which requires it to be accessible from this package.
    instance.daggerPresenter = daggerPresenter;
  }
}
