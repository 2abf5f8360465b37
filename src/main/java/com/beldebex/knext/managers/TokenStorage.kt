/*
 * Stores the main token and a one-shot temporary token in IStorage under fixed keys. The temporary
 * token is written with putImmediately and consumed by a read that removes it.
 */
package com.beldebex.knext.managers

import com.beldebex.knext.infrastructure.storage.IStorage

class TokenStorage(private val storage: IStorage) {

    fun set(token: String?) {
        storage.put(TOKEN, token)
    }

    fun get(): String? {
        return storage.get(TOKEN, String::class.java)
    }

    fun setTempToken(token: String?) {
        storage.putImmediately(TEMP_TOKEN, token)
    }

    /**
     * Gives null when no temporary token is stored. Because the key is removed after the read, a
     * second call also gives null.
     */
    fun getTempTokenAndRemove(): String? {
        var tempToken: String? = null
        if (storage.contains(TEMP_TOKEN)) {
            tempToken = storage.get(TEMP_TOKEN, String::class.java)
            storage.remove(TEMP_TOKEN)
        }
        return tempToken
    }

    companion object {
        private const val TOKEN = "token"
        private const val TEMP_TOKEN = "tempToken"
    }

}
