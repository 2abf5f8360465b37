/*
 * Asks to remove the target torrent; with isWithFiles it also adds delete-local-data, otherwise no
 * extras are added at all.
 */
package com.beldebex.knext.models.torrents.tasks

import com.beldebex.knext.models.torrents.TorrentModel

class TorrentRemoveTask(torrentModel: TorrentModel?, isWithFiles: Boolean) : DaemonTask(torrentModel) {

    init {
        if (isWithFiles) {
            addExtra("delete-local-data", "true")
        }
    }

    override fun getSendName(): String {
        return "torrent-remove"
    }
}
