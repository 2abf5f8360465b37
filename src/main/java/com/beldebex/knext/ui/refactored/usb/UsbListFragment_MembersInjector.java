/*
 * Gives a UsbListFragment its presenter without building it yet: injectMembers wraps the presenter
 * provider in a Lazy and stores that Lazy in the fragment's daggerPresenter field, so the
 * presenter is only created when the fragment first asks for it.
 */
package com.beldebex.knext.ui.refactored.usb;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class UsbListFragment_MembersInjector implements MembersInjector<UsbListFragment> {
  private final Provider<UsbListPresenter> daggerPresenterProvider;

  public UsbListFragment_MembersInjector(Provider<UsbListPresenter> daggerPresenterProvider) {
    this.daggerPresenterProvider = daggerPresenterProvider;
  }

  public static MembersInjector<UsbListFragment> create(
      Provider<UsbListPresenter> daggerPresenterProvider) {
    return new UsbListFragment_MembersInjector(daggerPresenterProvider);
  }

  @Override
  public void injectMembers(UsbListFragment instance) {
    // DoubleCheck.lazy makes a new Lazy on every injection. It calls the provider on its first
    // get() and then keeps returning that same presenter, so each fragment instance holds exactly
    // one presenter of its own.
    injectDaggerPresenter(instance, DoubleCheck.lazy(daggerPresenterProvider));
  }

  public static void injectDaggerPresenter(UsbListFragment instance,
      Lazy<UsbListPresenter> daggerPresenter) {
    // The field is written directly, so it has to stay visible from this package.
    instance.daggerPresenter = daggerPresenter;
  }
}
