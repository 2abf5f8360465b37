/*
 * Requests these fields for torrents, with no target torrent set; the same shared array is
 * returned on every call.
 */
package com.beldebex.knext.models.torrents.tasks

class GetFileListTask : DaemonTask(null) {

    companion object {
        private val requestedFields = arrayOf("id", "name", "totalSize", "status",
                "percentDone", "rateDownload", "rateUpload", "error")
    }

    override fun getRequestedFields(): Array<String> {
        return requestedFields
    }

    override fun getSendName(): String {
        return "torrent-get"
    }
}
