package com.beldebex.knext.dependencyInjection;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import com.google.gson.Gson;
import com.beldebex.api.KeeneticAPI;
import com.beldebex.api.balancer.GumServerCache;
import com.beldebex.api.balancer.MasterServerClient;
import com.beldebex.api.gum.GumService;
import com.beldebex.api.interfaces.DeviceMetaDataProvider;
import com.beldebex.api.session.SessionStorage;
import com.beldebex.api.utilityService.UtilityServiceProvider;
import com.beldebex.coala.ICoalaStorage;
import com.beldebex.knext.adapters.TcpProxyConfigAdapter;
import com.beldebex.knext.commands.ICommandDispatchersPool;
import com.beldebex.knext.helpers.DisplayStringHelper;
import com.beldebex.knext.helpers.InterfaceListHelper;
import com.beldebex.knext.helpers.ProtocolNameHelper;
import com.beldebex.knext.helpers.SandboxNameHelper;
import com.beldebex.knext.helpers.ktExtensions.rx.RxSchedulers;
import com.beldebex.knext.helpers.parsing.ContentFilterParser;
import com.beldebex.knext.helpers.parsing.DeviceControlManagerParser;
import com.beldebex.knext.helpers.parsing.NotificationsParser;
import com.beldebex.knext.helpers.parsing.ScheduleManagerParser;
import com.beldebex.knext.helpers.parsing.UsbParser;
import com.beldebex.knext.infrastructure.router.IInternetSafetyServicesProvider;
import com.beldebex.knext.infrastructure.storage.IStorage;
import com.beldebex.knext.infrastructure.storage.InRamStorage;
import com.beldebex.knext.infrastructure.storage.SharedPreferencesStorage;
import com.beldebex.knext.managers.AndroidPermissionsManager;
import com.beldebex.knext.managers.AndroidStringManager;
import com.beldebex.knext.managers.AppInitializeManager;
import com.beldebex.knext.managers.DataServiceManager;
import com.beldebex.knext.managers.DeviceManager;
import com.beldebex.knext.managers.DeviceServiceControlManager;
import com.beldebex.knext.managers.DlnaManager;
import com.beldebex.knext.managers.EventsManager;
import com.beldebex.knext.managers.GumStartManager;
import com.beldebex.knext.managers.ICurrentActiveDeviceModelStorage;
import com.beldebex.knext.managers.InAppUpdateManager;
import com.beldebex.knext.managers.KeeneticLegalDocumentsManager;
import com.beldebex.knext.managers.MultimodesManager;
import com.beldebex.knext.managers.MultipleDeviceControlManager;
import com.beldebex.knext.managers.MultipleNetworkManager;
import com.beldebex.knext.managers.MwsManager;
import com.beldebex.knext.managers.OldRoutersManager;
import com.beldebex.knext.managers.ScheduleManager;
import com.beldebex.knext.managers.ServicesUrlProvider;
import com.beldebex.knext.managers.StatisticManager;
import com.beldebex.knext.managers.TokenStorage;
import com.beldebex.knext.managers.TorrentManager;
import com.beldebex.knext.managers.UrlManager;
import com.beldebex.knext.managers.UsbManager;
import com.beldebex.knext.managers.UsbModemManager;
import com.beldebex.knext.managers.account.ConnectedDevicesManager;
import com.beldebex.knext.managers.account.DevicesManager;
import com.beldebex.knext.managers.account.FamilyProfilesManager;
import com.beldebex.knext.managers.account.ICurrentNetworkStorage;
import com.beldebex.knext.managers.account.INetworksStorage;
import com.beldebex.knext.managers.account.NetworksManager;
import com.beldebex.knext.managers.account.NotificationsManager;
import com.beldebex.knext.managers.account.RegionsManager;
import com.beldebex.knext.managers.account.UserManager;
import com.beldebex.knext.managers.deviceControl.DeviceControlManager;
import com.beldebex.knext.managers.deviceControl.DeviceFirmwareControlManager;
import com.beldebex.knext.managers.deviceControl.DeviceInterfacesControlManager;
import com.beldebex.knext.managers.deviceControl.DeviceSegmentsControlManager;
import com.beldebex.knext.managers.deviceControl.DeviceSystemControlManager;
import com.beldebex.knext.managers.sharedPref.SharedPrefManager;
import com.beldebex.knext.models.userAccount.device.DeviceRepository;
import com.beldebex.knext.multipleFlavor.AppPerformance;
import com.beldebex.knext.multipleFlavor.AppPush;
import com.beldebex.knext.multipleFlavor.AppRemoteConfig;
import com.beldebex.knext.others.errors.NdmErrorsFactory;
import com.beldebex.knext.providers.InternetSafetyProvider;
import com.beldebex.knext.ui.authentication.internetWithoutLoginChecker.InternetWithoutLoginCheckerPresenter;
import com.beldebex.knext.ui.authentication.regionLegals.RegionLegalsPresenter;
import com.beldebex.knext.ui.refactored.dashboard.domain.ConnectedDeviceDisplaySettingsStorage;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.InternetPresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.ipoe.IpoeEditorPresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.modem.ModemEditorPresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.natConnections.NatConnectionsPresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.openVpn.OpenVpnPresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.pppoe.PppoeEditorPresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.pptp.PptpEditorPresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.wisp.WispEditorPresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.ManagementPresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.keeneticOs.FirmwarePresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.users.editor.UserEditorPresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.users.list.UsersListPresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.NetworkRulesPresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.firewall.FireWallPresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.firewall.editor.FireWallEditorPresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafety.InternetSafetyPresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.portForwarding.PortForwardingPresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.portForwarding.editor.PortForwardingEditorPresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.routing.RoutingPresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.routing.editor.RoutingEditorPresenter;
import com.beldebex.knext.ui.refactored.devices.list.wrongLoginOrPassword.WrongLoginOrPasswordPresenter;
import com.beldebex.knext.ui.refactored.devices.list.wrongPeerKeyActivity.WrongPeerKeyPresenter;
import com.beldebex.knext.ui.refactored.devices.search.searchDevices.SearchDevicePresenter;
import com.beldebex.knext.ui.refactored.devices.search.searchDevices.emptyPassword.EmptyPasswordPresenter;
import com.beldebex.knext.ui.refactored.devices.search.setupMaster.SetupMasterWebViewPresenter;
import com.beldebex.knext.ui.refactored.events.subscreen.notifications.NotificationsPresenter;
import com.beldebex.knext.ui.refactored.familyProfile.assignDevice.AssignDevicePresenter;
import com.beldebex.knext.ui.refactored.familyProfile.devices.FamilyProfileDevicesPresenter;
import com.beldebex.knext.ui.refactored.global.schedule.edit.ScheduleEditPresenter;
import com.beldebex.knext.ui.refactored.global.schedule.list.SchedulesListPresenter;
import com.beldebex.knext.ui.refactored.startScreen.StartScreenPresenter;
import com.beldebex.knext.ui.refactored.stat.StatisticPresenter;
import com.beldebex.knext.ui.refactored.test.testPage.TestPagePresenter;
import com.beldebex.knext.ui.refactored.wifiSystem.transitionLog.TransitionLogPresenter;
import com.beldebex.knext.ui.refactored.wifiSystem.wifiSystemList.WifiSystemPresenter;
import dagger.internal.Provider;

