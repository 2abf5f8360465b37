/*
 * Dagger subcomponent for the device picker: its factory binds the given torrent Uri into the
 * graph, and inject fills the fragment's dependencies from that graph.
 */
package com.beldebex.knext.ui.refactored.selectDeviceForTorrent.di

import android.net.Uri
import com.beldebex.knext.ui.refactored.selectDeviceForTorrent.SelectDeviceForTorrentFragment
import dagger.BindsInstance
import dagger.Subcomponent

@SelectDeviceForTorrentScope
@Subcomponent()
interface SelectDeviceForTorrentComponent {

    @Subcomponent.Factory
    interface Factory {

        fun create(@BindsInstance torrentData: Uri): SelectDeviceForTorrentComponent
    }

    fun inject(fragment: SelectDeviceForTorrentFragment)
}
