/*
 * Receives the session layer's result on whether peer public keys match.
 */
package com.beldebex.api.session

interface SessionManagerListener {
    fun setPublicKeysEquals(isPublicKeysEquals: Boolean)
}
