package com.beldebex.knext.dependencyInjection;

import android.content.Context;

import com.google.gson.Gson;
import com.beldebex.api.balancer.GumServerCache;
import com.beldebex.api.gum.GumService;
import com.beldebex.api.interfaces.DeviceMetaDataProvider;
import com.beldebex.api.session.SessionStorage;
import com.beldebex.knext.ApplicationState;
import com.beldebex.knext.dependencyInjection.segmentlist.SegmentsComponent;
import com.beldebex.knext.dependencyInjection.unregDevicesSettings.UnregDevicesSettingsComponent;
import com.beldebex.knext.helpers.DisplayStringHelper;
import com.beldebex.knext.helpers.EventHelper;
import com.beldebex.knext.helpers.ServerErrorHelper;
import com.beldebex.knext.infrastructure.router.IConnectionsProvider;
import com.beldebex.knext.infrastructure.router.IsComponentAvailable;
import com.beldebex.knext.infrastructure.storage.IStorage;
import com.beldebex.knext.managers.AndroidStringManager;
import com.beldebex.knext.managers.AppInitializeManager;
import com.beldebex.knext.managers.DataServiceManager;
import com.beldebex.knext.managers.DeepLinkManager;
import com.beldebex.knext.managers.DeviceManager;
import com.beldebex.knext.managers.MultipleNetworkManager;
import com.beldebex.knext.managers.OldRoutersManager;
import com.beldebex.knext.managers.TorrentManager;
import com.beldebex.knext.managers.account.AuthenticationManager;
import com.beldebex.knext.managers.account.ConnectedDevicesManager;
import com.beldebex.knext.managers.account.DevicesManager;
import com.beldebex.knext.managers.account.FamilyProfilesManager;
import com.beldebex.knext.managers.account.ICurrentNetworkStorage;
import com.beldebex.knext.managers.account.NetworksManager;
import com.beldebex.knext.managers.account.RegionsManager;
import com.beldebex.knext.managers.account.UserManager;
import com.beldebex.knext.managers.deviceControl.DeviceControlManager;
import com.beldebex.knext.managers.deviceControl.DeviceFirmwareControlManager;
import com.beldebex.knext.managers.deviceControl.DeviceSystemControlManager;
import com.beldebex.knext.models.userAccount.device.DeviceRepository;
import com.beldebex.knext.multipleFlavor.AppPerformance;
import com.beldebex.knext.multipleFlavor.AppRemoteConfig;
import com.beldebex.knext.ui.refactored.applications.list.ApplicationsPresenter;
import com.beldebex.knext.ui.refactored.applications.subscreens.di.ApplicationsSubscreensComponent;
import com.beldebex.knext.ui.refactored.applications.subscreens.privateCloud.di.PrivateCloudComponent;
import com.beldebex.knext.ui.refactored.applications.subscreens.statistic.di.ApplicationStatComponent;
import com.beldebex.knext.ui.refactored.applications.subscreens.torrents.add.TorrentAddPresenter;
import com.beldebex.knext.ui.refactored.applications.subscreens.torrents.settings.TorrentSettingsPresenter;
import com.beldebex.knext.ui.refactored.applications.subscreens.torrents.torrentsList.TorrentsListPresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.DeviceCardActivity;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.dsl.diagnostics.di.DslDiagnosticsComponent;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.di.ConnectionsComponent;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.modem.airScan.di.AirScanComponent;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.modem.signalInformation.di.SignalInformationBottomSheetComponent;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.deviceLogs.DeviceLogsActivity;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.deviceLogs.DeviceLogsPresenter;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.subscreen.components.di.ComponentsComponent;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.subscreen.updateAlert.di.FirmwareUpdateAlertComponent;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.users.changeUserPswDialog.di.ChangeUserPasswordComponent;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.dnsConfiguration.di.DnsConfigurationComponent;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.dnsConfiguration.subscreen.dnsServers.di.DnsServersComponent;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.intelliQoS.di.IntelliQoSComponent;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafetyNew.editor.di.ContentFilterComponent;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.internetSafetyNew.selectFilterDialog.di.ContentFiltersComponent;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.keenDns.di.KeenDnsComponent;
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.wirelessAccessControl.di.WirelessAccessControlComponent;
import com.beldebex.knext.ui.refactored.devices.list.wrongLoginOrPassword.WrongLoginOrPasswordPresenter;
import com.beldebex.knext.ui.refactored.devices.list.wrongPeerKeyActivity.WrongPeerKeyPresenter;
import com.beldebex.knext.ui.refactored.devices.search.findRemoteDevice.FindRemoteDeviceActivity;
import com.beldebex.knext.ui.refactored.devices.search.loginDevice.LoginDeviceActivity;
import com.beldebex.knext.ui.refactored.devices.search.loginDevice.LoginDevicePresenter;
import com.beldebex.knext.ui.refactored.devices.search.searchDevices.SearchDevicePresenter;
import com.beldebex.knext.ui.refactored.devices.search.searchDevices.emptyPassword.EmptyPasswordPresenter;
import com.beldebex.knext.ui.refactored.devices.search.setupMaster.SetupMasterWebViewPresenter;
import com.beldebex.knext.ui.refactored.events.subscreen.notifications.helper.NotificationsHelper;
import com.beldebex.knext.ui.refactored.familyProfile.assignDevice.AssignDevicePresenter;
import com.beldebex.knext.ui.refactored.familyProfile.card.FamilyProfileActivity;
import com.beldebex.knext.ui.refactored.familyProfile.devices.FamilyProfileDevicesPresenter;
import com.beldebex.knext.ui.refactored.familyProfile.list.FamilyProfilesActivity;
import com.beldebex.knext.ui.refactored.global.schedule.edit.ScheduleEditPresenter;
import com.beldebex.knext.ui.refactored.global.schedule.list.SchedulesListPresenter;
import com.beldebex.knext.ui.refactored.wifiSystem.transitionLog.TransitionLogPresenter;
import com.beldebex.knext.ui.refactored.wifiSystem.wifiSystemList.WifiSystemPresenter;
import dagger.internal.Provider;

