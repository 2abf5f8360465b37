/*
 * Dagger module exposing Android-bound singletons built from the constructor's Context and
 * EventLogger: the default SharedPreferences, a NetworkStateMonitor on that Context, and the
 * EventLogger itself.
 */
package com.beldebex.api.di

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import com.beldebex.api.interfaces.EventLogger
import com.beldebex.api.localDeviceDiscovery.NetworkStateMonitor
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
internal class AndroidApiModule(
    private val context: Context,
    private val eventLogger: EventLogger
) {

    @Provides
    @Singleton
    fun provideSharePreferences() : SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(context)

    @Provides
    @Singleton
    fun provideEventLogger() : EventLogger = eventLogger

    @Provides
    @Singleton
    fun provideNetworkStateMonitor() : NetworkStateMonitor =
        NetworkStateMonitor(context)
}
