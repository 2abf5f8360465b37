/*
 * Gives a FireWallActivity its presenter eagerly. injectMembers asks the stored provider for a
 * presenter at once, and injectPresenter assigns it to the activity's presenter field.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.firewall;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FireWallActivity_MembersInjector implements MembersInjector<FireWallActivity> {
  private final Provider<FireWallPresenter> presenterProvider;

  public FireWallActivity_MembersInjector(Provider<FireWallPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FireWallActivity> create(
      Provider<FireWallPresenter> presenterProvider) {
    return new FireWallActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FireWallActivity instance) {
    // The provider is called during injection, not on first use, so the field holds whatever the
    // provider returns at this moment.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(FireWallActivity instance, FireWallPresenter presenter) {
    instance.presenter = presenter;
  }
}
