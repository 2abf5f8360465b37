/*
 * Fills InternetSafetyActivity's presenter field from a Provider. injectMembers rejects a null
 * activity with a NullPointerException and then assigns presenterProvider.get(). The static
 * injectPresenter does the same assignment without the null check. Each call asks the provider
 * again, so whether activities share a presenter depends on that provider.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.internetSafety;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InternetSafetyActivity_MembersInjector
    implements MembersInjector<InternetSafetyActivity> {
  private final Provider<InternetSafetyPresenter> presenterProvider;

  public InternetSafetyActivity_MembersInjector(Provider<InternetSafetyPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<InternetSafetyActivity> create(Provider<InternetSafetyPresenter> presenterProvider) {
    return new InternetSafetyActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(InternetSafetyActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      InternetSafetyActivity instance, Provider<InternetSafetyPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
