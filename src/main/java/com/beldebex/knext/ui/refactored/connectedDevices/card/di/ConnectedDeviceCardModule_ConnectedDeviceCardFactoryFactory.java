/*
 * Produces a DashboardViewModelFactory by handing thirty dependencies to the
 * connectedDeviceCardFactory method of a ConnectedDeviceCardModule. create stores the module and
 * the thirty javax.inject Providers. Each get call reads every provider in turn and passes the
 * values to the static connectedDeviceCardFactory, which calls the module method and rejects a
 * null result. Only position matches providers to module parameters, so the fields, constructor,
 * create, get and the static method share one order, with Context first and the system-control
 * manager last. The class keeps no state beyond these final references and asks the module again
 * on every call.
 */
package com.beldebex.knext.ui.refactored.connectedDevices.card.di;

import android.content.Context;

import com.beldebex.api.session.SessionStorage;
import com.beldebex.knext.helpers.ktExtensions.rx.RxSchedulers;
import com.beldebex.knext.infrastructure.router.IConnectionsProvider;
import com.beldebex.knext.infrastructure.storage.IStorage;
import com.beldebex.knext.managers.AndroidStringManager;
import com.beldebex.knext.managers.CrashManager;
import com.beldebex.knext.managers.DeviceManager;
import com.beldebex.knext.managers.EventsManager;
import com.beldebex.knext.managers.InAppUpdateManager;
import com.beldebex.knext.managers.KeeneticLegalDocumentsManager;
import com.beldebex.knext.managers.MultimodesManager;
import com.beldebex.knext.managers.MultipleDeviceControlManager;
import com.beldebex.knext.managers.MwsManager;
import com.beldebex.knext.managers.OldRoutersManager;
import com.beldebex.knext.managers.StatisticManager;
import com.beldebex.knext.managers.UsbManager;
import com.beldebex.knext.managers.account.ConnectedDevicesManager;
import com.beldebex.knext.managers.account.DevicesManager;
import com.beldebex.knext.managers.account.FamilyProfilesManager;
import com.beldebex.knext.managers.account.NetworksManager;
import com.beldebex.knext.managers.deviceControl.DeviceControlManager;
import com.beldebex.knext.managers.deviceControl.DeviceFirmwareControlManager;
import com.beldebex.knext.managers.deviceControl.DeviceSystemControlManager;
import com.beldebex.knext.managers.sharedPref.SharedPrefManager;
import com.beldebex.knext.models.userAccount.device.DeviceRepository;
import com.beldebex.knext.multipleFlavor.AppPerformance;
import com.beldebex.knext.multipleFlavor.AppRemoteConfig;
import com.beldebex.knext.ui.refactored.dashboard.domain.ConnectedDeviceDisplaySettingsStorage;
import com.beldebex.knext.ui.refactored.dashboard.screen.presentation.DashboardViewModelFactory;
import com.beldebex.knext.ui.refactored.dashboard.screen.router.DashboardRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory for DashboardViewModelFactory rather than for a presenter. The
 * object it produces comes from the module's connectedDeviceCardFactory method, not from a
 * constructor.
 */
public final class ConnectedDeviceCardModule_ConnectedDeviceCardFactoryFactory implements Factory<DashboardViewModelFactory> {
  /**
   * Module instance whose connectedDeviceCardFactory method builds the result. It is held
   * directly, not through a Provider, and is the receiver on every get.
   */
  private final ConnectedDeviceCardModule module;

  /**
   * Android Context handed first to the module method. It is fetched on each get, so the module
   * sees whichever Context the provider yields at that moment.
   */
  private final Provider<Context> contextProvider;

  private final Provider<IStorage> storageProvider;

  private final Provider<NetworksManager> networksManagerProvider;

  private final Provider<DevicesManager> devicesManagerProvider;

  private final Provider<FamilyProfilesManager> familyProfilesManagerProvider;

  private final Provider<EventsManager> eventsManagerProvider;

  private final Provider<UsbManager> usbManagerProvider;

  private final Provider<DeviceManager> deviceManagerProvider;

  /**
   * DeviceRepository sits between the DeviceManager and MultipleDeviceControlManager values in
   * every argument list; order alone matches providers to module parameters.
   */
  private final Provider<DeviceRepository> deviceRepositoryProvider;

  private final Provider<MultipleDeviceControlManager> multipleDeviceControlManagerProvider;

  private final Provider<DeviceControlManager> deviceControlManagerProvider;

