/*
 * Lets a caller obtain the ConnectionsComponent without knowing what owns it.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.fragment.di

interface ConnectionsProvider {
    fun provide(): ConnectionsComponent
}