/**
 * Holds the Dagger object graph for the app. Callers get shared objects, presenters and
 * subcomponent factories through the AppDependencyGraph interface, never through this class
 * directly.
 */
public final class DaggerAppDependencyGraph {
  /**
   * Implements AppDependencyGraph. Getters that return a field's get() hand back whatever that
   * Provider yields. Getters that call new build a fresh object on every call, so two calls never
   * share that instance.
   */
  private static final class AppDependencyGraphImpl implements AppDependencyGraph {
    /**
     * This self-reference is passed to every subcomponent factory and builder below. Subcomponents
     * then resolve their parent bindings from this same graph instead of a copy.
     */
    private final AppDependencyGraphImpl appDependencyGraphImpl = this;

    /**
     * None of the Provider fields is final. Each must be assigned before any getter or inject
     * method reads it, or the first get() on it throws NullPointerException.
     */
    private Provider<Context> provideContextProvider;

    private Provider<Gson> provideGsonProvider;

    private Provider<RegionsManager> provideRegionsManagerProvider;

    private Provider<IStorage> provideStorageProvider;

    private Provider<DeviceManager> provideDeviceManagerProvider;

    private Provider<DeviceControlManager> deviceControlManagerProvider;

    private Provider<DeviceSystemControlManager> deviceSystemControlManagerProvider;

    private Provider<DeviceFirmwareControlManager> provideDeviceFirmwareControlManagerProvider;

    private Provider<AuthenticationManager> authenticationManagerProvider;

    private Provider<MultipleNetworkManager> provideMultipleNetworkManagerProvider;

    private Provider<DevicesManager> provideDevicesManagerProvider;

    private Provider<DeviceRepository> provideDeviceRepositoryProvider;

    private Provider<SearchDevicePresenter> provideSearchDevicePresenterProvider;

    private Provider<FamilyProfileDevicesPresenter> provideFamilyProfileDevicesPresenterProvider;

    private Provider<UserManager> provideUserManagerProvider;

    private Provider<NetworksManager> provideNetworksManagerProvider;

    private Provider<ICurrentNetworkStorage> provideCurrentNetworkStorageProvider;