  /**
   * A Provider of IConnectionsProvider. Unlike the other fields, its name has no separate Provider
   * suffix, and connectionsProvider.get() yields the IConnectionsProvider object itself, which
   * goes twelfth to the module method.
   */
  private final Provider<IConnectionsProvider> connectionsProvider;

  private final Provider<MultimodesManager> multimodesManagerProvider;

  private final Provider<SharedPrefManager> sharedPrefManagerProvider;

  /**
   * Supplies the connected-device display settings storage, passed fifteenth, just before the
   * strings manager.
   */
  private final Provider<ConnectedDeviceDisplaySettingsStorage> connectedDeviceDisplaySettingsStorageProvider;

  /**
   * Named for its role rather than its type: it yields an AndroidStringManager, which reaches the
   * module method as its strings parameter.
   */
  private final Provider<AndroidStringManager> stringsProvider;

  private final Provider<StatisticManager> statisticManagerProvider;

  /**
   * DashboardRouter passed to the module as router, sixteenth after the Context and fetched with
   * the rest on each get.
   */
  private final Provider<DashboardRouter> routerProvider;

  private final Provider<SessionStorage> sessionStorageProvider;

  private final Provider<OldRoutersManager> oldRoutersManagerProvider;

  /**
   * This ConnectedDevicesManager is distinct from the DevicesManager supplied fourth. It goes
   * twenty-first, after the OldRoutersManager value.
   */
  private final Provider<ConnectedDevicesManager> connectedDevicesManagerProvider;

  /**
   * RxSchedulers for the module's schedulers parameter. Like every value here, it is resolved
   * before the module method runs, not on demand.
   */
  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<MwsManager> mwsManagerProvider;

  /**
   * CrashManager sits twenty-fourth, just before the remote-config provider, whose name does not
   * match its type.
   */
  private final Provider<CrashManager> crashManagerProvider;

  /**
   * Yields an AppRemoteConfig even though the name says manager. The module receives it as
   * remoteConfigManager, twenty-fifth counting the Context as first.
   */
  private final Provider<AppRemoteConfig> remoteConfigManagerProvider;

  private final Provider<InAppUpdateManager> inAppUpdateManagerProvider;

  private final Provider<DeviceFirmwareControlManager> deviceFirmwareControlManagerProvider;

  /**
   * Supplies the legal-documents manager, passed twenty-eighth between the firmware control
   * manager and the AppPerformance value.
   */
  private final Provider<KeeneticLegalDocumentsManager> keeneticLegalDocumentsManagerProvider;

  /**
   * Yields an AppPerformance, which the module receives as performanceManager, second to last.
   */
  private final Provider<AppPerformance> performanceManagerProvider;

  /**
   * Last provider in every list. A new dependency has to be added to the fields, constructor,
   * create, get and connectedDeviceCardFactory at one matching position.
   */
  private final Provider<DeviceSystemControlManager> deviceSystemControlManagerProvider;

