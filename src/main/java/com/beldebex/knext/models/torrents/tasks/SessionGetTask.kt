/*
 * Requests only the session's download-dir setting under the name session-get, with no target
 * torrent.
 */
package com.beldebex.knext.models.torrents.tasks

class SessionGetTask : DaemonTask(null) {

    companion object {
        private val requestedFields = arrayOf("download-dir")
    }

    override fun getRequestedFields(): Array<String> {
        return requestedFields
    }

    override fun getSendName(): String {
        return "session-get"
    }
}
