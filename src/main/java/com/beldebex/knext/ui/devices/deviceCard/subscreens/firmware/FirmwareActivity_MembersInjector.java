/*
 * Sets the activity's presenter field from a Provider, so that FirmwareActivity has its
 * FirmwarePresenter once injection runs in onCreate.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.firmware;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FirmwareActivity_MembersInjector implements MembersInjector<FirmwareActivity> {
  private final Provider<FirmwarePresenter> presenterProvider;

  public FirmwareActivity_MembersInjector(Provider<FirmwarePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FirmwareActivity> create(Provider<FirmwarePresenter> presenterProvider) {
    return new FirmwareActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FirmwareActivity instance) {
    // Only injectMembers has this null guard; the static injectPresenter writes the field without
    // checking.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls get() once per injection.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(FirmwareActivity instance, Provider<FirmwarePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
