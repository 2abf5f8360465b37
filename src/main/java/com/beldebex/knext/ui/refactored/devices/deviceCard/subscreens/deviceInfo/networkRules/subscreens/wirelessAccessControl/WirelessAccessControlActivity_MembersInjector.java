/*
 * Hands a WirelessAccessControlActivity the Provider for its presenter: the constructor or create
 * stores it, and injectMembers copies that same reference into the activity through
 * injectPresenterProvider.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.wirelessAccessControl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WirelessAccessControlActivity_MembersInjector implements MembersInjector<WirelessAccessControlActivity> {
  private final Provider<WirelessAccessControlPresenter> presenterProvider;

  public WirelessAccessControlActivity_MembersInjector(
      Provider<WirelessAccessControlPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WirelessAccessControlActivity> create(
      Provider<WirelessAccessControlPresenter> presenterProvider) {
    return new WirelessAccessControlActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WirelessAccessControlActivity instance) {
    // Injection creates no presenter; each get() the activity later makes on this provider yields
    // whatever the binding supplies, so presenter creation happens on the activity's own schedule.
    injectPresenterProvider(instance, presenterProvider);
  }

  public static void injectPresenterProvider(WirelessAccessControlActivity instance,
      Provider<WirelessAccessControlPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
