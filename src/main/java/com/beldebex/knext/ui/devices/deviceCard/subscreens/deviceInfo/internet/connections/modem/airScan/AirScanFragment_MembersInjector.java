/*
 * Fills the fragment's daggerPresenter field with a lazy handle rather than a ready presenter, so
 * the presenter is built on first use instead of at injection time.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.modem.airScan;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class AirScanFragment_MembersInjector implements MembersInjector<AirScanFragment> {
  private final Provider<AirScanPresenter> daggerPresenterProvider;

  public AirScanFragment_MembersInjector(Provider<AirScanPresenter> daggerPresenterProvider) {
    this.daggerPresenterProvider = daggerPresenterProvider;
  }

  public static MembersInjector<AirScanFragment> create(
      Provider<AirScanPresenter> daggerPresenterProvider) {
    return new AirScanFragment_MembersInjector(daggerPresenterProvider);
  }

  @Override
  public void injectMembers(AirScanFragment instance) {
    // DoubleCheck.lazy wraps the provider so the first get() builds the presenter and later calls
    // return that same instance.
    injectDaggerPresenter(instance, DoubleCheck.lazy(daggerPresenterProvider));
  }

  public static void injectDaggerPresenter(AirScanFragment instance,
      Lazy<AirScanPresenter> daggerPresenter) {
    instance.daggerPresenter = daggerPresenter;
  }
}
