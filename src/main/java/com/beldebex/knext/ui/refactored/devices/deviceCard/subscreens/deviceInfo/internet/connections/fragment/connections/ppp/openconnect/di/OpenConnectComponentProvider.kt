/*
 * A contract for anything that can supply an OpenConnectComponent instance.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.connections.ppp.openconnect.di

interface OpenConnectComponentProvider {

    fun provideOpenConnectComponent() : OpenConnectComponent
}