    private Provider<DataServiceManager> provideDataServiceManagerProvider;

    private Provider<TorrentManager> provideTorrentManagerProvider;

    private Provider<SchedulesListPresenter> provideSchedulesListPresenterProvider;

    private Provider<ScheduleEditPresenter> provideScheduleEditPresenterProvider;

    private Provider<WifiSystemPresenter> wifiSystemPresenterProvider;

    private Provider<TransitionLogPresenter> provideTransitionLogPresenterProvider;

    private Provider<WrongLoginOrPasswordPresenter> provideWrongLoginOrPasswordPresenterProvider;

    private Provider<WrongPeerKeyPresenter> provideWrongPeerKeyPresenterProvider;

    private Provider<SetupMasterWebViewPresenter> provideSetupMasterWebViewPresenterProvider;

    private Provider<ApplicationState> getApplicationStateProvider;

    private Provider<DeviceMetaDataProvider> provideDeviceMetaDataProvider;

    private Provider<GumService> provideGumServiceProvider;

    private Provider<ServerErrorHelper> getErrorHelperProvider;

    private Provider<AssignDevicePresenter> provideAssignDevicePresenterProvider;

    private Provider<EmptyPasswordPresenter> provideSetupMasterWebViewEmptyPasswordPresenterProvider;

    private Provider<IsComponentAvailable> geRouterModeHelperProvider;

    private Provider<IConnectionsProvider> getIConnectionsProvider;

    private Provider<SessionStorage> provideSessionStorageProvider;

    private Provider<DisplayStringHelper> getInterfaceTypeHelperProvider;

    private Provider<AppInitializeManager> provideAppInitializeManagerProvider;

    private Provider<AndroidStringManager> provideAndroidStringManagerProvider;

    private Provider<ConnectedDevicesManager> provideConnectedDevicesManagerProvider;

    private Provider<FamilyProfilesManager> provideFamilyProfilesManagerProvider;

    private Provider<GumServerCache> provideGumServerCacheProvider;

    private Provider<EventHelper> getEventHelperProvider;

    private Provider<OldRoutersManager> provideOldRoutersManagerProvider;

    private Provider<AppRemoteConfig> provideAppRemoteConfigProvider;

    private Provider<AppPerformance> provideAppPerformanceProvider;

    /**
     * This module instance is passed to static factory methods on each call, so its provide
     * methods run every time a presenter is requested through it.
     */
    private final PresentersModule presentersModule;

    /**
     * Passed to the HelpersModule factory methods used by getNotificationsHelper.
     */
    private final HelpersModule helpersModule;

    /**
     * Each call returns a new factory bound to this graph. Keeping the factory does not keep a
     * subcomponent alive; only the components it creates hold the graph.
     */
    @Override
    public SegmentsComponent.Factory getSegmentsListComponent() {
      return new SegmentsComponentFactory(appDependencyGraphImpl);
    }

    @Override
    public UnregDevicesSettingsComponent.Factory getUnregDevicesSettingsFactory() {
      return new UnregDevicesSettingsComponentFactory(appDependencyGraphImpl);
    }

    @Override
    public DslDiagnosticsComponent.Factory getDslDiagnosticsComponent() {
      return new DslDiagnosticsComponentFactory(appDependencyGraphImpl);
    }

    @Override
    public PrivateCloudComponent.Factory getPrivateCloudComponent() {
      return new PrivateCloudComponentFactory(appDependencyGraphImpl);
    }

    @Override
    public ApplicationsSubscreensComponent.Factory getApplicationsSubscreensComponent() {
      return new ApplicationsSubscreensComponentFactory(appDependencyGraphImpl);
    }

    @Override
    public ContentFilterComponent.Factory getContentFilterComponent() {
      return new ContentFilterComponentFactory(appDependencyGraphImpl);
    }

    @Override
    public AirScanComponent.Factory getAirScanComponent() {
      return new AirScanComponentFactory(appDependencyGraphImpl);
    }

    @Override
    public ContentFiltersComponent.Factory getContentFiltersComponent() {
      return new ContentFiltersComponentFactory(appDependencyGraphImpl);
    }

