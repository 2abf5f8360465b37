/*
 * Sets the presenter field on an SSTP fragment. injectMembers wraps the stored provider in a lazy
 * handle, so the presenter is built only on the first get() and that same instance is returned
 * afterwards. It then passes the handle to the static setter, which can also be called on its own.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.sstp;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class SSTPFragment_MembersInjector implements MembersInjector<SSTPFragment> {
  /**
   * Kept as a plain provider so that each injectMembers call makes a new lazy wrapper, which gives
   * each fragment its own cached presenter.
   */
  private final Provider<SSTPPresenter> daggerPresenterProvider;

  public SSTPFragment_MembersInjector(Provider<SSTPPresenter> daggerPresenterProvider) {
    this.daggerPresenterProvider = daggerPresenterProvider;
  }

  public static MembersInjector<SSTPFragment> create(
      Provider<SSTPPresenter> daggerPresenterProvider) {
    return new SSTPFragment_MembersInjector(daggerPresenterProvider);
  }

  @Override
  public void injectMembers(SSTPFragment instance) {
    injectDaggerPresenter(instance, DoubleCheck.lazy(daggerPresenterProvider));
  }

  public static void injectDaggerPresenter(SSTPFragment instance,
      Lazy<SSTPPresenter> daggerPresenter) {
    // Direct field write, so the fragment's field must stay visible to this package.
    instance.daggerPresenter = daggerPresenter;
  }
}
