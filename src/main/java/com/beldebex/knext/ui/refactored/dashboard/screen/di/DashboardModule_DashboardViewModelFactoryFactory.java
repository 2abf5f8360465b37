/*
 * Supplies DashboardViewModelFactory to Dagger by delegating to
 * DashboardModule.dashboardViewModelFactory with thirty dependencies. The constructor or create
 * only stores the module and one Provider per dependency, and nothing is resolved at that point.
 * Each get pulls a value from every provider and forwards them to the static
 * dashboardViewModelFactory method, which makes the module call and rejects a null result. The
 * same dependency order runs through the fields, the constructor, create, get and the static
 * method. Every parameter has a distinct type, so a misplaced argument fails to compile instead of
 * wiring the wrong object.
 */
package com.beldebex.knext.ui.refactored.dashboard.screen.di;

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
 * Implements Dagger's Factory so the graph can use it as a Provider; it caches no result, so each
 * get goes through the module method again.
 */
public final class DashboardModule_DashboardViewModelFactoryFactory implements Factory<DashboardViewModelFactory> {
  /**
   * The module whose dashboardViewModelFactory method does the actual construction; kept so get
   * can call it on this same instance.
   */
  private final DashboardModule module;

  /**
   * Each Provider field below is resolved only inside get, once per call, so creating this factory
   * does not force any dependency to be built.
   */
  private final Provider<Context> contextProvider;

  /**
   * IStorage is an interface type; whichever implementation the graph binds is what the module
   * receives.
   */
  private final Provider<IStorage> storageProvider;

  private final Provider<NetworksManager> networksManagerProvider;

  private final Provider<DevicesManager> devicesManagerProvider;

  private final Provider<FamilyProfilesManager> familyProfilesManagerProvider;

  private final Provider<EventsManager> eventsManagerProvider;

  private final Provider<UsbManager> usbManagerProvider;

  private final Provider<DeviceManager> deviceManagerProvider;

  private final Provider<DeviceRepository> deviceRepositoryProvider;

  /**
   * MultipleDeviceControlManager, DeviceControlManager, DeviceSystemControlManager and, further
   * down, DeviceFirmwareControlManager are four separate dependencies, each with its own provider
   * and argument slot.
   */
  private final Provider<MultipleDeviceControlManager> multipleDeviceControlManagerProvider;

  private final Provider<DeviceControlManager> deviceControlManagerProvider;

  private final Provider<DeviceSystemControlManager> deviceSystemControlManagerProvider;

  /**
   * Holds a Provider of IConnectionsProvider even though it lacks the Provider suffix; its value
   * is passed as the connectionsProvider argument of the module method.
   */
  private final Provider<IConnectionsProvider> connectionsProvider;

  private final Provider<MultimodesManager> multimodesManagerProvider;

  private final Provider<SharedPrefManager> sharedPrefManagerProvider;

  private final Provider<ConnectedDeviceDisplaySettingsStorage> connectedDeviceDisplaySettingsStorageProvider;

  /**
   * Supplies the AndroidStringManager that reaches the module as the strings argument.
   */
  private final Provider<AndroidStringManager> stringsProvider;

  private final Provider<StatisticManager> statisticManagerProvider;

  /**
   * ConnectedDevicesManager and DeviceManager are different types with different slots; both must
   * be obtainable from the graph for get to succeed.
   */
  private final Provider<ConnectedDevicesManager> connectedDevicesManagerProvider;

  /**
   * Supplies DashboardRouter, the same type DashboardNavigationModule_RouterFactory produces,
   * passed to the module as router.
   */
  private final Provider<DashboardRouter> routerProvider;

  private final Provider<SessionStorage> sessionStorageProvider;

  private final Provider<OldRoutersManager> oldRoutersManagerProvider;

  /**
   * The RxSchedulers value is forwarded untouched; this class never subscribes or schedules
   * anything itself.
   */
  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<MwsManager> mwsManagerProvider;

  private final Provider<CrashManager> crashManagerProvider;

  /**
   * Its type is AppRemoteConfig even though the field and the module parameter are named
   * remoteConfigManager.
   */
  private final Provider<AppRemoteConfig> remoteConfigManagerProvider;

  private final Provider<InAppUpdateManager> inAppUpdateManagerProvider;

  private final Provider<DeviceFirmwareControlManager> deviceFirmwareControlManagerProvider;

  private final Provider<KeeneticLegalDocumentsManager> keeneticLegalDocumentsManagerProvider;

  /**
   * Supplies AppPerformance under the name performanceManager; it is the last argument in every
   * list here.
   */
  private final Provider<AppPerformance> performanceManagerProvider;