    @Override
    public ComponentsComponent.Factory getComponentsComponent() {
      return new ComponentsComponentFactory(appDependencyGraphImpl);
    }

    @Override
    public FirmwareUpdateAlertComponent.Factory getFirmwareUpdateAlertComponent() {
      return new FirmwareUpdateAlertComponentFactory(appDependencyGraphImpl);
    }

    /**
     * Unlike the other subcomponents, this one is obtained through a Builder rather than a
     * Factory.
     */
    @Override
    public ChangeUserPasswordComponent.Builder getChangeUserPasswordComponent() {
      return new ChangeUserPasswordComponentBuilder(appDependencyGraphImpl);
    }

    @Override
    public ConnectionsComponent.Factory getConnectionsComponent() {
      return new ConnectionsComponentFactory(appDependencyGraphImpl);
    }

    @Override
    public KeenDnsComponent.Factory getKeenDnsComponent() {
      return new KeenDnsComponentFactory(appDependencyGraphImpl);
    }

    @Override
    public IntelliQoSComponent.Factory getIntelliQoSComponent() {
      return new IntelliQoSComponentFactory(appDependencyGraphImpl);
    }

    @Override
    public DnsConfigurationComponent.Factory getDnsConfigurationComponent() {
      return new DnsConfigurationComponentFactory(appDependencyGraphImpl);
    }

    @Override
    public DnsServersComponent.Factory getDnsServersComponent() {
      return new DnsServersComponentFactory(appDependencyGraphImpl);
    }

    @Override
    public ApplicationStatComponent.Factory getApplicationStatComponent() {
      return new ApplicationStatComponentFactory(appDependencyGraphImpl);
    }

    @Override
    public WirelessAccessControlComponent.Factory getWirelessAccessControlComponent() {
      return new WirelessAccessControlComponentFactory(appDependencyGraphImpl);
    }

    @Override
    public SignalInformationBottomSheetComponent.Factory getSignalInformationBottomSheetComponentFactory() {
      return new SignalInformationBottomSheetComponentFactory(appDependencyGraphImpl);
    }

    /**
     * Returns whatever the regions Provider yields. Sharing across calls depends on that Provider,
     * not on this method.
     */
    @Override
    public RegionsManager getRegionsManager() {
      return provideRegionsManagerProvider.get();
    }

    /**
     * Built with new on every call, so each screen gets its own presenter even though all its
     * managers come from shared Providers. The argument order must match the LoginDevicePresenter
     * constructor's parameter order, since several arguments are managers of similar kinds.
     */
    @Override
    public LoginDevicePresenter getLoginDevicePresenter() {
      return new LoginDevicePresenter(provideDeviceManagerProvider.get(), deviceControlManagerProvider.get(), deviceSystemControlManagerProvider.get(), provideDeviceFirmwareControlManagerProvider.get(), authenticationManagerProvider.get(), provideMultipleNetworkManagerProvider.get(), provideDevicesManagerProvider.get(), provideDeviceRepositoryProvider.get(), keeneticLegalDocumentsManager());
    }

    /**
     * Unlike getLoginDevicePresenter, this goes through a Provider, so whether callers share one
     * presenter depends on that Provider's binding.
     */
    @Override
    public SearchDevicePresenter getSearchDevicesPresenter() {
      return provideSearchDevicePresenterProvider.get();
    }

    /**
     * A fresh presenter on each call, built from the same system-control and device managers that
     * getLoginDevicePresenter uses.
     */
    @Override
    public DeviceLogsPresenter getDeviceLogsPresenter() {
      return new DeviceLogsPresenter(deviceSystemControlManagerProvider.get(), provideDeviceManagerProvider.get(), provideAndroidStringManagerProvider.get());
    }

    @Override
    public FamilyProfileDevicesPresenter getFamilyProfileDevicesPresenter() {
      return provideFamilyProfileDevicesPresenterProvider.get();
    }

    @Override
    public AuthenticationManager getAuthenticationManager() {
      return authenticationManagerProvider.get();
    }

    @Override
    public UserManager getUserManager() {
      return provideUserManagerProvider.get();
    }

