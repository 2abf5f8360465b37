/*
 * Builds the app's shared domain-layer objects for Dagger. Each method is a scoped provider that
 * turns dependencies already bound elsewhere into one manager or configuration object, and the
 * component keeps that single instance for its lifetime. Several methods create nothing new:
 * DeviceManager is exposed as both ICommandDispatchersPool and ICurrentActiveDeviceModelStorage,
 * and NetworksManager as both ICurrentNetworkStorage and INetworksStorage. Dagger resolves the
 * graph from the method signatures, so the order of methods in the class does not matter.
 * Requesting one manager builds its whole chain first; for example, DeviceManager pulls in
 * NetworksManager, UserManager and RegionsManager.
 */
package com.beldebex.knext.dependencyInjection

import android.content.Context

import com.google.gson.Gson
import com.beldebex.api.balancer.MasterServerClient
import com.beldebex.api.gum.GumService
import com.beldebex.api.interfaces.DeviceMetaDataProvider
import com.beldebex.api.session.SessionStorage
import com.beldebex.api.utilityService.UtilityServiceProvider
import com.beldebex.knext.KNextApplication
import com.beldebex.knext.adapters.TcpProxyConfigAdapter
import com.beldebex.knext.commands.ICommandDispatchersPool
import com.beldebex.knext.helpers.EventHelper
import com.beldebex.knext.helpers.FamilyProfileAvatarHelper
import com.beldebex.knext.helpers.parsing.DataServiceManagerParser
import com.beldebex.knext.helpers.parsing.DeviceControlManagerParser
import com.beldebex.knext.helpers.parsing.DeviceFirmwareControlManagerParser
import com.beldebex.knext.helpers.parsing.DeviceInterfaceControlManagerParser
import com.beldebex.knext.helpers.parsing.DeviceServiceControlManagerParser
import com.beldebex.knext.helpers.parsing.DlnaManagerParser
import com.beldebex.knext.helpers.parsing.ScheduleManagerParser
import com.beldebex.knext.helpers.parsing.UsbParser
import com.beldebex.knext.infrastructure.router.IInternetSafetyServicesProvider
import com.beldebex.knext.infrastructure.storage.IStorage
import com.beldebex.knext.infrastructure.storage.InRamStorage
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.managers.AppInitializeManager
import com.beldebex.knext.managers.CrashManager
import com.beldebex.knext.managers.DataServiceManager
import com.beldebex.knext.managers.DeviceManager
import com.beldebex.knext.managers.DeviceMetaProviderImpl
import com.beldebex.knext.managers.DeviceServiceControlManager
import com.beldebex.knext.managers.DlnaManager
import com.beldebex.knext.managers.EventsManager
import com.beldebex.knext.managers.GumStartManager
import com.beldebex.knext.managers.ICurrentActiveDeviceModelStorage
import com.beldebex.knext.managers.MultipleNetworkManager
import com.beldebex.knext.managers.OldRoutersManager
import com.beldebex.knext.managers.ScheduleManager
import com.beldebex.knext.managers.TokenStorage
import com.beldebex.knext.managers.TorrentManager
import com.beldebex.knext.managers.UrlManager
import com.beldebex.knext.managers.UsbManager
import com.beldebex.knext.managers.account.AuthenticationManager
import com.beldebex.knext.managers.account.ConnectedDevicesManager
import com.beldebex.knext.managers.account.DevicesManager
import com.beldebex.knext.managers.account.FamilyProfilesManager
import com.beldebex.knext.managers.account.ICurrentNetworkStorage
import com.beldebex.knext.managers.account.INetworksStorage
import com.beldebex.knext.managers.account.NetworksManager
import com.beldebex.knext.managers.account.RegionsManager
import com.beldebex.knext.managers.account.UserManager
import com.beldebex.knext.managers.deviceControl.DeviceControlManager
import com.beldebex.knext.managers.deviceControl.DeviceFirmwareControlManager
import com.beldebex.knext.managers.deviceControl.DeviceInterfacesControlManager
import com.beldebex.knext.managers.deviceControl.DeviceSegmentsControlManager
import com.beldebex.knext.managers.deviceControl.DeviceSystemControlManager
import com.beldebex.knext.models.userAccount.device.DeviceRepository
import com.beldebex.knext.multipleFlavor.AppPerformance
import com.beldebex.knext.multipleFlavor.AppPerformanceImpl
import com.beldebex.knext.multipleFlavor.AppPush
import com.beldebex.knext.multipleFlavor.AppPushImpl
import com.beldebex.knext.multipleFlavor.AppRemoteConfig
import com.beldebex.knext.multipleFlavor.AppRemoteConfigImpl
import com.beldebex.knext.others.errors.NdmErrorsFactory

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

