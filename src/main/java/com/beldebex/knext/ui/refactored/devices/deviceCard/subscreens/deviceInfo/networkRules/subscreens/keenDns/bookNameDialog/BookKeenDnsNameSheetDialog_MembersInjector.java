/*
 * Sets a BookKeenDnsNameSheetDialog's daggerPresenter field to a lazy handle over the
 * BookKeenDnsNamePresenter provider, so the dialog builds its presenter on first use rather than
 * at injection time.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.keenDns.bookNameDialog;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class BookKeenDnsNameSheetDialog_MembersInjector implements MembersInjector<BookKeenDnsNameSheetDialog> {
  private final Provider<BookKeenDnsNamePresenter> daggerPresenterProvider;

  public BookKeenDnsNameSheetDialog_MembersInjector(
      Provider<BookKeenDnsNamePresenter> daggerPresenterProvider) {
    this.daggerPresenterProvider = daggerPresenterProvider;
  }

  public static MembersInjector<BookKeenDnsNameSheetDialog> create(
      Provider<BookKeenDnsNamePresenter> daggerPresenterProvider) {
    return new BookKeenDnsNameSheetDialog_MembersInjector(daggerPresenterProvider);
  }

  @Override
  public void injectMembers(BookKeenDnsNameSheetDialog instance) {
    // Each injectMembers call wraps the provider in a fresh DoubleCheck. Injecting the same dialog
    // twice therefore replaces the field with a new handle whose cache is separate from the
    // previous one.
    injectDaggerPresenter(instance, DoubleCheck.lazy(daggerPresenterProvider));
  }

  public static void injectDaggerPresenter(BookKeenDnsNameSheetDialog instance,
      Lazy<BookKeenDnsNamePresenter> daggerPresenter) {
    // A direct field write, so daggerPresenter must not be private in the dialog class.
    instance.daggerPresenter = daggerPresenter;
  }
}
