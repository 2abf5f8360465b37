/*
 * Produces StatisticPresenter objects wired with statistics, networks, family profiles, connected
 * devices and string managers. get() draws one value from each of the five providers and forwards
 * them to newInstance, which calls the constructor. Because no result is kept, two calls to get()
 * construct two presenters. create mirrors the constructor as a static entry point.
 */
package com.beldebex.knext.ui.refactored.stat;

import com.beldebex.knext.managers.AndroidStringManager;
import com.beldebex.knext.managers.StatisticManager;
import com.beldebex.knext.managers.account.ConnectedDevicesManager;
import com.beldebex.knext.managers.account.FamilyProfilesManager;
import com.beldebex.knext.managers.account.NetworksManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StatisticPresenter_Factory implements Factory<StatisticPresenter> {
  private final Provider<StatisticManager> statisticManagerProvider;

  private final Provider<NetworksManager> networksManagerProvider;

  private final Provider<FamilyProfilesManager> familyProfilesManagerProvider;

  private final Provider<ConnectedDevicesManager> connectedDevicesManagerProvider;

  /**
   * Supplies the presenter's AndroidStringManager; the field takes its name from the constructor
   * parameter rather than from the type.
   */
  private final Provider<AndroidStringManager> stringManagerProvider;

  public StatisticPresenter_Factory(Provider<StatisticManager> statisticManagerProvider,
      Provider<NetworksManager> networksManagerProvider,
      Provider<FamilyProfilesManager> familyProfilesManagerProvider,
      Provider<ConnectedDevicesManager> connectedDevicesManagerProvider,
      Provider<AndroidStringManager> stringManagerProvider) {
    this.statisticManagerProvider = statisticManagerProvider;
    this.networksManagerProvider = networksManagerProvider;
    this.familyProfilesManagerProvider = familyProfilesManagerProvider;
    this.connectedDevicesManagerProvider = connectedDevicesManagerProvider;
    this.stringManagerProvider = stringManagerProvider;
  }

  @Override
  public StatisticPresenter get() {
    // Provider calls happen on every get(), so a dependency that is costly to create is requested
    // again each time unless its own binding caches it.
    return newInstance(statisticManagerProvider.get(), networksManagerProvider.get(), familyProfilesManagerProvider.get(), connectedDevicesManagerProvider.get(), stringManagerProvider.get());
  }

  public static StatisticPresenter_Factory create(
      Provider<StatisticManager> statisticManagerProvider,
      Provider<NetworksManager> networksManagerProvider,
      Provider<FamilyProfilesManager> familyProfilesManagerProvider,
      Provider<ConnectedDevicesManager> connectedDevicesManagerProvider,
      Provider<AndroidStringManager> stringManagerProvider) {
    return new StatisticPresenter_Factory(statisticManagerProvider, networksManagerProvider, familyProfilesManagerProvider, connectedDevicesManagerProvider, stringManagerProvider);
  }

  /**
   * Constructs the presenter directly from already-resolved values, bypassing all providers.
   */
  public static StatisticPresenter newInstance(StatisticManager statisticManager,
      NetworksManager networksManager, FamilyProfilesManager familyProfilesManager,
      ConnectedDevicesManager connectedDevicesManager, AndroidStringManager stringManager) {
    return new StatisticPresenter(statisticManager, networksManager, familyProfilesManager, connectedDevicesManager, stringManager);
  }
}
