/*
 * Gives an InternetSafetyActivity a provider of its presenter rather than a presenter.
 * injectMembers hands the stored provider to injectPresenterProvider, which assigns it to the
 * activity's presenterProvider field, leaving the timing and number of presenter builds to the
 * activity.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafety;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InternetSafetyActivity_MembersInjector implements MembersInjector<InternetSafetyActivity> {
  private final Provider<InternetSafetyPresenter> presenterProvider;

  public InternetSafetyActivity_MembersInjector(
      Provider<InternetSafetyPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<InternetSafetyActivity> create(
      Provider<InternetSafetyPresenter> presenterProvider) {
    return new InternetSafetyActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(InternetSafetyActivity instance) {
    // Nothing is resolved here, so an exception from building the presenter surfaces only when the
    // activity calls get().
    injectPresenterProvider(instance, presenterProvider);
  }

  public static void injectPresenterProvider(InternetSafetyActivity instance,
      Provider<InternetSafetyPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
