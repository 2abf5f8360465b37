/*
 * Dagger singleton component combining the four modules. It exposes GumService, SessionStorage,
 * MasterServerClient and GumServerCache, and scoped instances live as long as the component.
 */
package com.beldebex.api.di

import com.beldebex.api.balancer.GumServerCache
import com.beldebex.api.balancer.MasterServerClient
import com.beldebex.api.gum.GumService
import com.beldebex.api.session.SessionStorage
import com.beldebex.coala.di.CoalaModule
import dagger.Component
import javax.inject.Singleton

@Component(modules = [
    ApiModule::class,
    AndroidApiModule::class,
    NetworkApiModule::class,
    CoalaModule::class
])
@Singleton
interface NdmApiComponent {

    fun getGumService(): GumService

    /**
     * Resolved through GumService, so calling this also builds GumService.
     */
    fun getSessionStorage(): SessionStorage

    fun getMasterServerClient(): MasterServerClient

    fun getGumServerCache(): GumServerCache
}