  /**
   * Takes the module first and then the thirty providers in the order the module method expects;
   * each is stored as given with no null check, so a null provider or module shows up only when
   * get runs.
   */
  public DashboardModule_DashboardViewModelFactoryFactory(DashboardModule module,
      Provider<Context> contextProvider, Provider<IStorage> storageProvider,
      Provider<NetworksManager> networksManagerProvider,
      Provider<DevicesManager> devicesManagerProvider,
      Provider<FamilyProfilesManager> familyProfilesManagerProvider,
      Provider<EventsManager> eventsManagerProvider, Provider<UsbManager> usbManagerProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<MultipleDeviceControlManager> multipleDeviceControlManagerProvider,
      Provider<DeviceControlManager> deviceControlManagerProvider,
      Provider<DeviceSystemControlManager> deviceSystemControlManagerProvider,
      Provider<IConnectionsProvider> connectionsProvider,
      Provider<MultimodesManager> multimodesManagerProvider,
      Provider<SharedPrefManager> sharedPrefManagerProvider,
      Provider<ConnectedDeviceDisplaySettingsStorage> connectedDeviceDisplaySettingsStorageProvider,
      Provider<AndroidStringManager> stringsProvider,
      Provider<StatisticManager> statisticManagerProvider,
      Provider<ConnectedDevicesManager> connectedDevicesManagerProvider,
      Provider<DashboardRouter> routerProvider, Provider<SessionStorage> sessionStorageProvider,
      Provider<OldRoutersManager> oldRoutersManagerProvider,
      Provider<RxSchedulers> schedulersProvider, Provider<MwsManager> mwsManagerProvider,
      Provider<CrashManager> crashManagerProvider,
      Provider<AppRemoteConfig> remoteConfigManagerProvider,
      Provider<InAppUpdateManager> inAppUpdateManagerProvider,
      Provider<DeviceFirmwareControlManager> deviceFirmwareControlManagerProvider,
      Provider<KeeneticLegalDocumentsManager> keeneticLegalDocumentsManagerProvider,
      Provider<AppPerformance> performanceManagerProvider) {
    // Storing without validation keeps construction cheap; for example, a null module makes the
    // first get throw NullPointerException when it calls instance.dashboardViewModelFactory.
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
    this.deviceSystemControlManagerProvider = deviceSystemControlManagerProvider;
    this.connectionsProvider = connectionsProvider;
    this.multimodesManagerProvider = multimodesManagerProvider;
    this.sharedPrefManagerProvider = sharedPrefManagerProvider;
    this.connectedDeviceDisplaySettingsStorageProvider = connectedDeviceDisplaySettingsStorageProvider;
    this.stringsProvider = stringsProvider;
    this.statisticManagerProvider = statisticManagerProvider;
    this.connectedDevicesManagerProvider = connectedDevicesManagerProvider;
    this.routerProvider = routerProvider;
    this.sessionStorageProvider = sessionStorageProvider;
    this.oldRoutersManagerProvider = oldRoutersManagerProvider;
    this.schedulersProvider = schedulersProvider;
    this.mwsManagerProvider = mwsManagerProvider;
    this.crashManagerProvider = crashManagerProvider;
    this.remoteConfigManagerProvider = remoteConfigManagerProvider;
    this.inAppUpdateManagerProvider = inAppUpdateManagerProvider;
    this.deviceFirmwareControlManagerProvider = deviceFirmwareControlManagerProvider;
    this.keeneticLegalDocumentsManagerProvider = keeneticLegalDocumentsManagerProvider;
    // After this line the object is fully set up; every field is final, so the providers cannot be
    // replaced later.
    this.performanceManagerProvider = performanceManagerProvider;
  }

  /**
   * Fetches one value from every provider, left to right in the listed order, then delegates to
   * the static method. Two calls make sixty provider lookups and two module calls, and whether
   * they share objects depends on what each provider and the module return. An exception from any
   * provider stops the call before the module runs.
   */
  @Override
  public DashboardViewModelFactory get() {
    // Argument positions here must line up with the static method's parameters; for example, the
    // sixteenth value, connectedDeviceDisplaySettingsStorageProvider.get(), fills the
    // connectedDeviceDisplaySettingsStorage parameter.
    return dashboardViewModelFactory(module, contextProvider.get(), storageProvider.get(), networksManagerProvider.get(), devicesManagerProvider.get(), familyProfilesManagerProvider.get(), eventsManagerProvider.get(), usbManagerProvider.get(), deviceManagerProvider.get(), deviceRepositoryProvider.get(), multipleDeviceControlManagerProvider.get(), deviceControlManagerProvider.get(), deviceSystemControlManagerProvider.get(), connectionsProvider.get(), multimodesManagerProvider.get(), sharedPrefManagerProvider.get(), connectedDeviceDisplaySettingsStorageProvider.get(), stringsProvider.get(), statisticManagerProvider.get(), connectedDevicesManagerProvider.get(), routerProvider.get(), sessionStorageProvider.get(), oldRoutersManagerProvider.get(), schedulersProvider.get(), mwsManagerProvider.get(), crashManagerProvider.get(), remoteConfigManagerProvider.get(), inAppUpdateManagerProvider.get(), deviceFirmwareControlManagerProvider.get(), keeneticLegalDocumentsManagerProvider.get(), performanceManagerProvider.get());
  }

