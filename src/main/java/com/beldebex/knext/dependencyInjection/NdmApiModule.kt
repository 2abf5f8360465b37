/*
 * Builds a single KeeneticAPI and exposes some of the objects it owns as separate Dagger bindings.
 * Every provider after the first only reads a property from that singleton, so GumService,
 * SessionStorage, GumServerCache, MasterServerClient and the utility service all belong to one
 * shared instance graph. None of these providers creates its own copy.
 */
package com.beldebex.knext.dependencyInjection

import android.content.Context
import android.net.ConnectivityManager

import com.beldebex.api.KeeneticAPI
import com.beldebex.api.balancer.GumServerCache
import com.beldebex.api.balancer.MasterServerClient
import com.beldebex.api.gum.GumService
import com.beldebex.api.interfaces.DeviceMetaDataProvider
import com.beldebex.api.session.SessionStorage
import com.beldebex.api.utilityService.UtilityServiceProvider
import com.beldebex.coala.CoAPMessagePool
import com.beldebex.coala.ICoalaStorage
import com.beldebex.knext.adapters.TcpProxyConfigAdapter
import com.beldebex.knext.helpers.EventHelper
import com.beldebex.knext.managers.ServicesUrlProvider
import com.beldebex.knext.multipleFlavor.AppRemoteConfig

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class NdmApiModule {

    /**
     * Scoped, so the CoAP retry settings and the other constructor arguments are applied once,
     * when the component first needs KeeneticAPI.
     */
    @Provides
    @Singleton
    fun provideKeeneticAPI(
            context: Context,
            coalaStorage: ICoalaStorage,
            masterUrlServiceProvider: ServicesUrlProvider,
            isInternetOnDeviceConnected: MasterServerClient.IsInternetOnDeviceConnected,
            deviceMetaDataProvider: DeviceMetaDataProvider,
            remoteConfigManager: AppRemoteConfig,
            tcpProxyConfigAdapter: TcpProxyConfigAdapter,
            connectivityManager: ConnectivityManager
            ): KeeneticAPI {
        // The remote settings are read only at construction time. Values that arrive later do not
        // reach this already-built singleton.
        val coalaRemoteSettings = remoteConfigManager.coalaRemoteSettings
        // eventLogger is a new EventHelper created here, separate from the singleton EventHelper
        // bound in HelpersModule. The retry parameters map messageExpirationTimeoutInMs onto
        // resendIntervalMs.
        return KeeneticAPI(
                context = context,
                coalaStorage = coalaStorage,
                eventLogger = EventHelper(),
                masterUrlServiceProvider = masterUrlServiceProvider,
                deviceMetaDataProvider = deviceMetaDataProvider,
                isInternetOnDeviceConnected = isInternetOnDeviceConnected,
                params = CoAPMessagePool.Companion.Params(resendIntervalMs = coalaRemoteSettings.messageExpirationTimeoutInMs, totalResendCount = coalaRemoteSettings.totalResendCount),
                tcpProxyConfigProvider = tcpProxyConfigAdapter,
                connectivityManager = connectivityManager
        )
    }

    @Provides
    @Singleton
    fun provideGumService(keeneticAPI: KeeneticAPI): GumService {
        return keeneticAPI.gumService
    }

    @Provides
    @Singleton
    fun provideSessionStorage(keeneticAPI: KeeneticAPI): SessionStorage {
        return keeneticAPI.sessionStorage
    }

    /**
     * Reached through gumService, so this binding depends on KeeneticAPI having created its GUM
     * service.
     */
    @Provides
    @Singleton
    fun provideUtilityService(keeneticAPI: KeeneticAPI): UtilityServiceProvider {
        return keeneticAPI.gumService.utilityServiceProvider
    }

    @Provides
    @Singleton
    fun provideGumServerCache(keeneticAPI: KeeneticAPI): GumServerCache {
        return keeneticAPI.gumServerCache
    }

    /**
     * Exposes the KeeneticAPI's own master server client, so callers share its state rather than
     * opening a second client.
     */
    @Provides
    @Singleton
    fun provideMasterServerClient(keeneticAPI: KeeneticAPI): MasterServerClient {
        return keeneticAPI.masterServerClient
    }
}
