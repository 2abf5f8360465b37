package com.beldebex.knext.dependencyInjection;

import android.content.Context;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;

import com.google.gson.Gson;
import com.beldebex.api.KeeneticAPI;
import com.beldebex.api.balancer.MasterServerClient;
import com.beldebex.api.gum.GumService;
import com.beldebex.api.interfaces.DeviceMetaDataProvider;
import com.beldebex.knext.commands.ICommandDispatchersPool;
import com.beldebex.knext.helpers.DisplayStringHelper;
import com.beldebex.knext.helpers.ProtocolNameHelper;
import com.beldebex.knext.helpers.SandboxNameHelper;
import com.beldebex.knext.helpers.ktExtensions.rx.RxSchedulers;
import com.beldebex.knext.helpers.parsing.DeviceControlManagerParser;
import com.beldebex.knext.helpers.parsing.NotificationsParser;
import com.beldebex.knext.helpers.parsing.NotificationsParser_Factory;
import com.beldebex.knext.helpers.parsing.UsbParser;
import com.beldebex.knext.infrastructure.router.IConnectionsProvider;
import com.beldebex.knext.infrastructure.router.IsComponentAvailable;
import com.beldebex.knext.interactors.dns.DnsEngineChangeInteractor;
import com.beldebex.knext.interactors.dns.DnsEngineChangeInteractor_Factory;
import com.beldebex.knext.managers.AndroidPermissionsManager;
import com.beldebex.knext.managers.AndroidPermissionsManager_Factory;
import com.beldebex.knext.managers.AndroidStringManager;
import com.beldebex.knext.managers.AppDataManager;
import com.beldebex.knext.managers.AppDataManager_Factory;
import com.beldebex.knext.managers.CrashManager_Factory;
import com.beldebex.knext.managers.DeepLinkManager;
import com.beldebex.knext.managers.DeepLinkManager_Factory;
import com.beldebex.knext.managers.DeviceManager;
import com.beldebex.knext.managers.DeviceServiceControlManager;
import com.beldebex.knext.managers.DlnaManager;
import com.beldebex.knext.managers.EventsManager;
import com.beldebex.knext.managers.FileManager;
import com.beldebex.knext.managers.FileManager_Factory;
import com.beldebex.knext.managers.GumStartManager;
import com.beldebex.knext.managers.InAppUpdateManager;
import com.beldebex.knext.managers.InAppUpdateManager_Factory;
import com.beldebex.knext.managers.MultimodesManager;
import com.beldebex.knext.managers.MultipleDeviceControlManager;
import com.beldebex.knext.managers.MultipleDeviceControlManager_Factory;
import com.beldebex.knext.managers.account.AuthenticationManager;
import com.beldebex.knext.managers.account.ConnectedDevicesManager;
import com.beldebex.knext.managers.account.DevicesManager;
import com.beldebex.knext.managers.account.FamilyProfilesManager;
import com.beldebex.knext.managers.account.ICurrentNetworkStorage;
import com.beldebex.knext.managers.account.NetworksManager;
import com.beldebex.knext.managers.account.NotificationsManager;
import com.beldebex.knext.managers.account.NotificationsManager_Factory;
import com.beldebex.knext.managers.account.RegionsManager;
import com.beldebex.knext.managers.deviceControl.DeviceControlManager;
import com.beldebex.knext.managers.deviceControl.DeviceFirmwareControlManager;
import com.beldebex.knext.managers.deviceControl.DeviceInterfacesControlManager;
import com.beldebex.knext.managers.deviceControl.DeviceSegmentsControlManager;
import com.beldebex.knext.managers.deviceControl.DeviceSystemControlManager;
import com.beldebex.knext.models.userAccount.device.DeviceRepository;
import com.beldebex.knext.multipleFlavor.AppRemoteConfig;
import com.beldebex.knext.ui.authentication.authmain.AuthMainPresenter;
import com.beldebex.knext.ui.authentication.authmain.AuthMainPresenter_Factory;
import com.beldebex.knext.ui.authentication.internetWithoutLoginChecker.InternetWithoutLoginCheckerPresenter;
import com.beldebex.knext.ui.authentication.internetWithoutLoginChecker.InternetWithoutLoginCheckerPresenter_Factory;
import com.beldebex.knext.ui.authentication.regionLegals.RegionLegalsPresenter_Factory;
import com.beldebex.knext.ui.refactored.applications.list.ApplicationsPresenter;
import com.beldebex.knext.ui.refactored.applications.list.ApplicationsPresenter_Factory;
import com.beldebex.knext.ui.refactored.applications.subscreens.dlna.DlnaPresenter;
import com.beldebex.knext.ui.refactored.applications.subscreens.dlna.DlnaPresenter_Factory;
import com.beldebex.knext.ui.refactored.dashboard.domain.ConnectedDeviceDisplaySettingsStorage;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.InternetPresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.InternetPresenter_Factory;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.openVpn.OpenVpnPresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.openVpn.OpenVpnPresenter_Factory;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.ManagementPresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.ManagementPresenter_Factory;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.keeneticOs.FirmwarePresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.users.editor.UserEditorPresenter_Factory;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.users.list.UsersListPresenter_Factory;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.NetworkRulesPresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.NetworkRulesPresenter_Factory;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.firewall.editor.FireWallEditorPresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafety.InternetSafetyPresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.portForwarding.editor.PortForwardingEditorPresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.routing.RoutingPresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.routing.editor.RoutingEditorPresenter;
import com.beldebex.knext.ui.refactored.events.subscreen.notifications.NotificationsPresenter;
import com.beldebex.knext.ui.refactored.events.subscreen.notifications.NotificationsPresenter_Factory;
import com.beldebex.knext.ui.refactored.mainactivity.di.MainComponent;
import com.beldebex.knext.ui.refactored.startScreen.StartScreenPresenter_Factory;
import com.beldebex.knext.ui.refactored.stat.StatisticPresenter_Factory;
import com.beldebex.knext.ui.refactored.test.testPage.TestPagePresenter_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

