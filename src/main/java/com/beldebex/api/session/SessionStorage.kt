package com.beldebex.api.session

import java.util.Collections

class SessionStorage {
    private val sessions = Collections.synchronizedList(mutableListOf<P2PSession>())

    fun getStoredSession(cid: String) : P2PSession? = sessions.firstOrNull { it.peerCid == cid}

    /**
     * Replaces any session with the same cid, so each cid has one entry.
     */
    fun saveSession(session: P2PSession) {
        this.removeStoredSession(session.peerCid)
        sessions.add(session)
    }

    fun removeStoredSession(cid: String) {
        sessions.removeAll{ it.peerCid == cid}
    }

    fun restartSessions() {
        // Each restart is subscribed and its Disposable dropped, so it can't be cancelled from
        // here.
        this.sessions.forEach { session ->
            session.restartAndSubscribe().subscribe()
        }
    }

    fun clearSessions() {
        this.sessions.clear()
    }
}
