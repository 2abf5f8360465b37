/*
 * Wipes the app's local data: the key-value storage first, then every saved session.
 */
package com.beldebex.knext.managers

import com.beldebex.api.session.SessionStorage
import com.beldebex.knext.infrastructure.storage.IStorage
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AppDataManager @Inject constructor(
        private val storage: IStorage,
        private val sessionStorage: SessionStorage
) {
    /**
     * If storage.clear() throws, the sessions are not cleared.
     */
    fun clear() {
        storage.clear()
        sessionStorage.clearSessions()
    }
}
