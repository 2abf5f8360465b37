/*
 * Hands a FirmwareActivity the FirmwarePresenter provider itself rather than a presenter instance.
 * injectMembers passes the held provider straight to injectPresenterProvider, which stores it in
 * the activity's presenterProvider field. The activity decides when to call get on it, and it may
 * obtain a presenter each time it does.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.keeneticOs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FirmwareActivity_MembersInjector implements MembersInjector<FirmwareActivity> {
  private final Provider<FirmwarePresenter> presenterProvider;

  public FirmwareActivity_MembersInjector(Provider<FirmwarePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FirmwareActivity> create(
      Provider<FirmwarePresenter> presenterProvider) {
    return new FirmwareActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FirmwareActivity instance) {
    // get is never called here, so injection itself builds no presenter.
    injectPresenterProvider(instance, presenterProvider);
  }

  public static void injectPresenterProvider(FirmwareActivity instance,
      Provider<FirmwarePresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