    @Override
    public NetworksManager getNetworksManager() {
      return provideNetworksManagerProvider.get();
    }

    @Override
    public ICurrentNetworkStorage getCurrentNetworkStorage() {
      return provideCurrentNetworkStorageProvider.get();
    }

    /**
     * A fresh presenter on each call. The first argument comes from multipleDeviceControlManager()
     * rather than from a Provider field, so it is obtained anew on every call.
     */
    @Override
    public ApplicationsPresenter getApplicationPresenter() {
      return new ApplicationsPresenter(multipleDeviceControlManager(), provideDeviceManagerProvider.get(), provideAndroidStringManagerProvider.get(), provideNetworksManagerProvider.get(), provideDeviceRepositoryProvider.get());
    }

    @Override
    public DataServiceManager getDataServiceManager() {
      return provideDataServiceManagerProvider.get();
    }

    /**
     * A fresh presenter on each call. It shares the torrent manager with
     * getTorrentSettingsPresenter and getTorrentAddPresenter, so all torrent screens see the same
     * manager that this Provider yields.
     */
    @Override
    public TorrentsListPresenter getTorrentsListPresenter() {
      return new TorrentsListPresenter(provideTorrentManagerProvider.get(), androidPermissionsManager());
    }

    /**
     * Routed through PresentersModule rather than a direct constructor, so the module's provide
     * method decides how the presenter is built. It runs on every call with the module instance
     * held in presentersModule.
     */
    @Override
    public TorrentSettingsPresenter getTorrentSettingsPresenter() {
      return PresentersModule_ProvideTorrentSettingsPresenterFactory.provideTorrentSettingsPresenter(presentersModule, provideTorrentManagerProvider.get(), provideAndroidStringManagerProvider.get(), deviceControlManagerProvider.get());
    }

    /**
     * A fresh presenter on each call. Its only dependency is the torrent manager.
     */
    @Override
    public TorrentAddPresenter getTorrentAddPresenter() {
      return new TorrentAddPresenter(provideTorrentManagerProvider.get());
    }

    /**
     * Returns the Provider's instance. Whether schedule screens share one presenter depends on
     * that binding.
     */
    @Override
    public SchedulesListPresenter getSchedulesListPresenter() {
      return provideSchedulesListPresenterProvider.get();
    }

    @Override
    public ScheduleEditPresenter getScheduleEditPresenter() {
      return provideScheduleEditPresenterProvider.get();
    }

    @Override
    public WifiSystemPresenter getWifiSystemPresenter() {
      return wifiSystemPresenterProvider.get();
    }

    @Override
    public TransitionLogPresenter getTransitionLogPresenter() {
      return provideTransitionLogPresenterProvider.get();
    }

    @Override
    public WrongLoginOrPasswordPresenter getWrongLoginOrPasswordPresenter() {
      return provideWrongLoginOrPasswordPresenterProvider.get();
    }

    @Override
    public WrongPeerKeyPresenter getWrongPeerKeyPresenter() {
      return provideWrongPeerKeyPresenterProvider.get();
    }

    @Override
    public SetupMasterWebViewPresenter getSetupMasterWebViewPresenter() {
      return provideSetupMasterWebViewPresenterProvider.get();
    }

    @Override
    public ApplicationState getApplicationState() {
      return getApplicationStateProvider.get();
    }

    @Override
    public IStorage getStorage() {
      return provideStorageProvider.get();
    }

    @Override
    public GumService getGumService() {
      return provideGumServiceProvider.get();
    }

    @Override
    public GumServerCache getGumServerCache() {
      return provideGumServerCacheProvider.get();
    }

    @Override
    public EventHelper getEventHelper() {
      return getEventHelperProvider.get();
    }

    @Override
    public ServerErrorHelper getErrorHelper() {
      return getErrorHelperProvider.get();
    }

    @Override
    public AssignDevicePresenter getAssignDevicePresenter() {
      return provideAssignDevicePresenterProvider.get();
    }

