/*
 * Base for daemon requests: subclasses supply the name sent and optionally the fields to request,
 * and extras accumulate as key/value pairs. targetTorrent is null when no single torrent is
 * addressed.
 */
package com.beldebex.knext.models.torrents.tasks

import android.util.Pair

import com.beldebex.knext.models.torrents.TorrentModel

abstract class DaemonTask(val targetTorrent: TorrentModel?) {
    open fun getRequestedFields(): Array<String> {
        return arrayOf()
    }

    private var extras: ArrayList<Pair<String, Any>>? = null

    abstract fun getSendName(): String

    fun addExtra(extraKey: String, extraValue: String) {
        if (extras == null) {
            extras = ArrayList()
        }
        extras!!.add(Pair(extraKey, extraValue))
    }

    /**
     * Returns null until addExtra has run at least once.
     */
    fun getExtras(): ArrayList<Pair<String, Any>>? {
        return extras
    }

}