/**
 * Inputs such as Context, Gson, IStorage, SessionStorage, GumService, DeviceRepository, the
 * parsers and DeviceControlManager are not provided in this class, so another module or an
 * injectable constructor must supply each of them for the component to compile.
 */
@Module
class DomainModule {
    /**
     * DevicesManager receives NetworksManager twice: once directly and once through
     * ICurrentNetworkStorage, which provideCurrentNetworkStorage resolves to that same singleton
     * instance.
     */
    @Singleton
    @Provides
    fun provideDevicesManager(deviceRepository: DeviceRepository,
                              tokenStorage: TokenStorage,
                              currentNetworkStorage: ICurrentNetworkStorage,
                              utilityServiceProvider: UtilityServiceProvider,
                              gson: Gson,
                              networksManager: NetworksManager
    ): DevicesManager{
        return DevicesManager(deviceRepository,
                tokenStorage,
                currentNetworkStorage,
                utilityServiceProvider,
                gson,
                networksManager)
    }

    @Singleton
    @Provides
    fun provideFamilyProfilesManager(currentNetworkStorage: ICurrentNetworkStorage,
                              tokenStorage: TokenStorage,
                              utilityServiceProvider: UtilityServiceProvider,
                              gson: Gson,
                              storage: IStorage,
                              avatarHelper: FamilyProfileAvatarHelper): FamilyProfilesManager{
        // FamilyProfilesManager gets the same IStorage and TokenStorage singletons as the other
        // managers, so anything it changes through them is seen by every other holder.
        return FamilyProfilesManager(currentNetworkStorage,
                tokenStorage,
                utilityServiceProvider,
                gson,
                storage,
                avatarHelper)
    }

    @Singleton
    @Provides
    fun provideDataServiceManager(utilityServiceProvider: UtilityServiceProvider, storage: IStorage, dataServiceManagerParser: DataServiceManagerParser, tokenStorage: TokenStorage): DataServiceManager {
        return DataServiceManager(utilityServiceProvider, storage, dataServiceManagerParser, tokenStorage)
    }

    /**
     * TokenStorage wraps the shared IStorage and is then injected into DevicesManager,
     * NetworksManager, UserManager, EventsManager, ConnectedDevicesManager and others, so there is
     * one token holder per component.
     */
    @Singleton
    @Provides
    fun provideTokenStorage(storage: IStorage): TokenStorage{
        return TokenStorage(storage)
    }

    @Singleton
    @Provides
    fun provideNetworksManager(storage: IStorage,
                               tokenStorage: TokenStorage,
                               gumService: GumService,
                               gson: Gson,
                               utilityServiceProvider: UtilityServiceProvider,
                               deviceRepository: DeviceRepository,
                               userManager: UserManager
    ): NetworksManager{
        // The constructor takes tokenStorage before storage, the reverse of this method's
        // parameter list. Arguments are positional, so keep this call aligned with the
        // NetworksManager constructor, not with the parameters above.
        return NetworksManager(tokenStorage,
                storage,
                gumService,
                gson,
                utilityServiceProvider,
                deviceRepository,
                userManager)
    }

