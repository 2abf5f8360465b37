/*
 * Lets a host hand out a card subcomponent for a given ConnectedDevice.
 */
package com.beldebex.knext.ui.refactored.connectedDevices.card.di

import com.beldebex.knext.models.connectedDevice.ConnectedDevice

interface ConnectedDeviceCardProvider {
    fun provideConnectedDeviceCardComponent(connectedDevice: ConnectedDevice): ConnectedDeviceCardComponent
}
