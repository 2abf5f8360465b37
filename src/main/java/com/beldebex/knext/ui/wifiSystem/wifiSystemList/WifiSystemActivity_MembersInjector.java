/*
 * Gives a WifiSystemActivity its presenter. injectMembers fetches one from the provider and
 * assigns it through the static injectPresenter, which can also be called directly with a ready
 * presenter.
 */
package com.beldebex.knext.ui.wifiSystem.wifiSystemList;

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
    // A fresh get() runs per injection, and reuse across activities depends on the provider's
    // scope.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(WifiSystemActivity instance,
      WifiSystemPresenter presenter) {
    instance.presenter = presenter;
  }
}
