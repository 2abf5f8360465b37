/*
 * Gives an SSTP fragment its presenter as a Dagger Lazy. injectMembers wraps the stored provider
 * with DoubleCheck.lazy, and injectDaggerPresenter writes it into the fragment's daggerPresenter
 * field.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.sstp;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class SSTPFragment_MembersInjector implements MembersInjector<SSTPFragment> {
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

  /**
   * Assigns the field directly, so daggerPresenter must stay visible from this package. It can
   * also be called on its own to set a chosen Lazy.
   */
  public static void injectDaggerPresenter(SSTPFragment instance,
      Lazy<SSTPPresenter> daggerPresenter) {
    instance.daggerPresenter = daggerPresenter;
  }
}