/**
 * Dagger component entry point; the real object graph lives in the nested AppDependencyGraphImpl.
 */
public final class DaggerAppDependencyGraph {
  /**
   * Holds one Provider per binding the graph exposes or needs internally. Callers get instances
   * only through these providers or the private builder methods below, so swapping an
   * implementation means changing the provider wiring, not the callers.
   */
  private static final class AppDependencyGraphImpl implements AppDependencyGraph {
    /**
     * Provider fields are not final because they are assigned in initialize and initialize2, after
     * the constructor starts. Each one stays null until its initialize step has run, so no method
     * here may be called from inside those steps before the field it reads is set.
     */
    private Provider<GumServerCache> provideGumServerCacheProvider;

    private Provider<AppPush> provideAppPushProvider;

    private Provider<AppPerformance> provideAppPerformanceProvider;

    private Provider<AppRemoteConfig> provideAppRemoteConfigProvider;

    private Provider<StartScreenPresenter> startScreenPresenterProvider;

    private Provider<ICommandDispatchersPool> provideCommandDispatcherPoolProvider;

    private Provider<Resources> provideResourcesProvider;

    private Provider<SharedPreferences> provideSharedPreferencesProvider;

    private Provider<OldRoutersManager> provideOldRoutersManagerProvider;

    private Provider<KeeneticAPI> provideKeeneticAPIProvider;

    private Provider<SharedPrefManager> sharedPrefManagerProvider;

