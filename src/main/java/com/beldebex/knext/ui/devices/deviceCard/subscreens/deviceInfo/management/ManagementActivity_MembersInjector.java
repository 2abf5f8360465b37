/*
 * Gives a ManagementActivity its presenter. injectMembers asks the held provider for one
 * ManagementPresenter and passes it to injectPresenter, which writes it into the activity's
 * presenter field; a caller that already holds a presenter can call that static helper directly.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ManagementActivity_MembersInjector implements MembersInjector<ManagementActivity> {
  private final Provider<ManagementPresenter> presenterProvider;

  public ManagementActivity_MembersInjector(Provider<ManagementPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ManagementActivity> create(
      Provider<ManagementPresenter> presenterProvider) {
    return new ManagementActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ManagementActivity instance) {
    // Each injection calls the provider anew, so the provider's scope decides whether the activity
    // receives a shared presenter or a fresh one.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ManagementActivity instance, ManagementPresenter presenter) {
    instance.presenter = presenter;
  }
}
