/*
 * Gives a FirmwareActivity the FirmwarePresenter provider itself, stored on its presenterProvider
 * field. Unlike a Lazy, nothing is cached here, so every get the activity makes goes straight to
 * the provider. The activity decides when and how often a presenter is obtained.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware;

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
    instance.presenterProvider = presenterProvider;
  }
}
