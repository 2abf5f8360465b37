/*
 * Gives a WifiSystemActivity its presenter by taking one WifiSystemPresenter from the provider and
 * writing it into the activity's presenter field.
 */
package com.beldebex.knext.ui.refactored.wifiSystem.wifiSystemList;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WifiSystemActivity_MembersInjector implements MembersInjector<WifiSystemActivity> {
  private final Provider<WifiSystemPresenter> presenterProvider;

  public WifiSystemActivity_MembersInjector(Provider<WifiSystemPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WifiSystemActivity> create(
      Provider<WifiSystemPresenter> presenterProvider) {
    return new WifiSystemActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WifiSystemActivity instance) {
    // Eager resolution: the presenter and its five manager dependencies are created when injection
    // runs.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(WifiSystemActivity instance, WifiSystemPresenter presenter) {
    instance.presenter = presenter;
  }
}