    /**
     * UserManager depends on RegionsManager, so building it first resolves AppRemoteConfig,
     * UrlManager and CrashManager through provideRegionsManager and provideAppRemoteConfig.
     */
    @Singleton
    @Provides
    fun provideUserManager(storage: IStorage,
                           sessionStorage: SessionStorage,
                           gson: Gson,
                           tokenStorage: TokenStorage,
                           utilityServiceProvider: UtilityServiceProvider,
                           stringManager: AndroidStringManager,
                           regionsManager: RegionsManager): UserManager{
        return UserManager(storage, sessionStorage, gson, tokenStorage, utilityServiceProvider, stringManager, regionsManager)
    }

    /**
     * Returns the singleton DeviceManager as the dispatcher pool without creating anything. Every
     * control manager below that takes ICommandDispatchersPool therefore holds the same
     * DeviceManager; for example, DeviceSegmentsControlManager, TorrentManager and UsbManager all
     * share one reference.
     */
    @Singleton
    @Provides
    fun provideCommandDispatcherPool(deviceManager: DeviceManager): ICommandDispatchersPool {
        return deviceManager
    }

    /**
     * NetworksManager is exposed as ICurrentNetworkStorage here and as INetworksStorage below, so
     * a caller injecting either interface sees the state of the one NetworksManager instance.
     */
    @Singleton
    @Provides
    fun provideCurrentNetworkStorage(networksManager: NetworksManager): ICurrentNetworkStorage {
        return networksManager
    }

    @Singleton
    @Provides
    fun provideNetworksStorage(networksManager: NetworksManager): INetworksStorage {
        return networksManager
    }

    /**
     * Both storage parameters resolve to NetworksManager, so DeviceManager holds it under two
     * types. The parameter named sessionFabric is the SessionStorage binding that is also passed
     * to UserManager.
     */
    @Singleton
    @Provides
    fun provideDeviceManager(currentNetworkStorage: ICurrentNetworkStorage,
                             iNetworksStorage: INetworksStorage,
                             gson: Gson,
                             sessionFabric: SessionStorage,
                             gumService: GumService,
                             deviceRepository: DeviceRepository,
                             eventHelper: EventHelper,
                             ndmErrorsFactory: NdmErrorsFactory
    ): DeviceManager {
        return DeviceManager(currentNetworkStorage, iNetworksStorage, gson, sessionFabric, gumService,deviceRepository, eventHelper, ndmErrorsFactory)
    }

    @Singleton
    @Provides
    fun provideDeviceSegmentsControlManager(iCommandDispatchersPool: ICommandDispatchersPool): DeviceSegmentsControlManager {
        return DeviceSegmentsControlManager(iCommandDispatchersPool)
    }

    /**
     * This is the only manager in this module given InRamStorage. That is a concrete type injected
     * separately from the IStorage binding the other managers use.
     */
    @Singleton
    @Provides
    fun provideDeviceFirmwareControlManager(parser: DeviceFirmwareControlManagerParser,
                                            iCommandDispatchersPool: ICommandDispatchersPool,
                                            inRamStorage: InRamStorage): DeviceFirmwareControlManager {
        return DeviceFirmwareControlManager(parser, iCommandDispatchersPool, inRamStorage)
    }

    /**
     * DeviceInterfacesControlManager takes its own parser plus the shared pool, i.e. the
     * DeviceManager singleton.
     */
    @Singleton
    @Provides
    fun provideDeviceInterfacesControlManager(parser: DeviceInterfaceControlManagerParser,
                                              iCommandDispatchersPool: ICommandDispatchersPool): DeviceInterfacesControlManager {
        return DeviceInterfacesControlManager(parser, iCommandDispatchersPool)
    }

    /**
     * TorrentManager and DlnaManager share three inputs: the dispatcher pool,
     * DeviceControlManagerParser and DeviceSystemControlManager. Gson is added here and
     * DlnaManagerParser there.
     */
    @Singleton
    @Provides
    fun provideTorrentManager(commandDispatchersPool: ICommandDispatchersPool,
                              gson: Gson,
                              deviceControlManagerParser: DeviceControlManagerParser,
                              deviceSystemControlManager: DeviceSystemControlManager): TorrentManager {
        return TorrentManager(commandDispatchersPool, gson, deviceControlManagerParser, deviceSystemControlManager)
    }