    private Provider<DeviceControlManager> deviceControlManagerProvider;

    private Provider<UserManager> provideUserManagerProvider;

    private Provider<RxSchedulers> provideRxSchedulersProvider;

    private Provider<GumStartManager> provideGumStartManagerProvider;

    private Provider<SessionStorage> provideSessionStorageProvider;

    private Provider<GumService> provideGumServiceProvider;

    private Provider<ConnectedDeviceDisplaySettingsStorage> providePreferenceConnectedDeviceDisplaySettingsStorageProvider;

    private Provider<UtilityServiceProvider> provideUtilityServiceProvider;

    private Provider<InRamStorage> inRamStorageProvider;

    private Provider<ServicesUrlProvider> servicesUrlProvider;

    private Provider<TokenStorage> provideTokenStorageProvider;

    private Provider<InternetWithoutLoginCheckerPresenter> internetWithoutLoginCheckerPresenterProvider;

    private Provider<UrlManager> urlManagerProvider;

    private Provider<INetworksStorage> provideNetworksStorageProvider;

    private Provider<InternetSafetyProvider> getInternetSafetyProvider;

    private Provider<NetworksManager> provideNetworksManagerProvider;

    private Provider<KeeneticLegalDocumentsManager> keeneticLegalDocumentsManagerProvider;

    private Provider<ConnectedDevicesManager> provideConnectedDevicesManagerProvider;

    private Provider<DeviceInterfacesControlManager> provideDeviceInterfacesControlManagerProvider;

    private Provider<UsbManager> provideUsbManagerProvider;

    private Provider<DlnaManager> provideDlnaManagerProvider;

    private Provider<IpoeEditorPresenter> ipoeEditorPresenterProvider;

    private Provider<MultipleDeviceControlManager> multipleDeviceControlManagerProvider;

    private Provider<ManagementPresenter> managementPresenterProvider;

    private Provider<Context> provideContextProvider;

    private Provider<DataServiceManager> provideDataServiceManagerProvider;

    private Provider<NatConnectionsPresenter> provideNatConnectionsPresenterProvider;

    private Provider<OpenVpnPresenter> openVpnPresenterProvider;

    private Provider<FirmwarePresenter> provideFirmwarePresenterProvider;

    private Provider<DevicesManager> provideDevicesManagerProvider;

    private Provider<AssignDevicePresenter> provideAssignDevicePresenterProvider;

    private Provider<UsersListPresenter> usersListPresenterProvider;

    private Provider<PptpEditorPresenter> pptpEditorPresenterProvider;

    private Provider<TestPagePresenter> testPagePresenterProvider;

    private Provider<FamilyProfileDevicesPresenter> provideFamilyProfileDevicesPresenterProvider;

    private Provider<PortForwardingEditorPresenter> providePortForwardingEditorPresenterProvider;

    private Provider<NetworkRulesPresenter> networkRulesPresenterProvider;

    private Provider<RegionsManager> provideRegionsManagerProvider;

    private Provider<SetupMasterWebViewPresenter> provideSetupMasterWebViewPresenterProvider;

    private Provider<DeviceSystemControlManager> deviceSystemControlManagerProvider;

    private Provider<DeviceControlManagerParser> getDeviceControlManagerParserProvider;

    private Provider<UserEditorPresenter> userEditorPresenterProvider;

    private Provider<PppoeEditorPresenter> pppoeEditorPresenterProvider;

    private Provider<FireWallEditorPresenter> provideFireWallEditorPresenterProvider;

    private Provider<RoutingEditorPresenter> provideRoutingEditorPresenterProvider;

    private Provider<EventsManager> provideEventsManagerProvider;

    private Provider<SharedPreferencesStorage> getSharedPreferencesStorageProvider;

    private Provider<EmptyPasswordPresenter> provideSetupMasterWebViewEmptyPasswordPresenterProvider;

    private Provider<ScheduleManagerParser> getScheduleManagerParserProvider;

    private Provider<FamilyProfilesManager> provideFamilyProfilesManagerProvider;

    private Provider<StatisticPresenter> statisticPresenterProvider;

    private Provider<SchedulesListPresenter> provideSchedulesListPresenterProvider;

    private Provider<InterfaceListHelper> getInterfaceListHelperProvider;

    private Provider<TcpProxyConfigAdapter> provideTcpProxyConfigAdapterProvider;

    private Provider<DeviceSegmentsControlManager> provideDeviceSegmentsControlManagerProvider;

