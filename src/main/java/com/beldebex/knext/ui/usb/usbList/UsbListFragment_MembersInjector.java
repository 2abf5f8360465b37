/*
 * Injects a UsbListFragment's presenter as a Lazy rather than as an instance, so the
 * UsbListPresenter is not built until the fragment first asks for it. create stores the provider,
 * and injectMembers wraps it and passes it to injectDaggerPresenter, which only assigns the field.
 */
package com.beldebex.knext.ui.usb.usbList;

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
    // DoubleCheck.lazy memoizes the value: the first get() calls the provider once, and later
    // calls return that same presenter. Each injectMembers call makes a new Lazy.
    injectDaggerPresenter(instance, DoubleCheck.lazy(daggerPresenterProvider));
  }

  public static void injectDaggerPresenter(UsbListFragment instance,
      Lazy<UsbListPresenter> daggerPresenter) {
    instance.daggerPresenter = daggerPresenter;
  }
}
