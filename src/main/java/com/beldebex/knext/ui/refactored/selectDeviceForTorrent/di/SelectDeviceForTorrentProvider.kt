/*
 * Builds the device-picker subcomponent for a given torrent Uri.
 */
package com.beldebex.knext.ui.refactored.selectDeviceForTorrent.di

import android.net.Uri

interface SelectDeviceForTorrentProvider {

    fun provideSelectDeviceForTorrentComponent(torrentData: Uri): SelectDeviceForTorrentComponent
}
