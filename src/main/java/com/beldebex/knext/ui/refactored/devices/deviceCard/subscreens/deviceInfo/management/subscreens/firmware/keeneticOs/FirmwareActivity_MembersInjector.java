/*
 * Gives a FirmwareActivity that already exists the provider for its presenter through
 * injectMembers, so a presenter is only built when the activity itself calls get() on that
 * provider.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.keeneticOs;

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
    injectPresenterProvider(instance, presenterProvider);
  }

  public static void injectPresenterProvider(FirmwareActivity instance,
      Provider<FirmwarePresenter> presenterProvider) {
    // Writes the field directly, so the activity field must not be private; injecting a second
    // time overwrites the earlier provider.
    instance.presenterProvider = presenterProvider;
  }
}
