/*
 * Contract for anything that can build a NetworkSettingsComponent for a given network uid.
 */
package com.beldebex.knext.ui.refactored.networks.subscreen.networkSettings.di

interface NetworkSettingsProvider {
    fun provideNetworkSettingsComponent(networkUid: String): NetworkSettingsComponent
}