    /**
     * Backed by provideSetupMasterWebViewEmptyPasswordPresenterProvider. The field name and the
     * getter name differ, but this is the only EmptyPasswordPresenter source in this graph.
     */
    @Override
    public EmptyPasswordPresenter getEmptyPasswordPresenter() {
      return provideSetupMasterWebViewEmptyPasswordPresenterProvider.get();
    }

    /**
     * Returns the IsComponentAvailable binding held in geRouterModeHelperProvider.
     */
    @Override
    public IsComponentAvailable getComponentHelper() {
      return geRouterModeHelperProvider.get();
    }

    /**
     * The getter and the Provider field share the name getIConnectionsProvider. Inside this method
     * the bare name refers to the field.
     */
    @Override
    public IConnectionsProvider getIConnectionsProvider() {
      return getIConnectionsProvider.get();
    }

    @Override
    public OldRoutersManager getOldRoutersManager() {
      return provideOldRoutersManagerProvider.get();
    }

    @Override
    public SessionStorage getSessionStorage() {
      return provideSessionStorageProvider.get();
    }

    /**
     * Returns the DisplayStringHelper binding held in getInterfaceTypeHelperProvider.
     */
    @Override
    public DisplayStringHelper getDisplayStringHelper() {
      return getInterfaceTypeHelperProvider.get();
    }

    @Override
    public Gson getGson() {
      return provideGsonProvider.get();
    }

    @Override
    public AppInitializeManager getAppInitializeManager() {
      return provideAppInitializeManagerProvider.get();
    }

    /**
     * Nothing caches this helper. Each call runs both HelpersModule methods again, including a new
     * getStringHelper call, and passes the shared AndroidStringManager to the notifications
     * helper.
     */
    @Override
    public NotificationsHelper getNotificationsHelper() {
      return HelpersModule_GetNotificationsHelperFactory.getNotificationsHelper(helpersModule, provideAndroidStringManagerProvider.get(), HelpersModule_GetStringHelperFactory.getStringHelper(helpersModule));
    }

    @Override
    public AndroidStringManager getAndroidStringManager() {
      return provideAndroidStringManagerProvider.get();
    }

    @Override
    public AppRemoteConfig getAppRemoteConfig() {
      return provideAppRemoteConfigProvider.get();
    }

    @Override
    public AppPerformance getAppPerformanceManager() {
      return provideAppPerformanceProvider.get();
    }

    @Override
    public DeviceMetaDataProvider getDeviceMetaProviderImpl() {
      return provideDeviceMetaDataProvider.get();
    }

    /**
     * A new DeepLinkManager on each call. It takes the Context from provideContextProvider, so it
     * lives no longer than whatever Context that Provider supplies. All seven manager arguments
     * come from shared Providers.
     */
    @Override
    public DeepLinkManager getDeepLinkManager() {
      return new DeepLinkManager(provideContextProvider.get(), provideNetworksManagerProvider.get(), authenticationManagerProvider.get(), provideDeviceManagerProvider.get(), provideDevicesManagerProvider.get(), provideFamilyProfilesManagerProvider.get(), provideConnectedDevicesManagerProvider.get());
    }

    /**
     * Each inject overload fills the given activity's injected members from this graph. The
     * activity must not be null, and it must call inject before it first reads those members.
     */
    @Override
    public void inject(DeviceCardActivity activity) {
      injectDeviceCardActivity(activity);
    }

    @Override
    public void inject(FindRemoteDeviceActivity activity) {
      injectFindRemoteDeviceActivity(activity);
    }

    @Override
    public void inject(FamilyProfileActivity activity) {
      injectFamilyProfileActivity(activity);
    }

    @Override
    public void inject(FamilyProfilesActivity activity) {
      injectFamilyProfilesActivity(activity);
    }

    /**
     * DeviceLogsActivity is injected here, while its presenter can also be built per call through
     * getDeviceLogsPresenter.
     */
    @Override
    public void inject(DeviceLogsActivity activity) {
      injectDeviceLogsActivity(activity);
    }

    /**
     * LoginDeviceActivity is injected here, while getLoginDevicePresenter builds a separate
     * presenter on every call.
     */
    @Override
    public void inject(LoginDeviceActivity activity) {
      injectLoginDeviceActivity(activity);
    }
  }
}