  /**
   * Stores the module and thirty providers without calling any of them, so constructing the
   * factory never triggers building a dependency.
   */
  public ConnectedDeviceCardModule_ConnectedDeviceCardFactoryFactory(
      ConnectedDeviceCardModule module, Provider<Context> contextProvider,
      Provider<IStorage> storageProvider, Provider<NetworksManager> networksManagerProvider,
      Provider<DevicesManager> devicesManagerProvider,
      Provider<FamilyProfilesManager> familyProfilesManagerProvider,
      Provider<EventsManager> eventsManagerProvider, Provider<UsbManager> usbManagerProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<MultipleDeviceControlManager> multipleDeviceControlManagerProvider,
      Provider<DeviceControlManager> deviceControlManagerProvider,
      Provider<IConnectionsProvider> connectionsProvider,
      Provider<MultimodesManager> multimodesManagerProvider,
      Provider<SharedPrefManager> sharedPrefManagerProvider,
      Provider<ConnectedDeviceDisplaySettingsStorage> connectedDeviceDisplaySettingsStorageProvider,
      Provider<AndroidStringManager> stringsProvider,
      Provider<StatisticManager> statisticManagerProvider,
      Provider<DashboardRouter> routerProvider, Provider<SessionStorage> sessionStorageProvider,
      Provider<OldRoutersManager> oldRoutersManagerProvider,
      Provider<ConnectedDevicesManager> connectedDevicesManagerProvider,
      Provider<RxSchedulers> schedulersProvider, Provider<MwsManager> mwsManagerProvider,
      Provider<CrashManager> crashManagerProvider,
      Provider<AppRemoteConfig> remoteConfigManagerProvider,
      Provider<InAppUpdateManager> inAppUpdateManagerProvider,
      Provider<DeviceFirmwareControlManager> deviceFirmwareControlManagerProvider,
      Provider<KeeneticLegalDocumentsManager> keeneticLegalDocumentsManagerProvider,
      Provider<AppPerformance> performanceManagerProvider,
      Provider<DeviceSystemControlManager> deviceSystemControlManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.storageProvider = storageProvider;
    this.networksManagerProvider = networksManagerProvider;
    this.devicesManagerProvider = devicesManagerProvider;
    this.familyProfilesManagerProvider = familyProfilesManagerProvider;
    this.eventsManagerProvider = eventsManagerProvider;
    this.usbManagerProvider = usbManagerProvider;
    this.deviceManagerProvider = deviceManagerProvider;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.multipleDeviceControlManagerProvider = multipleDeviceControlManagerProvider;
    this.deviceControlManagerProvider = deviceControlManagerProvider;
    this.connectionsProvider = connectionsProvider;
    this.multimodesManagerProvider = multimodesManagerProvider;
    this.sharedPrefManagerProvider = sharedPrefManagerProvider;
    this.connectedDeviceDisplaySettingsStorageProvider = connectedDeviceDisplaySettingsStorageProvider;
    this.stringsProvider = stringsProvider;
    this.statisticManagerProvider = statisticManagerProvider;
    this.routerProvider = routerProvider;
    this.sessionStorageProvider = sessionStorageProvider;
    this.oldRoutersManagerProvider = oldRoutersManagerProvider;
    this.connectedDevicesManagerProvider = connectedDevicesManagerProvider;
    this.schedulersProvider = schedulersProvider;
    this.mwsManagerProvider = mwsManagerProvider;
    this.crashManagerProvider = crashManagerProvider;
    this.remoteConfigManagerProvider = remoteConfigManagerProvider;
    this.inAppUpdateManagerProvider = inAppUpdateManagerProvider;
    this.deviceFirmwareControlManagerProvider = deviceFirmwareControlManagerProvider;
    this.keeneticLegalDocumentsManagerProvider = keeneticLegalDocumentsManagerProvider;
    this.performanceManagerProvider = performanceManagerProvider;
    this.deviceSystemControlManagerProvider = deviceSystemControlManagerProvider;
  }

  @Override
  public DashboardViewModelFactory get() {
    // Resolves all thirty providers eagerly, left to right, before the module method runs,
    // including any the method might not use. Each call repeats this and asks the module again;
    // there is no caching in this class.
    return connectedDeviceCardFactory(module, contextProvider.get(), storageProvider.get(), networksManagerProvider.get(), devicesManagerProvider.get(), familyProfilesManagerProvider.get(), eventsManagerProvider.get(), usbManagerProvider.get(), deviceManagerProvider.get(), deviceRepositoryProvider.get(), multipleDeviceControlManagerProvider.get(), deviceControlManagerProvider.get(), connectionsProvider.get(), multimodesManagerProvider.get(), sharedPrefManagerProvider.get(), connectedDeviceDisplaySettingsStorageProvider.get(), stringsProvider.get(), statisticManagerProvider.get(), routerProvider.get(), sessionStorageProvider.get(), oldRoutersManagerProvider.get(), connectedDevicesManagerProvider.get(), schedulersProvider.get(), mwsManagerProvider.get(), crashManagerProvider.get(), remoteConfigManagerProvider.get(), inAppUpdateManagerProvider.get(), deviceFirmwareControlManagerProvider.get(), keeneticLegalDocumentsManagerProvider.get(), performanceManagerProvider.get(), deviceSystemControlManagerProvider.get());
  }

