/*
 * Builds StatisticPresenter objects for Dagger from six dependencies: four account and statistic
 * managers, a string manager and an Android Context. The constructor, or create, stores one
 * provider per dependency. get() resolves all six and passes them to newInstance, which calls the
 * presenter's constructor. Callers that already hold the dependencies can use newInstance directly
 * and skip the providers.
 */
package com.beldebex.knext.ui.stat;

import android.content.Context;

import com.beldebex.knext.managers.AndroidStringManager;
import com.beldebex.knext.managers.StatisticManager;
import com.beldebex.knext.managers.account.ConnectedDevicesManager;
import com.beldebex.knext.managers.account.FamilyProfilesManager;
import com.beldebex.knext.managers.account.NetworksManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StatisticPresenter_Factory implements Factory<StatisticPresenter> {
  /**
   * One provider per presenter constructor argument. None is resolved until get() runs.
   */
  private final Provider<StatisticManager> statisticManagerProvider;

  private final Provider<NetworksManager> networksManagerProvider;

  private final Provider<FamilyProfilesManager> familyProfilesManagerProvider;

  private final Provider<ConnectedDevicesManager> connectedDevicesManagerProvider;

  private final Provider<AndroidStringManager> stringManagerProvider;

  private final Provider<Context> contextProvider;

  public StatisticPresenter_Factory(Provider<StatisticManager> statisticManagerProvider,
      Provider<NetworksManager> networksManagerProvider,
      Provider<FamilyProfilesManager> familyProfilesManagerProvider,
      Provider<ConnectedDevicesManager> connectedDevicesManagerProvider,
      Provider<AndroidStringManager> stringManagerProvider, Provider<Context> contextProvider) {
    this.statisticManagerProvider = statisticManagerProvider;
    this.networksManagerProvider = networksManagerProvider;
    this.familyProfilesManagerProvider = familyProfilesManagerProvider;
    this.connectedDevicesManagerProvider = connectedDevicesManagerProvider;
    this.stringManagerProvider = stringManagerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public StatisticPresenter get() {
    // Each get() queries all six providers, in argument order, and builds a new presenter, so no
    // instance is kept here. The results are passed by position and must stay in the
    // StatisticPresenter constructor's parameter order.
    return newInstance(statisticManagerProvider.get(), networksManagerProvider.get(), familyProfilesManagerProvider.get(), connectedDevicesManagerProvider.get(), stringManagerProvider.get(), contextProvider.get());
  }

  /**
   * Static equivalent of the constructor; it keeps the same provider order.
   */
  public static StatisticPresenter_Factory create(Provider<StatisticManager> statisticManagerProvider,
      Provider<NetworksManager> networksManagerProvider,
      Provider<FamilyProfilesManager> familyProfilesManagerProvider,
      Provider<ConnectedDevicesManager> connectedDevicesManagerProvider,
      Provider<AndroidStringManager> stringManagerProvider, Provider<Context> contextProvider) {
    return new StatisticPresenter_Factory(statisticManagerProvider, networksManagerProvider, familyProfilesManagerProvider, connectedDevicesManagerProvider, stringManagerProvider, contextProvider);
  }

  /**
   * Takes already-resolved dependencies and forwards them unchanged, in the same order, to the
   * constructor.
   */
  public static StatisticPresenter newInstance(StatisticManager statisticManager,
      NetworksManager networksManager, FamilyProfilesManager familyProfilesManager,
      ConnectedDevicesManager connectedDevicesManager, AndroidStringManager stringManager,
      Context context) {
    return new StatisticPresenter(statisticManager, networksManager, familyProfilesManager, connectedDevicesManager, stringManager, context);
  }
}