    @Singleton
    @Provides
    fun provideScheduleManager(scheduleManagerParser: ScheduleManagerParser,
                               commandDispatchersPool: ICommandDispatchersPool): ScheduleManager {
        return ScheduleManager(scheduleManagerParser, commandDispatchersPool)
    }

    /**
     * This is a second interface view of the singleton DeviceManager. Together with
     * provideCommandDispatcherPool, three bindings (DeviceManager, ICommandDispatchersPool and
     * ICurrentActiveDeviceModelStorage) all yield one object.
     */
    @Singleton
    @Provides
    fun provideActiveDeviceModelStorage(deviceManager: DeviceManager): ICurrentActiveDeviceModelStorage {
        return deviceManager
    }

    @Singleton
    @Provides
    fun provideDlnaManager(commandDispatchersPool: ICommandDispatchersPool,
                           dlnaManagerParser: DlnaManagerParser,
                           deviceControlManagerParser: DeviceControlManagerParser,
                           deviceSystemControlManager: DeviceSystemControlManager): DlnaManager {
        return DlnaManager(commandDispatchersPool, dlnaManagerParser, deviceControlManagerParser, deviceSystemControlManager)
    }

    /**
     * DeviceServiceControlManager takes DeviceControlManager directly alongside the dispatcher
     * pool and IInternetSafetyServicesProvider, all from bindings outside this class.
     */
    @Singleton
    @Provides
    fun provideDeviceServiceControlManager(deviceControlManager: DeviceControlManager,
                                           safetyServicesProvider: IInternetSafetyServicesProvider,
                                           iCommandDispatchersPool: ICommandDispatchersPool,
                                           parser: DeviceServiceControlManagerParser,
                                           gson: Gson): DeviceServiceControlManager {
        return DeviceServiceControlManager(deviceControlManager, safetyServicesProvider, iCommandDispatchersPool, parser, gson)
    }

    @Singleton
    @Provides
    fun provideOldRoutersManager(gson: Gson): OldRoutersManager {
        // OldRoutersManager needs nothing but Gson.
        return OldRoutersManager(gson)
    }

    /**
     * AppInitializeManager gathers the storage, authentication, user, push and GumStartManager
     * singletons. Requesting it therefore also builds UserManager together with its RegionsManager
     * and AppRemoteConfig chain.
     */
    @Singleton
    @Provides
    fun provideAppInitializeManager(storage: IStorage,
                                    authenticationManager: AuthenticationManager,
                                    userManager: UserManager,
                                    appPush: AppPush,
                                    gumStartManager: GumStartManager): AppInitializeManager {
        return AppInitializeManager(storage, authenticationManager, userManager, appPush, gumStartManager)
    }

    /**
     * EventsManager and RegionsManager are the only providers here that take Context. Both receive
     * whatever Context binding the component supplies.
     */
    @Singleton
    @Provides
    fun provideEventsManager(gson: Gson,
                             context: Context,
                             utilityServiceProvider: UtilityServiceProvider,
                             tokenStorage: TokenStorage): EventsManager {
        return EventsManager(gson, context, utilityServiceProvider, tokenStorage)
    }

    /**
     * UsbManager holds both DeviceRepository and the dispatcher pool, which means it reaches the
     * singleton DeviceManager through the pool interface.
     */
    @Singleton
    @Provides
    fun provideUsbManager(deviceRepository: DeviceRepository,
                          commandDispatchersPool: ICommandDispatchersPool,
                          usbParser: UsbParser): UsbManager {
        return UsbManager(deviceRepository, commandDispatchersPool, usbParser)
    }

