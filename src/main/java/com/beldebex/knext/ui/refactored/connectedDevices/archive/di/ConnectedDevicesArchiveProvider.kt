/*
 * Contract for any object able to supply a ConnectedDevicesArchiveComponent instance.
 */
package com.beldebex.knext.ui.refactored.connectedDevices.archive.di

interface ConnectedDevicesArchiveProvider {

    fun provideConnectedDevicesArchiveComponent(): ConnectedDevicesArchiveComponent
}
