/*
 * Supplies a StatsFragment with its presenter by calling get on the Provider given at
 * construction, once per injectMembers call; the static injectPresenter sets the same field from
 * any provider without the null check.
 */
package com.beldebex.knext.ui.devices.deviceCard;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StatsFragment_MembersInjector implements MembersInjector<StatsFragment> {
  private final Provider<DeviceCardPresenter> presenterProvider;

  public StatsFragment_MembersInjector(Provider<DeviceCardPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<StatsFragment> create(
      Provider<DeviceCardPresenter> presenterProvider) {
    return new StatsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(StatsFragment instance) {
    // A null fragment is rejected before the provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      StatsFragment instance, Provider<DeviceCardPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
