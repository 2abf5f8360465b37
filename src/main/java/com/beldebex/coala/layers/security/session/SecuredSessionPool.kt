package com.beldebex.coala.layers.security.session

import com.beldebex.coala.helpers.MessageHelper
import com.beldebex.coala.helpers.RandomGenerator
import com.beldebex.coala.message.CoAPMessage
import java.net.InetSocketAddress
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Keys agreed with one peer: AES-256-GCM, one key for each direction.
 */
class SecuredSession(val id: ByteArray, val peerPublicKey: ByteArray, sendKey: ByteArray, receiveKey: ByteArray) {

    private val sendKey = SecretKeySpec(sendKey, "AES")
    private val receiveKey = SecretKeySpec(receiveKey, "AES")

    /** A fresh 12-byte nonce followed by the cipher text and its tag. */
    fun seal(plain: ByteArray, associatedData: ByteArray): ByteArray {
        val nonce = RandomGenerator.getRandom(NONCE_SIZE)
        return nonce + cipher(Cipher.ENCRYPT_MODE, sendKey, nonce, associatedData).doFinal(plain)
    }

    /** Throws java.security.GeneralSecurityException when the data was not sealed with the peer's key. */
    fun open(sealed: ByteArray, associatedData: ByteArray): ByteArray {
        require(sealed.size > NONCE_SIZE) { "sealed data too short" }
        val nonce = sealed.copyOfRange(0, NONCE_SIZE)
        return cipher(Cipher.DECRYPT_MODE, receiveKey, nonce, associatedData).doFinal(sealed, NONCE_SIZE, sealed.size - NONCE_SIZE)
    }

    private fun cipher(mode: Int, key: SecretKeySpec, nonce: ByteArray, associatedData: ByteArray) =
        Cipher.getInstance("AES/GCM/NoPadding").apply {
            init(mode, key, GCMParameterSpec(TAG_BITS, nonce))
            updateAAD(associatedData)
        }

    companion object {
        private const val NONCE_SIZE = 12
        private const val TAG_BITS = 128
    }
}

/**
 * The secured sessions: those this node opened, by peer address, and all, by session id. Also the
 * messages held back while a handshake with their peer is under way.
 */
class SecuredSessionPool {

    private val byPeer = ConcurrentHashMap<InetSocketAddress, SecuredSession>()
    private val byId = ConcurrentHashMap<String, SecuredSession>()
    private val waiting = HashMap<InetSocketAddress, MutableList<CoAPMessage>>()

    fun get(peer: InetSocketAddress): SecuredSession? = byPeer[peer]

    fun getById(id: ByteArray): SecuredSession? = byId[MessageHelper.tokenString(id)]

    fun set(peer: InetSocketAddress?, session: SecuredSession) {
        peer?.let { byPeer.put(it, session) }?.let { byId.remove(MessageHelper.tokenString(it.id)) }
        byId[MessageHelper.tokenString(session.id)] = session
    }

    fun remove(peer: InetSocketAddress) {
        byPeer.remove(peer)?.let { byId.remove(MessageHelper.tokenString(it.id)) }
    }

    /** Holds a message until the handshake with its peer ends; true when it is the first one held. */
    fun hold(peer: InetSocketAddress, message: CoAPMessage): Boolean = synchronized(waiting) {
        val list = waiting.getOrPut(peer) { mutableListOf() }
        list.add(message)
        list.size == 1
    }

    fun release(peer: InetSocketAddress): List<CoAPMessage> = synchronized(waiting) { waiting.remove(peer) ?: emptyList() }

    fun clear() {
        byPeer.clear()
        byId.clear()
        synchronized(waiting) { waiting.clear() }
    }

    companion object {
        fun newSessionId(): ByteArray = RandomGenerator.getRandom(8)
    }
}
