/*
 * Dagger module wiring the server-balancing and session objects around one shared Coala. App
 * settings arrive through the constructor, while OkHttpClient, Gson, SharedPreferences,
 * EventLogger and NetworkStateMonitor come from the sibling modules. Every provider is @Singleton,
 * so each object is built once per component. SessionStorage and UtilityServiceProvider are read
 * back from GumService, so asking for either builds GumService and its dependencies first.
 */
package com.beldebex.api.di

import android.content.SharedPreferences
import android.net.ConnectivityManager
import com.google.gson.Gson
import com.beldebex.api.balancer.GumMaster
import com.beldebex.api.balancer.GumServerCache
import com.beldebex.api.balancer.MasterServerClient
import com.beldebex.api.gum.GumService
import com.beldebex.api.interfaces.DeviceMetaDataProvider
import com.beldebex.api.interfaces.EventLogger
import com.beldebex.api.interfaces.MasterUrlServiceProvider
import com.beldebex.api.interfaces.TcpProxyConfigProvider
import com.beldebex.api.localDeviceDiscovery.LocalDevicesDiscoveryService
import com.beldebex.api.localDeviceDiscovery.NetworkStateMonitor
import com.beldebex.api.managers.MasterServerUrlManager
import com.beldebex.api.proxy.ProxyServiceProvider
import com.beldebex.api.session.SessionStorage
import com.beldebex.api.utilityService.UtilityServiceProvider
import com.beldebex.coala.CoAPMessagePool
import com.beldebex.coala.Coala
import com.beldebex.coala.ICoalaStorage
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import okhttp3.OkHttpClient

@Module
class ApiModule(
    private val coalaStorage: ICoalaStorage,
    private val masterUrlServiceProvider: MasterUrlServiceProvider,
    private val deviceMetaDataProvider: DeviceMetaDataProvider,
    private val isInternetOnDeviceConnected: MasterServerClient.IsInternetOnDeviceConnected,
    private val params: CoAPMessagePool.Companion.Params,
    private val tcpProxyConfigProvider:TcpProxyConfigProvider,
    private val connectivityManager: ConnectivityManager

) {

    @Provides
    @Singleton
    fun provideGumService(
            gson: Gson,
            coala: Coala,
            gumMaster: GumMaster,
            eventLogger: EventLogger,
            networkStateMonitor: NetworkStateMonitor,
            localDevicesDiscoveryService: LocalDevicesDiscoveryService
    ): GumService = GumService(
            gson, coala, gumMaster, SessionStorage(), eventLogger,
            deviceMetaDataProvider,
            networkStateMonitor,
            localDevicesDiscoveryService
    )


    /**
     * One Coala instance is shared by GumService, GumMaster, local discovery and the proxy
     * provider, because all of them take it through injection in this singleton scope.
     */
    @Provides
    @Singleton
    fun provideCoala(): Coala = Coala(
        0,
        coalaStorage,
        params,
        connectivityManager
    )


    @Provides
    @Singleton
    fun provideSessionStorage(gumService: GumService): SessionStorage = gumService.sessionStorage

    @Provides
    @Singleton
    fun provideUtilityServiceProvider(gumService: GumService): UtilityServiceProvider = gumService.utilityServiceProvider

    /**
     * Receives the OkHttpClient from NetworkApiModule; the internet check is passed by name and
     * used only for error messages.
     */
    @Provides
    @Singleton
    fun provideMasterServerClient(
            okHttpClient: OkHttpClient): MasterServerClient = MasterServerClient(
            masterUrlServiceProvider, deviceMetaDataProvider,
        okHttpClient,
        isInternetOnDeviceConnected = isInternetOnDeviceConnected
        )

    /**
     * Both GumServerCache and MasterServerUrlManager read the default SharedPreferences from
     * AndroidApiModule, so they share one preferences file.
     */
    @Provides
    @Singleton
    fun provideGumServerCache(
            sharedPreferences: SharedPreferences
    ): GumServerCache = GumServerCache(sharedPreferences)


    /**
     * tcpProxyConfigProvider is the only GumMaster input not taken from the graph; it comes from
     * this module's constructor.
     */
    @Provides
    @Singleton
    fun provideGumMaster(
            masterServerClient: MasterServerClient,
            gumServerCache: GumServerCache,
            coala: Coala): GumMaster = GumMaster(
            masterServerClient,
            gumServerCache,
            coala,
            tcpProxyConfigProvider
    )


    @Provides
    @Singleton
    fun provideLocalDevicesDiscoveryService(
            coala: Coala,
            gson: Gson
    ): LocalDevicesDiscoveryService = LocalDevicesDiscoveryService(coala, gson)

    @Provides
    @Singleton
    fun provideProxyServiceProvider(coala: Coala): ProxyServiceProvider = ProxyServiceProvider(coala)

    @Provides
    @Singleton
    fun provideMasterServerUrlManager(
            sharedPreferences: SharedPreferences
    ): MasterServerUrlManager = MasterServerUrlManager(sharedPreferences)




}