  /**
   * Static builder that forwards the module and providers unchanged to the constructor.
   */
  public static ConnectedDeviceCardModule_ConnectedDeviceCardFactoryFactory create(
      ConnectedDeviceCardModule module, Provider<Context> contextProvider,
      Provider<IStorage> storageProvider, Provider<NetworksManager> networksManagerProvider,
      Provider<DevicesManager> devicesManagerProvider,
      Provider<FamilyProfilesManager> familyProfilesManagerProvider,
      Provider<EventsManager> eventsManagerProvider, Provider<UsbManager> usbManagerProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<MultipleDeviceControlManager> multipleDeviceControlManagerProvider,
      Provider<DeviceControlManager> deviceControlManagerProvider,
      Provider<IConnectionsProvider> connectionsProvider,
      Provider<MultimodesManager> multimodesManagerProvider,
      Provider<SharedPrefManager> sharedPrefManagerProvider,
      Provider<ConnectedDeviceDisplaySettingsStorage> connectedDeviceDisplaySettingsStorageProvider,
      Provider<AndroidStringManager> stringsProvider,
      Provider<StatisticManager> statisticManagerProvider,
      Provider<DashboardRouter> routerProvider, Provider<SessionStorage> sessionStorageProvider,
      Provider<OldRoutersManager> oldRoutersManagerProvider,
      Provider<ConnectedDevicesManager> connectedDevicesManagerProvider,
      Provider<RxSchedulers> schedulersProvider, Provider<MwsManager> mwsManagerProvider,
      Provider<CrashManager> crashManagerProvider,
      Provider<AppRemoteConfig> remoteConfigManagerProvider,
      Provider<InAppUpdateManager> inAppUpdateManagerProvider,
      Provider<DeviceFirmwareControlManager> deviceFirmwareControlManagerProvider,
      Provider<KeeneticLegalDocumentsManager> keeneticLegalDocumentsManagerProvider,
      Provider<AppPerformance> performanceManagerProvider,
      Provider<DeviceSystemControlManager> deviceSystemControlManagerProvider) {
    return new ConnectedDeviceCardModule_ConnectedDeviceCardFactoryFactory(module, contextProvider, storageProvider, networksManagerProvider, devicesManagerProvider, familyProfilesManagerProvider, eventsManagerProvider, usbManagerProvider, deviceManagerProvider, deviceRepositoryProvider, multipleDeviceControlManagerProvider, deviceControlManagerProvider, connectionsProvider, multimodesManagerProvider, sharedPrefManagerProvider, connectedDeviceDisplaySettingsStorageProvider, stringsProvider, statisticManagerProvider, routerProvider, sessionStorageProvider, oldRoutersManagerProvider, connectedDevicesManagerProvider, schedulersProvider, mwsManagerProvider, crashManagerProvider, remoteConfigManagerProvider, inAppUpdateManagerProvider, deviceFirmwareControlManagerProvider, keeneticLegalDocumentsManagerProvider, performanceManagerProvider, deviceSystemControlManagerProvider);
  }

  /**
   * Lets callers holding concrete values rather than providers run the module method directly. The
   * module comes in as instance and is the receiver of the call.
   */
  public static DashboardViewModelFactory connectedDeviceCardFactory(
      ConnectedDeviceCardModule instance, Context context, IStorage storage,
      NetworksManager networksManager, DevicesManager devicesManager,
      FamilyProfilesManager familyProfilesManager, EventsManager eventsManager,
      UsbManager usbManager, DeviceManager deviceManager, DeviceRepository deviceRepository,
      MultipleDeviceControlManager multipleDeviceControlManager,
      DeviceControlManager deviceControlManager, IConnectionsProvider connectionsProvider,
      MultimodesManager multimodesManager, SharedPrefManager sharedPrefManager,
      ConnectedDeviceDisplaySettingsStorage connectedDeviceDisplaySettingsStorage,
      AndroidStringManager strings, StatisticManager statisticManager, DashboardRouter router,
      SessionStorage sessionStorage, OldRoutersManager oldRoutersManager,
      ConnectedDevicesManager connectedDevicesManager, RxSchedulers schedulers,
      MwsManager mwsManager, CrashManager crashManager, AppRemoteConfig remoteConfigManager,
      InAppUpdateManager inAppUpdateManager,
      DeviceFirmwareControlManager deviceFirmwareControlManager,
      KeeneticLegalDocumentsManager keeneticLegalDocumentsManager,
      AppPerformance performanceManager,
      DeviceSystemControlManager deviceSystemControlManager) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // get never hands a null DashboardViewModelFactory to its caller. A non-null result passes
    // through unchanged.
    return Preconditions.checkNotNullFromProvides(instance.connectedDeviceCardFactory(context, storage, networksManager, devicesManager, familyProfilesManager, eventsManager, usbManager, deviceManager, deviceRepository, multipleDeviceControlManager, deviceControlManager, connectionsProvider, multimodesManager, sharedPrefManager, connectedDeviceDisplaySettingsStorage, strings, statisticManager, router, sessionStorage, oldRoutersManager, connectedDevicesManager, schedulers, mwsManager, crashManager, remoteConfigManager, inAppUpdateManager, deviceFirmwareControlManager, keeneticLegalDocumentsManager, performanceManager, deviceSystemControlManager));
  }
}
