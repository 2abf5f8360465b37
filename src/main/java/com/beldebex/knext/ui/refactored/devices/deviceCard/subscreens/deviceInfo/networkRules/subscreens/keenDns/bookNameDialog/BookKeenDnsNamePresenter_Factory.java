/*
 * Supplies BookKeenDnsNamePresenter built from a string manager and a KeenDnsManager. get reads
 * both providers on every call and delegates to newInstance, so each request returns a new
 * presenter. Whether the two managers are shared across presenters depends on how their providers
 * are scoped.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.keenDns.bookNameDialog;

import com.beldebex.knext.managers.AndroidStringManager;
import com.beldebex.knext.managers.KeenDnsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookKeenDnsNamePresenter_Factory implements Factory<BookKeenDnsNamePresenter> {
  private final Provider<AndroidStringManager> stringManagerProvider;

  private final Provider<KeenDnsManager> keenDnsManagerProvider;

  public BookKeenDnsNamePresenter_Factory(Provider<AndroidStringManager> stringManagerProvider,
      Provider<KeenDnsManager> keenDnsManagerProvider) {
    this.stringManagerProvider = stringManagerProvider;
    this.keenDnsManagerProvider = keenDnsManagerProvider;
  }

  @Override
  public BookKeenDnsNamePresenter get() {
    // The string manager is resolved before the KeenDnsManager, matching newInstance's parameter
    // order.
    return newInstance(stringManagerProvider.get(), keenDnsManagerProvider.get());
  }

  public static BookKeenDnsNamePresenter_Factory create(
      Provider<AndroidStringManager> stringManagerProvider,
      Provider<KeenDnsManager> keenDnsManagerProvider) {
    return new BookKeenDnsNamePresenter_Factory(stringManagerProvider, keenDnsManagerProvider);
  }

  /**
   * Used by callers that already have both managers, with no provider lookup.
   */
  public static BookKeenDnsNamePresenter newInstance(AndroidStringManager stringManager,
      KeenDnsManager keenDnsManager) {
    return new BookKeenDnsNamePresenter(stringManager, keenDnsManager);
  }
}
