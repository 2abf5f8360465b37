/*
 * Gives a NetworkRulesActivity the NetworkRulesPresenter provider itself, assigned to the
 * activity's presenterProvider field, so the activity calls get() when it needs a presenter.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NetworkRulesActivity_MembersInjector implements MembersInjector<NetworkRulesActivity> {
  private final Provider<NetworkRulesPresenter> presenterProvider;

  public NetworkRulesActivity_MembersInjector(Provider<NetworkRulesPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NetworkRulesActivity> create(
      Provider<NetworkRulesPresenter> presenterProvider) {
    return new NetworkRulesActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NetworkRulesActivity instance) {
    // No Lazy wrapper is applied here, so this injector does not cache the results of repeated
    // get() calls.
    injectPresenterProvider(instance, presenterProvider);
  }

  public static void injectPresenterProvider(NetworkRulesActivity instance,
      Provider<NetworkRulesPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