/**
 * Root graph for the application. It is built once and hands out the shared managers, helpers and
 * presenters that screens and subcomponents depend on.
 */
public final class DaggerAppDependencyGraph {

    /**
     * Holds one Provider per binding. A provider wrapped in DoubleCheck keeps a single instance
     * for the life of this graph. A bare factory provider builds a new object on every get().
     * Moving a binding between these two kinds changes whether its users share state.
     */
    private static final class AppDependencyGraphImpl implements AppDependencyGraph {
        private Provider<AndroidPermissionsManager> androidPermissionsManagerProvider;
        private Provider<AppDataManager> appDataManagerProvider;
        private Provider<ApplicationsPresenter> applicationsPresenterProvider;
        private Provider<AuthMainPresenter> authMainPresenterProvider;
        private Provider<AuthenticationManager> authenticationManagerProvider;
        private Provider<DeepLinkManager> deepLinkManagerProvider;
        private Provider<DeviceControlManager> deviceControlManagerProvider;
        private Provider<DeviceSystemControlManager> deviceSystemControlManagerProvider;
        private Provider<DlnaPresenter> dlnaPresenterProvider;
        private Provider<DnsEngineChangeInteractor> dnsEngineChangeInteractorProvider;
        private Provider<FileManager> fileManagerProvider;
        private Provider<IsComponentAvailable> geRouterModeHelperProvider;
        private Provider<ConnectivityManager> getConnectivityManagerProvider;
        private Provider<DeviceControlManagerParser> getDeviceControlManagerParserProvider;
        private Provider<IConnectionsProvider> getIConnectionsProvider;
        private Provider<DisplayStringHelper> getInterfaceTypeHelperProvider;
        private Provider<ProtocolNameHelper> getProtocolNameHelperProvider;
        private Provider<SandboxNameHelper> getSandboxNameHelperProvider;
        private Provider<TelephonyManager> getTelephonyManagerProvider;
        private Provider<UsbParser> getUsbParserProvider;
        private Provider<InAppUpdateManager> inAppUpdateManagerProvider;
        private Provider<InternetPresenter> internetPresenterProvider;
        private Provider<InternetWithoutLoginCheckerPresenter> internetWithoutLoginCheckerPresenterProvider;
        private Provider<ManagementPresenter> managementPresenterProvider;
        private Provider<MultimodesManager> multimodesManagerProvider;
        private Provider<MultipleDeviceControlManager> multipleDeviceControlManagerProvider;
        private Provider<NetworkRulesPresenter> networkRulesPresenterProvider;
        private Provider<NotificationsManager> notificationsManagerProvider;
        private Provider<NotificationsParser> notificationsParserProvider;
        private Provider<NotificationsPresenter> notificationsPresenterProvider;
        private Provider<OpenVpnPresenter> openVpnPresenterProvider;
        private Provider<AndroidStringManager> provideAndroidStringManagerProvider;
        private Provider<AppRemoteConfig> provideAppRemoteConfigProvider;
        private Provider<ICommandDispatchersPool> provideCommandDispatcherPoolProvider;
        private Provider<ConnectedDevicesManager> provideConnectedDevicesManagerProvider;
        private Provider<Context> provideContextProvider;
        private Provider<ICurrentNetworkStorage> provideCurrentNetworkStorageProvider;
        private Provider<DeviceFirmwareControlManager> provideDeviceFirmwareControlManagerProvider;
        private Provider<DeviceInterfacesControlManager> provideDeviceInterfacesControlManagerProvider;
        private Provider<DeviceManager> provideDeviceManagerProvider;
        private Provider<DeviceMetaDataProvider> provideDeviceMetaDataProvider;
        private Provider<DeviceRepository> provideDeviceRepositoryProvider;
        private Provider<DeviceSegmentsControlManager> provideDeviceSegmentsControlManagerProvider;
        private Provider<DeviceServiceControlManager> provideDeviceServiceControlManagerProvider;
        private Provider<DevicesManager> provideDevicesManagerProvider;
        private Provider<DlnaManager> provideDlnaManagerProvider;
        private Provider<EventsManager> provideEventsManagerProvider;
        private Provider<FamilyProfilesManager> provideFamilyProfilesManagerProvider;
        private Provider<FireWallEditorPresenter> provideFireWallEditorPresenterProvider;
        private Provider<FirmwarePresenter> provideFirmwarePresenterProvider;
        private Provider<Gson> provideGsonProvider;
        private Provider<GumService> provideGumServiceProvider;
        private Provider<GumStartManager> provideGumStartManagerProvider;
        private Provider<InternetSafetyPresenter> provideInternetSafetyPresenterProvider;
        private Provider<KeeneticAPI> provideKeeneticAPIProvider;
        private Provider<MasterServerClient> provideMasterServerClientProvider;
        private Provider<NetworksManager> provideNetworksManagerProvider;
        private Provider<PortForwardingEditorPresenter> providePortForwardingEditorPresenterProvider;
        private Provider<ConnectedDeviceDisplaySettingsStorage> providePreferenceConnectedDeviceDisplaySettingsStorageProvider;
        private Provider<RegionsManager> provideRegionsManagerProvider;
        private Provider<Resources> provideResourcesProvider;
        private Provider<RoutingEditorPresenter> provideRoutingEditorPresenterProvider;
        private Provider<RoutingPresenter> provideRoutingPresenterProvider;
        private Provider<RxSchedulers> provideRxSchedulersProvider;

