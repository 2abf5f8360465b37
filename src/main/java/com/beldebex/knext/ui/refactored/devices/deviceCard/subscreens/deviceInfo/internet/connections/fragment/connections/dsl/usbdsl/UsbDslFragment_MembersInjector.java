/*
 * Injects UsbDslFragment by writing a lazy UsbDslPresenter handle into its daggerPresenter field;
 * the presenter is created from the held provider only on the first read of that handle.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.dsl.usbdsl;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class UsbDslFragment_MembersInjector implements MembersInjector<UsbDslFragment> {
  private final Provider<UsbDslPresenter> daggerPresenterProvider;

  public UsbDslFragment_MembersInjector(Provider<UsbDslPresenter> daggerPresenterProvider) {
    this.daggerPresenterProvider = daggerPresenterProvider;
  }

  public static MembersInjector<UsbDslFragment> create(
      Provider<UsbDslPresenter> daggerPresenterProvider) {
    return new UsbDslFragment_MembersInjector(daggerPresenterProvider);
  }

  @Override
  public void injectMembers(UsbDslFragment instance) {
    // The DoubleCheck wrapper allows at most one provider call per handle, and later get() calls
    // return the cached presenter.
    injectDaggerPresenter(instance, DoubleCheck.lazy(daggerPresenterProvider));
  }

  public static void injectDaggerPresenter(UsbDslFragment instance,
      Lazy<UsbDslPresenter> daggerPresenter) {
    instance.daggerPresenter = daggerPresenter;
  }
}
