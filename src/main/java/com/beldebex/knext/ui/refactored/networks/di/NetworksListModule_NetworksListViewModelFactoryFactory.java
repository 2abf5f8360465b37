/*
 * Assembles a NetworksListViewModelFactory from ten collaborators: events, networks, device,
 * regions and Mws managers, an Android permissions manager, storage, the networks list router,
 * remote config and Rx schedulers. get reads every provider once, in the order of the module
 * method's parameters, and passes the results with the module to the static
 * networksListViewModelFactory helper, which calls the module and rejects a null result. The
 * constructor and create only store the module and providers; nothing is fetched until get runs.
 */
package com.beldebex.knext.ui.refactored.networks.di;

import com.beldebex.knext.helpers.ktExtensions.rx.RxSchedulers;
import com.beldebex.knext.infrastructure.storage.IStorage;
import com.beldebex.knext.managers.AndroidPermissionsManager;
import com.beldebex.knext.managers.DeviceManager;
import com.beldebex.knext.managers.EventsManager;
import com.beldebex.knext.managers.MwsManager;
import com.beldebex.knext.managers.account.NetworksManager;
import com.beldebex.knext.managers.account.RegionsManager;
import com.beldebex.knext.multipleFlavor.AppRemoteConfig;
import com.beldebex.knext.ui.refactored.networks.presentation.NetworksListViewModelFactory;
import com.beldebex.knext.ui.refactored.networks.router.NetworksListRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworksListModule_NetworksListViewModelFactoryFactory implements Factory<NetworksListViewModelFactory> {
  /**
   * The module holds the real construction logic and is shared by every get call on this instance.
   */
  private final NetworksListModule module;

  /**
   * One provider per module-method parameter follows; each is kept for the life of this object and
   * read once per get.
   */
  private final Provider<EventsManager> eventsManagerProvider;

  private final Provider<NetworksManager> networksManagerProvider;

  private final Provider<DeviceManager> deviceManagerProvider;

  private final Provider<RegionsManager> regionsManagerProvider;

  private final Provider<MwsManager> mwsManagerProvider;

  private final Provider<AndroidPermissionsManager> androidPermissionsManagerProvider;

  private final Provider<IStorage> storageProvider;

  private final Provider<NetworksListRouter> routerProvider;

  private final Provider<AppRemoteConfig> remoteConfigManagerProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  /**
   * Each argument is stored without checks, so a null provider fails only later, when get calls
   * it.
   */
  public NetworksListModule_NetworksListViewModelFactoryFactory(NetworksListModule module,
      Provider<EventsManager> eventsManagerProvider,
      Provider<NetworksManager> networksManagerProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<RegionsManager> regionsManagerProvider, Provider<MwsManager> mwsManagerProvider,
      Provider<AndroidPermissionsManager> androidPermissionsManagerProvider,
      Provider<IStorage> storageProvider, Provider<NetworksListRouter> routerProvider,
      Provider<AppRemoteConfig> remoteConfigManagerProvider,
      Provider<RxSchedulers> schedulersProvider) {
    this.module = module;
    this.eventsManagerProvider = eventsManagerProvider;
    this.networksManagerProvider = networksManagerProvider;
    this.deviceManagerProvider = deviceManagerProvider;
    this.regionsManagerProvider = regionsManagerProvider;
    this.mwsManagerProvider = mwsManagerProvider;
    this.androidPermissionsManagerProvider = androidPermissionsManagerProvider;
    this.storageProvider = storageProvider;
    this.routerProvider = routerProvider;
    this.remoteConfigManagerProvider = remoteConfigManagerProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public NetworksListViewModelFactory get() {
    // Providers are read left to right, so an exception from one leaves the later ones unread;
    // since all ten types differ, a misordered argument fails to compile rather than mixing up
    // dependencies.
    return networksListViewModelFactory(module, eventsManagerProvider.get(), networksManagerProvider.get(), deviceManagerProvider.get(), regionsManagerProvider.get(), mwsManagerProvider.get(), androidPermissionsManagerProvider.get(), storageProvider.get(), routerProvider.get(), remoteConfigManagerProvider.get(), schedulersProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, taking the same eleven arguments in the same
   * order.
   */
  public static NetworksListModule_NetworksListViewModelFactoryFactory create(NetworksListModule module,
      Provider<EventsManager> eventsManagerProvider,
      Provider<NetworksManager> networksManagerProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<RegionsManager> regionsManagerProvider, Provider<MwsManager> mwsManagerProvider,
      Provider<AndroidPermissionsManager> androidPermissionsManagerProvider,
      Provider<IStorage> storageProvider, Provider<NetworksListRouter> routerProvider,
      Provider<AppRemoteConfig> remoteConfigManagerProvider,
      Provider<RxSchedulers> schedulersProvider) {
    return new NetworksListModule_NetworksListViewModelFactoryFactory(module, eventsManagerProvider, networksManagerProvider, deviceManagerProvider, regionsManagerProvider, mwsManagerProvider, androidPermissionsManagerProvider, storageProvider, routerProvider, remoteConfigManagerProvider, schedulersProvider);
  }

  /**
   * A caller holding ready instances can build the factory directly through this helper and still
   * get the null check.
   */
  public static NetworksListViewModelFactory networksListViewModelFactory(
      NetworksListModule module, EventsManager eventsManager, NetworksManager networksManager,
      DeviceManager deviceManager, RegionsManager regionsManager, MwsManager mwsManager,
      AndroidPermissionsManager androidPermissionsManager, IStorage storage,
      NetworksListRouter router, AppRemoteConfig remoteConfigManager, RxSchedulers schedulers) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException, so the
    // returned factory is never null.
    return Preconditions.checkNotNullFromProvides(module.networksListViewModelFactory(eventsManager, networksManager, deviceManager, regionsManager, mwsManager, androidPermissionsManager, storage, router, remoteConfigManager, schedulers));
  }
}
