/*
 * Keeps at most one session per peer cid, replacing it on save and restarting all sessions on
 * demand.
 */
package com.beldebex.api.session

import java.util.Collections

class SessionStorage {
    private val sessions = Collections.synchronizedList(mutableListOf<P2PSession>())

    fun getStoredSession(cid: String) : P2PSession? = synchronized(sessions) { sessions.firstOrNull { it.peerCid == cid} }

    fun saveSession(session: P2PSession) {
        synchronized(sessions) {
            // Removing first keeps one entry per cid; the nested lock works because JVM monitors
            // are reentrant.
            this.removeStoredSession(session.peerCid)
            sessions.add(session)
        }
    }

    fun removeStoredSession(cid: String) {
        synchronized(sessions) { sessions.removeAll{ it.peerCid == cid} }
    }

    fun restartSessions() {
        // The sessions are restarted from a snapshot copied under the lock, so the restarts run
        // outside it.
        synchronized(sessions) { this.sessions.toList() }.forEach { session ->
            session.restartAndSubscribe().subscribe()
        }
    }

    fun clearSessions() {
        this.sessions.clear()
    }
}