    private Provider<ICoalaStorage> provideICoalaStorageProvider;

    private Provider<DeviceServiceControlManager> provideDeviceServiceControlManagerProvider;

    private Provider<DeviceRepository> provideDeviceRepositoryProvider;

    private Provider<TransitionLogPresenter> provideTransitionLogPresenterProvider;

    private Provider<IStorage> provideStorageProvider;

    private Provider<MasterServerClient.IsInternetOnDeviceConnected> provideIsInternetOnDeviceAvailableProvider;

    private Provider<SandboxNameHelper> getSandboxNameHelperProvider;

    private Provider<AndroidStringManager> provideAndroidStringManagerProvider;

    private Provider<NotificationsManager> notificationsManagerProvider;

    private Provider<ScheduleEditPresenter> provideScheduleEditPresenterProvider;

    private Provider<ScheduleManager> provideScheduleManagerProvider;

    private Provider<StatisticManager> statisticManagerProvider;

    private Provider<RoutingPresenter> provideRoutingPresenterProvider;

    private Provider<RegionLegalsPresenter> regionLegalsPresenterProvider;

    private Provider<InternetPresenter> internetPresenterProvider;

    private Provider<WifiSystemPresenter> wifiSystemPresenterProvider;

    private Provider<ICurrentActiveDeviceModelStorage> provideActiveDeviceModelStorageProvider;

    private Provider<SearchDevicePresenter> provideSearchDevicePresenterProvider;

    private Provider<MultipleNetworkManager.NetworkRestartHandler> getNetworkRestartHandlerProvider;

    private Provider<ICurrentNetworkStorage> provideCurrentNetworkStorageProvider;

    private Provider<MasterServerClient> provideMasterServerClientProvider;

    private Provider<ProtocolNameHelper> getProtocolNameHelperProvider;

    private Provider<NotificationsPresenter> notificationsPresenterProvider;

    private Provider<DeviceMetaDataProvider> provideDeviceMetaDataProvider;

    private Provider<DisplayStringHelper> getInterfaceTypeHelperProvider;

    private Provider<AppInitializeManager> provideAppInitializeManagerProvider;

    private Provider<ModemEditorPresenter> modemEditorPresenterProvider;

    private Provider<WrongLoginOrPasswordPresenter> provideWrongLoginOrPasswordPresenterProvider;

    private Provider<UsbModemManager> usbModemManagerProvider;

    private Provider<TorrentManager> provideTorrentManagerProvider;

    private Provider<WispEditorPresenter> wispEditorPresenterProvider;

    private Provider<InAppUpdateManager> inAppUpdateManagerProvider;

    private Provider<MwsManager> mwsManagerProvider;

    private Provider<IInternetSafetyServicesProvider> getIInternetSafetyServicesProvider;

    private Provider<Gson> provideGsonProvider;

    private Provider<MultimodesManager> multimodesManagerProvider;

    private Provider<InternetSafetyPresenter> provideInternetSafetyPresenterProvider;

    private Provider<DeviceFirmwareControlManager> provideDeviceFirmwareControlManagerProvider;

    private Provider<WifiManager> provideWifiManagerProvider;

    private Provider<ContentFilterParser> provideContentFilterParserProvider;

    private Provider<WrongPeerKeyPresenter> provideWrongPeerKeyPresenterProvider;

    private Provider<UsbParser> getUsbParserProvider;

    private Provider<NotificationsParser> notificationsParserProvider;

    private Provider<NdmErrorsFactory> getNdmErrorsFactoryProvider;

    private Provider<TelephonyManager> getTelephonyManagerProvider;

    private Provider<DeviceManager> provideDeviceManagerProvider;

    private Provider<MultipleNetworkManager> provideMultipleNetworkManagerProvider;

    /**
     * Set by a field initializer, so it always refers to this instance before any constructor
     * statement runs. Provider wiring can therefore hand out the component reference without
     * depending on constructor order.
     */
    private final AppDependencyGraphImpl appDependencyGraphImpl = this;

    /**
     * Only this module and presentersModule outlive construction; the other modules are used
     * during initialize and are not kept.
     */
    private final HelpersModule helpersModule;

    /**
     * Kept because the presenter builders below pass it to the static PresentersModule factory
     * methods on every call. A null here would be forwarded to each of those calls.
     */
    private final PresentersModule presentersModule;