    /**
     * The remoteConfig passed here is the AppRemoteConfigImpl singleton bound by
     * provideAppRemoteConfig further down.
     */
    @Singleton
    @Provides
    fun provideRegionsManager(context: Context,
                              storage: IStorage,
                              remoteConfig: AppRemoteConfig,
                              urlManager: UrlManager): RegionsManager {
        return RegionsManager(context, storage, remoteConfig, urlManager)
    }

    @Singleton
    @Provides
    fun provideConnectedDevicesManager(storage: IStorage,
                                       tokenStorage: TokenStorage,
                                       gumService: GumService,
                                       gson: Gson,
                                       utilityServiceProvider: UtilityServiceProvider,
                                       deviceRepository: DeviceRepository,
                                       deviceControlManager: DeviceControlManager,
                                       deviceFirmwareControlManager: DeviceFirmwareControlManager,
                                       networksManager: NetworksManager,
                                       appRemoteConfig: AppRemoteConfig,
                                       commandDispatchersPool: ICommandDispatchersPool): ConnectedDevicesManager {
        // ConnectedDevicesManager has the widest set of inputs in this module. Like
        // NetworksManager, its constructor expects tokenStorage before storage, so the call does
        // not follow the parameter order.
        return ConnectedDevicesManager(tokenStorage, storage, gumService,
                gson, utilityServiceProvider, deviceRepository, deviceControlManager, deviceFirmwareControlManager, networksManager, appRemoteConfig, commandDispatchersPool)
    }

    /**
     * An expression-bodied provider infers its return type from the constructor call, so this
     * binds MultipleNetworkManager itself. Its NetworkRestartHandler must be bound elsewhere.
     */
    @Singleton
    @Provides
    fun provideMultipleNetworkManager(networkRestartHandler: MultipleNetworkManager.NetworkRestartHandler,
                                      gumService: GumService) = MultipleNetworkManager(networkRestartHandler, gumService)

    /**
     * GumStartManager has no inputs; its single instance is the one AppInitializeManager receives.
     */
    @Singleton
    @Provides
    fun provideGumStartManager() = GumStartManager()

    /**
     * Binds the AppRemoteConfig interface to AppRemoteConfigImpl. Dagger keys on the declared
     * return type, so consumers must request AppRemoteConfig rather than the Impl class.
     */
    @Singleton
    @Provides
    fun provideAppRemoteConfig(gson: Gson,
                               urlManager: UrlManager,
                               crashManager: CrashManager): AppRemoteConfig = AppRemoteConfigImpl(gson, urlManager, crashManager)

    /**
     * TcpProxyConfigAdapter is built from that same AppRemoteConfig singleton, so it,
     * RegionsManager and ConnectedDevicesManager all observe one configuration object.
     */
    @Singleton
    @Provides
    fun provideTcpProxyConfigAdapter(appRemoteConfig: AppRemoteConfig): TcpProxyConfigAdapter = TcpProxyConfigAdapter(appRemoteConfig)

    /**
     * AppPerformance and AppPush are bound to the implementations imported from multipleFlavor.
     * Changing the class returned here changes it for every consumer, including
     * AppInitializeManager for AppPush.
     */
    @Singleton
    @Provides
    fun provideAppPerformance(): AppPerformance {
        return AppPerformanceImpl()
    }

    @Singleton
    @Provides
    fun provideAppPush(): AppPush {
        return AppPushImpl()
    }

    /**
     * Hands out the application object itself as MasterServerClient.IsInternetOnDeviceConnected.
     * Dagger calls this only when a consumer first needs it, so KNextApplication.instance must
     * already hold the application at that point.
     */
    @Singleton
    @Provides
    fun provideIsInternetOnDeviceAvailable(): MasterServerClient.IsInternetOnDeviceConnected {
        return KNextApplication.instance
    }

    /**
     * Backs the api-layer DeviceMetaDataProvider with DeviceMetaProviderImpl over the shared
     * IStorage singleton.
     */
    @Singleton
    @Provides
    fun provideDeviceMetaDataProvider(storage: IStorage): DeviceMetaDataProvider{
        return DeviceMetaProviderImpl(storage)
    }

}