        /**
         * Continues wiring the provider fields. Each create() call captures the provider
         * references as they are at that moment, not the fields. Every field passed as an argument
         * must therefore be assigned before the statement that uses it. If a field is still null
         * when captured, the dependent provider keeps that null. This method and the statements
         * inside it have to stay in dependency order. Bindings wrapped in DoubleCheck.provider are
         * created lazily on first get(), and the same instance is returned afterwards, including
         * across threads.
         */
        private void initialize2(AppModule appModule, DomainModule domainModule,
                PresentersModule presentersModule, RepositoriesModule repositoriesModule,
                StorageModule storageModule, NdmApiModule ndmApiModule, HelpersModule helpersModule,
                ProvidersModule providersModule, AndroidManagersModule androidManagersModule) {
            this.usersListPresenterProvider = UsersListPresenter_Factory.create(this.deviceControlManagerProvider, this.deviceSystemControlManagerProvider);
            this.userEditorPresenterProvider = UserEditorPresenter_Factory.create(this.deviceSystemControlManagerProvider, this.provideDevicesManagerProvider, this.provideAndroidStringManagerProvider);
            // This helper is held once per graph. It must be assigned here, before the firmware
            // presenter on the next line captures this field.
            this.getSandboxNameHelperProvider = DoubleCheck.provider(HelpersModule_GetSandboxNameHelperFactory.create(helpersModule, this.provideResourcesProvider));
            // Takes the sandbox helper assigned just above. Swapping these two lines would hand
            // the presenter factory a null provider.
            this.provideFirmwarePresenterProvider = PresentersModule_ProvideFirmwarePresenterFactory.create(presentersModule, this.deviceControlManagerProvider, this.provideDeviceFirmwareControlManagerProvider, this.getSandboxNameHelperProvider, this.provideScheduleManagerProvider, this.provideAndroidStringManagerProvider, this.provideDeviceRepositoryProvider, this.provideDeviceManagerProvider);
            this.openVpnPresenterProvider = OpenVpnPresenter_Factory.create(this.provideDeviceInterfacesControlManagerProvider, this.provideScheduleManagerProvider, this.deviceSystemControlManagerProvider, this.provideDeviceManagerProvider, this.provideAndroidStringManagerProvider, this.getInterfaceTypeHelperProvider);
            // The multiple-device manager provider is assigned inside the argument list. The field
            // and the applications presenter therefore share the same provider object. It is
            // unscoped, so each get() still builds a new manager.
            this.applicationsPresenterProvider = ApplicationsPresenter_Factory.create(this.multipleDeviceControlManagerProvider = MultipleDeviceControlManager_Factory.create(this.provideNetworksManagerProvider, this.deviceControlManagerProvider, this.getDeviceControlManagerParserProvider, this.deviceSystemControlManagerProvider, this.provideCommandDispatcherPoolProvider, this.provideDeviceRepositoryProvider, this.provideStorageProvider, this.provideDeviceManagerProvider, this.provideTorrentManagerProvider, this.provideDlnaManagerProvider), this.provideDeviceManagerProvider, this.provideAndroidStringManagerProvider, this.provideNetworksManagerProvider, this.provideDeviceRepositoryProvider);
            this.dlnaPresenterProvider = DlnaPresenter_Factory.create(this.provideDlnaManagerProvider, this.provideAndroidStringManagerProvider, this.provideTorrentManagerProvider, this.provideDeviceInterfacesControlManagerProvider, this.deviceControlManagerProvider);
            this.provideInternetSafetyPresenterProvider = PresentersModule_ProvideInternetSafetyPresenterFactory.create(presentersModule, this.provideDeviceServiceControlManagerProvider, this.deviceControlManagerProvider, this.getInterfaceTypeHelperProvider, this.provideAndroidStringManagerProvider);
            // Unscoped, so each presenter that receives it gets its own FileManager. It must
            // precede the management presenter on the next line.
            this.fileManagerProvider = FileManager_Factory.create(this.provideContextProvider);
            this.managementPresenterProvider = ManagementPresenter_Factory.create(this.provideDeviceManagerProvider, this.deviceControlManagerProvider, this.deviceSystemControlManagerProvider, this.fileManagerProvider);
            // The crash manager factory is created inline and not kept in a field. Only this
            // presenter binding uses this provider instance.
            this.internetPresenterProvider = InternetPresenter_Factory.create(this.provideContextProvider, this.deviceControlManagerProvider, this.provideDeviceInterfacesControlManagerProvider, this.deviceSystemControlManagerProvider, this.getIConnectionsProvider, this.multimodesManagerProvider, this.provideAndroidStringManagerProvider, this.provideScheduleManagerProvider, CrashManager_Factory.create());
            this.networkRulesPresenterProvider = NetworkRulesPresenter_Factory.create(this.deviceControlManagerProvider, this.geRouterModeHelperProvider);
            this.provideRoutingPresenterProvider = PresentersModule_ProvideRoutingPresenterFactory.create(presentersModule, this.deviceControlManagerProvider, this.getInterfaceTypeHelperProvider, this.provideAndroidStringManagerProvider);
            // Unlike the sandbox helper, this one is not wrapped in DoubleCheck. Every get() asks
            // the module for a new ProtocolNameHelper. Both editor presenters below depend on it
            // being assigned first.
            this.getProtocolNameHelperProvider = HelpersModule_GetProtocolNameHelperFactory.create(helpersModule, this.provideAndroidStringManagerProvider);
            this.provideFireWallEditorPresenterProvider = PresentersModule_ProvideFireWallEditorPresenterFactory.create(presentersModule, this.deviceControlManagerProvider, this.getInterfaceTypeHelperProvider, this.provideAndroidStringManagerProvider, this.getProtocolNameHelperProvider, this.provideScheduleManagerProvider);
            this.provideRoutingEditorPresenterProvider = PresentersModule_ProvideRoutingEditorPresenterFactory.create(presentersModule, this.deviceControlManagerProvider, this.getInterfaceTypeHelperProvider, this.provideAndroidStringManagerProvider);
            this.providePortForwardingEditorPresenterProvider = PresentersModule_ProvidePortForwardingEditorPresenterFactory.create(presentersModule, this.deviceControlManagerProvider, this.getInterfaceTypeHelperProvider, this.provideAndroidStringManagerProvider, this.getProtocolNameHelperProvider, this.provideScheduleManagerProvider);
            // Kept as a single instance, so all consumers such as the test page see the same app
            // data state. It depends on the storage and session storage providers already being
            // set.
            this.appDataManagerProvider = DoubleCheck.provider(AppDataManager_Factory.create(this.provideStorageProvider, this.provideSessionStorageProvider));
            // One MasterServerClient per graph, built lazily from the KeeneticAPI provider on
            // first use.
            this.provideMasterServerClientProvider = DoubleCheck.provider(NdmApiModule_ProvideMasterServerClientFactory.create(ndmApiModule, this.provideKeeneticAPIProvider));
            // Unscoped, so each get() asks the module for the TelephonyManager again instead of
            // caching it here.
            this.getTelephonyManagerProvider = AndroidManagersModule_GetTelephonyManagerFactory.create(androidManagersModule, this.provideContextProvider);
            // This binding pulls in the most collaborators. Every provider listed, including
            // servicesUrlProvider and urlManagerProvider, must already be non-null when this line
            // runs.
            this.testPagePresenterProvider = TestPagePresenter_Factory.create(this.provideContextProvider, this.provideDeviceManagerProvider, this.appDataManagerProvider, this.provideGumServiceProvider, this.provideMasterServerClientProvider, this.servicesUrlProvider, this.provideRegionsManagerProvider, this.urlManagerProvider, this.provideDeviceMetaDataProvider, this.getTelephonyManagerProvider, this.getConnectivityManagerProvider, this.provideAndroidStringManagerProvider);
            // The parser must be built before the notifications manager on the next line, which
            // captures this field.
            this.notificationsParserProvider = NotificationsParser_Factory.create(this.provideGsonProvider);
            // Gson reaches the manager twice: directly, and through the parser, which was built
            // from the same Gson provider.
            this.notificationsManagerProvider = NotificationsManager_Factory.create(this.provideTokenStorageProvider, this.provideUtilityServiceProvider, this.provideCurrentNetworkStorageProvider, this.notificationsParserProvider, this.provideGsonProvider);
            this.notificationsPresenterProvider = NotificationsPresenter_Factory.create(this.notificationsManagerProvider, this.provideAndroidStringManagerProvider);
            this.authMainPresenterProvider = AuthMainPresenter_Factory.create(this.servicesUrlProvider, this.authenticationManagerProvider, this.provideGumStartManagerProvider, this.provideAppRemoteConfigProvider, this.provideAndroidStringManagerProvider, this.urlManagerProvider);
            this.statisticPresenterProvider = StatisticPresenter_Factory.create(this.statisticManagerProvider, this.provideNetworksManagerProvider, this.provideFamilyProfilesManagerProvider, this.provideConnectedDevicesManagerProvider, this.provideAndroidStringManagerProvider);
            this.regionLegalsPresenterProvider = RegionLegalsPresenter_Factory.create(this.provideRegionsManagerProvider, this.provideUserManagerProvider, this.provideNetworksManagerProvider, this.provideTokenStorageProvider, this.provideGumStartManagerProvider);
            this.internetWithoutLoginCheckerPresenterProvider = InternetWithoutLoginCheckerPresenter_Factory.create(this.servicesUrlProvider);
            // Assigned before the start screen presenter below, which captures this field. The
            // deep-link manager is unscoped, so each start screen presenter gets its own instance.
            this.deepLinkManagerProvider = DeepLinkManager_Factory.create(this.provideContextProvider, this.provideNetworksManagerProvider, this.authenticationManagerProvider, this.provideDeviceManagerProvider, this.provideDevicesManagerProvider, this.provideFamilyProfilesManagerProvider, this.provideConnectedDevicesManagerProvider);
            // Single instance per graph, so update state stays the same for every screen that asks
            // for it.
            this.inAppUpdateManagerProvider = DoubleCheck.provider(InAppUpdateManager_Factory.create(this.provideAppRemoteConfigProvider, this.provideContextProvider));
            // Relies on deepLinkManagerProvider and inAppUpdateManagerProvider from the two lines
            // above. Keep those assignments above this one.
            this.startScreenPresenterProvider = StartScreenPresenter_Factory.create(this.authenticationManagerProvider, this.provideNetworksManagerProvider, this.deepLinkManagerProvider, this.sharedPrefManagerProvider, this.inAppUpdateManagerProvider);
            // Shared scheduler set. Because every consumer gets the same RxSchedulers, it can be
            // replaced in one place.
            this.provideRxSchedulersProvider = DoubleCheck.provider(AppModule_ProvideRxSchedulersFactory.create(appModule));
            // Single events manager for the whole graph, built lazily on first get().
            this.provideEventsManagerProvider = DoubleCheck.provider(DomainModule_ProvideEventsManagerFactory.create(domainModule, this.provideGsonProvider, this.provideContextProvider, this.provideUtilityServiceProvider, this.provideTokenStorageProvider));
            this.androidPermissionsManagerProvider = AndroidPermissionsManager_Factory.create(this.provideContextProvider);
            // Unscoped parser. It is consumed only through the USB manager below, which is a
            // single instance. In practice, then, one parser ends up held by that manager.
            this.getUsbParserProvider = HelpersModule_GetUsbParserFactory.create(helpersModule, this.provideGsonProvider);
            // Depends on the USB parser assigned on the previous line.
            this.provideUsbManagerProvider = DoubleCheck.provider(DomainModule_ProvideUsbManagerFactory.create(domainModule, this.provideDeviceRepositoryProvider, this.provideCommandDispatcherPoolProvider, this.getUsbParserProvider));
            // One display settings storage over the shared preferences. Screens that read and
            // write these settings therefore see the same object.
            this.providePreferenceConnectedDeviceDisplaySettingsStorageProvider = DoubleCheck.provider(PresentersModule_ProvidePreferenceConnectedDeviceDisplaySettingsStorageFactory.create(presentersModule, this.provideSharedPreferencesProvider));
            // Single segments manager built from the command dispatcher pool.
            this.provideDeviceSegmentsControlManagerProvider = DoubleCheck.provider(DomainModule_ProvideDeviceSegmentsControlManagerFactory.create(domainModule, this.provideCommandDispatcherPoolProvider));
            // Has no dependencies. Wrapping it in DoubleCheck makes every injection point share
            // one interactor and whatever state it holds.
            this.dnsEngineChangeInteractorProvider = DoubleCheck.provider(DnsEngineChangeInteractor_Factory.create());
        }

        /**
         * Each call returns a new factory for the main subcomponent. The subcomponent resolves its
         * parent bindings through the graph held in appDependencyGraphImpl, so singletons stay
         * shared with it.
         */
        @Override
        public MainComponent.Factory plusMainComponent() {
            return new MainComponentFactory(appDependencyGraphImpl);
        }
    }

}