    /**
     * All modules must be non-null, since they are handed straight to the initialize steps.
     */
    private AppDependencyGraphImpl(AppModule appModule, DomainModule domainModule,
        PresentersModule presentersModuleParam, RepositoriesModule repositoriesModule,
        StorageModule storageModule, NdmApiModule ndmApiModule, HelpersModule helpersModuleParam,
        ProvidersModule providersModule, AndroidManagersModule androidManagersModule) {

      // Both module fields are assigned before either initialize step runs, so any provider built
      // there that reads them sees a value rather than null.
      this.presentersModule = presentersModuleParam;

      this.helpersModule = helpersModuleParam;

      // Split into two steps with a fixed order: providers created in initialize2 may take
      // providers created in initialize as inputs. Swapping the calls would pass still-null fields
      // into those bindings.
      initialize(appModule, domainModule, presentersModuleParam, repositoriesModule, storageModule, ndmApiModule, helpersModuleParam, providersModule, androidManagersModule);

      initialize2(appModule, domainModule, presentersModuleParam, repositoriesModule, storageModule, ndmApiModule, helpersModuleParam, providersModule, androidManagersModule);

    }

    /**
     * Unscoped builder: each call constructs a new KeeneticLegalDocumentsManager. Only its three
     * arguments come from providers, so whether those arguments are shared between calls depends
     * on how each provider is scoped, not on this method.
     */
    private KeeneticLegalDocumentsManager keeneticLegalDocumentsManager() {
      // Arguments follow the constructor's parameter order: command dispatcher pool, Gson, then
      // device control manager. Reordering them compiles only where adjacent types match, so keep
      // the order tied to the constructor signature.
      return new KeeneticLegalDocumentsManager(this.provideCommandDispatcherPoolProvider.get(), this.provideGsonProvider.get(), this.deviceControlManagerProvider.get());
    }

    /**
     * New instance per call, built from ten providers. Every provider named here must already be
     * set by the initialize steps before this runs, or the call fails on a null field.
     */
    private MultipleDeviceControlManager multipleDeviceControlManager() {
      // Argument order mirrors the MultipleDeviceControlManager constructor. Adding a dependency
      // there needs a matching provider field and a matching position here.
      return new MultipleDeviceControlManager(this.provideNetworksManagerProvider.get(), this.deviceControlManagerProvider.get(), this.getDeviceControlManagerParserProvider.get(), this.deviceSystemControlManagerProvider.get(), this.provideCommandDispatcherPoolProvider.get(), this.provideDeviceRepositoryProvider.get(), this.provideStorageProvider.get(), this.provideDeviceManagerProvider.get(), this.provideTorrentManagerProvider.get(), this.provideDlnaManagerProvider.get());
    }

    /**
     * Each call wraps the Context from provideContextProvider in a fresh
     * AndroidPermissionsManager; no instance is cached here.
     */
    private AndroidPermissionsManager androidPermissionsManager() {
      return new AndroidPermissionsManager(this.provideContextProvider.get());
    }

    /**
     * Delegates to the PresentersModule provider method rather than calling a constructor, so
     * construction rules stay in that module. A new presenter is returned on every call.
     */
    private PortForwardingPresenter portForwardingPresenter() {
      // Order is device control manager, string manager, then display string helper. This matches
      // the port forwarding provider method, not the firewall one below.
      return PresentersModule_ProvidePortForwardingPresenterFactory.providePortForwardingPresenter(this.presentersModule, this.deviceControlManagerProvider.get(), this.provideAndroidStringManagerProvider.get(), this.getInterfaceTypeHelperProvider.get());
    }

    /**
     * Same pattern as portForwardingPresenter: fresh presenter per call, built through the module.
     */
    private FireWallPresenter fireWallPresenter() {
      // Here the display string helper comes before the string manager. The order differs from
      // portForwardingPresenter because each call follows its own provider method's parameter
      // list, so don't align them.
      return PresentersModule_ProvideFireWallPresenterFactory.provideFireWallPresenter(this.presentersModule, this.deviceControlManagerProvider.get(), this.getInterfaceTypeHelperProvider.get(), this.provideAndroidStringManagerProvider.get());
    }

    /**
     * Each call builds a new SharedPrefManager over the shared Context. Any shared state must live
     * in what the Context gives access to, not in the manager object.
     */
    private SharedPrefManager sharedPrefManager() {
      return new SharedPrefManager(this.provideContextProvider.get());
    }

  }

}
