/*
 * Injects a FirmwareUpdateAlertBottomSheet with a Lazy presenter: injectMembers wraps the
 * presenter provider in DoubleCheck.lazy and stores it on the sheet. The presenter is then built
 * only on the first get() of that handle and reused after that.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.subscreen.updateAlert;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class FirmwareUpdateAlertBottomSheet_MembersInjector implements MembersInjector<FirmwareUpdateAlertBottomSheet> {
  private final Provider<FirmwareUpdateAlertPresenter> daggerPresenterProvider;

  public FirmwareUpdateAlertBottomSheet_MembersInjector(
      Provider<FirmwareUpdateAlertPresenter> daggerPresenterProvider) {
    this.daggerPresenterProvider = daggerPresenterProvider;
  }

  public static MembersInjector<FirmwareUpdateAlertBottomSheet> create(
      Provider<FirmwareUpdateAlertPresenter> daggerPresenterProvider) {
    return new FirmwareUpdateAlertBottomSheet_MembersInjector(daggerPresenterProvider);
  }

  @Override
  public void injectMembers(FirmwareUpdateAlertBottomSheet instance) {
    injectDaggerPresenter(instance, DoubleCheck.lazy(daggerPresenterProvider));
  }

  public static void injectDaggerPresenter(FirmwareUpdateAlertBottomSheet instance,
      Lazy<FirmwareUpdateAlertPresenter> daggerPresenter) {
    // Replaces any earlier handle, so a sheet injected twice holds a fresh Lazy, and its next
    // get() builds a new presenter.
    instance.daggerPresenter = daggerPresenter;
  }
}
