/*
 * Builds an add request either from a link, sent as filename, or from torrent file bytes, sent
 * Base64-encoded as metainfo. Both forms add download-dir only when a directory is given, and
 * always add paused as false.
 */
package com.beldebex.knext.models.torrents.tasks

import android.util.Base64

import com.beldebex.coala.helpers.logging.LogHelper

class TorrentAddTask : DaemonTask {

    enum class State {
        SUCCESS,
        DUPLICATE,
        INVALID,
        LARGE_FILE
    }

    constructor(url: String?, directory: String?) : super(null) {
        addExtra("filename", url!!)
        if (directory != null) {
            addExtra("download-dir", directory)
        }
        addExtra("paused", "false")
    }

    constructor(torrentFile: ByteArray?, directory: String?) : super(null) {
        // NO_WRAP keeps the encoded text on one line, with no inserted line breaks.
        val encodedString = Base64.encodeToString(torrentFile, Base64.NO_WRAP)
        LogHelper.d("encoded length: " + encodedString.length)
        addExtra("metainfo", encodedString)
        if (directory != null) {
            addExtra("download-dir", directory)
        }
        addExtra("paused", "false")
    }

    override fun getSendName(): String {
        return "torrent-add"
    }
}