  /**
   * Static counterpart of the constructor with the same argument order; it only wraps the
   * providers and resolves none of them.
   */
  public static DashboardModule_DashboardViewModelFactoryFactory create(DashboardModule module,
      Provider<Context> contextProvider, Provider<IStorage> storageProvider,
      Provider<NetworksManager> networksManagerProvider,
      Provider<DevicesManager> devicesManagerProvider,
      Provider<FamilyProfilesManager> familyProfilesManagerProvider,
      Provider<EventsManager> eventsManagerProvider, Provider<UsbManager> usbManagerProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<MultipleDeviceControlManager> multipleDeviceControlManagerProvider,
      Provider<DeviceControlManager> deviceControlManagerProvider,
      Provider<DeviceSystemControlManager> deviceSystemControlManagerProvider,
      Provider<IConnectionsProvider> connectionsProvider,
      Provider<MultimodesManager> multimodesManagerProvider,
      Provider<SharedPrefManager> sharedPrefManagerProvider,
      Provider<ConnectedDeviceDisplaySettingsStorage> connectedDeviceDisplaySettingsStorageProvider,
      Provider<AndroidStringManager> stringsProvider,
      Provider<StatisticManager> statisticManagerProvider,
      Provider<ConnectedDevicesManager> connectedDevicesManagerProvider,
      Provider<DashboardRouter> routerProvider, Provider<SessionStorage> sessionStorageProvider,
      Provider<OldRoutersManager> oldRoutersManagerProvider,
      Provider<RxSchedulers> schedulersProvider, Provider<MwsManager> mwsManagerProvider,
      Provider<CrashManager> crashManagerProvider,
      Provider<AppRemoteConfig> remoteConfigManagerProvider,
      Provider<InAppUpdateManager> inAppUpdateManagerProvider,
      Provider<DeviceFirmwareControlManager> deviceFirmwareControlManagerProvider,
      Provider<KeeneticLegalDocumentsManager> keeneticLegalDocumentsManagerProvider,
      Provider<AppPerformance> performanceManagerProvider) {
    // Returns a new wrapper on every call; two factories created from the same providers share
    // nothing beyond those providers.
    return new DashboardModule_DashboardViewModelFactoryFactory(module, contextProvider, storageProvider, networksManagerProvider, devicesManagerProvider, familyProfilesManagerProvider, eventsManagerProvider, usbManagerProvider, deviceManagerProvider, deviceRepositoryProvider, multipleDeviceControlManagerProvider, deviceControlManagerProvider, deviceSystemControlManagerProvider, connectionsProvider, multimodesManagerProvider, sharedPrefManagerProvider, connectedDeviceDisplaySettingsStorageProvider, stringsProvider, statisticManagerProvider, connectedDevicesManagerProvider, routerProvider, sessionStorageProvider, oldRoutersManagerProvider, schedulersProvider, mwsManagerProvider, crashManagerProvider, remoteConfigManagerProvider, inAppUpdateManagerProvider, deviceFirmwareControlManagerProvider, keeneticLegalDocumentsManagerProvider, performanceManagerProvider);
  }

  /**
   * Performs the build from ready instances, so code that already holds every dependency can skip
   * the providers; the module is passed explicitly as instance because the method is static.
   */
  public static DashboardViewModelFactory dashboardViewModelFactory(DashboardModule instance,
      Context context, IStorage storage, NetworksManager networksManager,
      DevicesManager devicesManager, FamilyProfilesManager familyProfilesManager,
      EventsManager eventsManager, UsbManager usbManager, DeviceManager deviceManager,
      DeviceRepository deviceRepository,
      MultipleDeviceControlManager multipleDeviceControlManager,
      DeviceControlManager deviceControlManager,
      DeviceSystemControlManager deviceSystemControlManager, IConnectionsProvider connectionsProvider,
      MultimodesManager multimodesManager, SharedPrefManager sharedPrefManager,
      ConnectedDeviceDisplaySettingsStorage connectedDeviceDisplaySettingsStorage,
      AndroidStringManager strings, StatisticManager statisticManager,
      ConnectedDevicesManager connectedDevicesManager, DashboardRouter router,
      SessionStorage sessionStorage, OldRoutersManager oldRoutersManager, RxSchedulers schedulers,
      MwsManager mwsManager, CrashManager crashManager, AppRemoteConfig remoteConfigManager,
      InAppUpdateManager inAppUpdateManager,
      DeviceFirmwareControlManager deviceFirmwareControlManager,
      KeeneticLegalDocumentsManager keeneticLegalDocumentsManager,
      AppPerformance performanceManager) {
    // checkNotNullFromProvides returns the module's result unchanged when it is non-null and
    // throws NullPointerException when the module method returns null, so a null factory never
    // reaches the graph.
    return Preconditions.checkNotNullFromProvides(instance.dashboardViewModelFactory(context, storage, networksManager, devicesManager, familyProfilesManager, eventsManager, usbManager, deviceManager, deviceRepository, multipleDeviceControlManager, deviceControlManager, deviceSystemControlManager, connectionsProvider, multimodesManager, sharedPrefManager, connectedDeviceDisplaySettingsStorage, strings, statisticManager, connectedDevicesManager, router, sessionStorage, oldRoutersManager, schedulers, mwsManager, crashManager, remoteConfigManager, inAppUpdateManager, deviceFirmwareControlManager, keeneticLegalDocumentsManager, performanceManager));
  }
}
