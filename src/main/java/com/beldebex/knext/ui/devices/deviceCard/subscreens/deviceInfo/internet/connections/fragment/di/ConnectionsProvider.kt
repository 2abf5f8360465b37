/*
 * Lets a holder hand out a ConnectionsComponent without exposing how it is built.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.di

interface ConnectionsProvider {
    fun provide(): ConnectionsComponent
}
