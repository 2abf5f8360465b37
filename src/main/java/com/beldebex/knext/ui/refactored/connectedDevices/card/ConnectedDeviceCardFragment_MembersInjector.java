/*
 * Fills a ConnectedDeviceCardFragment's daggerPresenter field with a Lazy over the presenter
 * provider, so the presenter is built only when the fragment first asks for it and is reused after
 * that.
 */
package com.beldebex.knext.ui.refactored.connectedDevices.card;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class ConnectedDeviceCardFragment_MembersInjector implements MembersInjector<ConnectedDeviceCardFragment> {
  private final Provider<ConnectedDeviceCardPresenter> daggerPresenterProvider;

  public ConnectedDeviceCardFragment_MembersInjector(
      Provider<ConnectedDeviceCardPresenter> daggerPresenterProvider) {
    this.daggerPresenterProvider = daggerPresenterProvider;
  }

  public static MembersInjector<ConnectedDeviceCardFragment> create(
      Provider<ConnectedDeviceCardPresenter> daggerPresenterProvider) {
    return new ConnectedDeviceCardFragment_MembersInjector(daggerPresenterProvider);
  }

  @Override
  public void injectMembers(ConnectedDeviceCardFragment instance) {
    // DoubleCheck.lazy makes the first get() call the provider and caches the result. A fresh Lazy
    // is made on each injectMembers call, so each fragment instance gets its own presenter.
    injectDaggerPresenter(instance, DoubleCheck.lazy(daggerPresenterProvider));
  }

  public static void injectDaggerPresenter(ConnectedDeviceCardFragment instance,
      Lazy<ConnectedDeviceCardPresenter> daggerPresenter) {
    // The field is assigned directly, so daggerPresenter cannot be private.
    instance.daggerPresenter = daggerPresenter;
  }
}
