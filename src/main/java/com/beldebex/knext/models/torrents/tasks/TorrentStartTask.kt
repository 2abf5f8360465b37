/*
 * Asks the daemon to start the given torrent, sent as torrent-start.
 */
package com.beldebex.knext.models.torrents.tasks

import com.beldebex.knext.models.torrents.TorrentModel

class TorrentStartTask(torrentModel: TorrentModel?) : DaemonTask(torrentModel) {
    override fun getSendName(): String {
        return "torrent-start"
    }
}
