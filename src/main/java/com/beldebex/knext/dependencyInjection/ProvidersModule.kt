/*
 * Exposes concrete objects under interface types so that other code can depend on the interfaces.
 * Each method returns an object it receives or looks up, and @Singleton keeps that first result
 * for the component's lifetime.
 */
package com.beldebex.knext.dependencyInjection

import com.beldebex.knext.KNextApplication
import com.beldebex.knext.helpers.InterfaceListHelper
import com.beldebex.knext.infrastructure.router.IConnectionsProvider
import com.beldebex.knext.infrastructure.router.IInternetSafetyServicesProvider
import com.beldebex.knext.managers.MultipleNetworkManager
import com.beldebex.knext.providers.InternetSafetyProvider

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

/**
 * Module which provides providers
 */
@Module
class ProvidersModule {

    @Provides
    @Singleton
    fun getIConnectionsProvider(interfaceListHelper: InterfaceListHelper): IConnectionsProvider {
        return interfaceListHelper
    }

    @Provides
    @Singleton
    fun getIInternetSafetyServicesProvider(internetSafetyProvider: InternetSafetyProvider): IInternetSafetyServicesProvider{
        return internetSafetyProvider
    }

    @Provides
    @Singleton
    fun getNetworkRestartHandler(): MultipleNetworkManager.NetworkRestartHandler {
        // The cast throws ClassCastException on first resolution if the application instance does
        // not implement NetworkRestartHandler.
        return KNextApplication.instance as MultipleNetworkManager.NetworkRestartHandler
    }
}
