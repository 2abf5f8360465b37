/*
 * Runs the SECURE scheme as a layer on both directions, sharing one SecuredSessionPool. On the way
 * out, onSend seals a message with its peer's session; when there is none yet, it holds the
 * message and starts a handshake, and the handshake's reply handler stores the session and sends
 * every held message again, so they come back through onSend and get sealed. On the way in,
 * onReceive answers client hellos, lets server hellos pass to the waiting handler, opens sealed
 * messages and puts their inner options and body back. It also turns a "session not found" reply
 * into one new handshake and one retry.
 */
package com.beldebex.coala.layers.security

import com.beldebex.coala.AckHandlersPool
import com.beldebex.coala.CoAPClient
import com.beldebex.coala.CoAPHandler
import com.beldebex.coala.CoAPMessagePool
import com.beldebex.coala.crypto.CurveRepository
import com.beldebex.coala.exceptions.CoAPException
import com.beldebex.coala.exceptions.PeerPublicKeyMismatchException
import com.beldebex.coala.helpers.Hex
import com.beldebex.coala.helpers.MessageHelper
import com.beldebex.coala.helpers.RandomGenerator
import com.beldebex.coala.helpers.logging.LogHelper
import com.beldebex.coala.layers.Layer
import com.beldebex.coala.layers.security.session.SecuredSession
import com.beldebex.coala.layers.security.session.SecuredSessionPool
import com.beldebex.coala.message.CoAPMessage
import com.beldebex.coala.message.CoAPMessageCode
import com.beldebex.coala.message.CoAPMessageOption
import com.beldebex.coala.message.CoAPMessageOption.Companion.COALA_HANDSHAKE
import com.beldebex.coala.message.CoAPMessageOption.Companion.COALA_SESSION
import com.beldebex.coala.message.CoAPMessageOption.Companion.COALA_SESSION_NOT_FOUND
import com.beldebex.coala.message.CoAPMessagePayload
import com.beldebex.coala.message.CoAPMessageType
import com.beldebex.coala.message.CoAPSerializer
import java.net.InetSocketAddress
import java.security.GeneralSecurityException
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * The SECURE scheme.
 *
 * Handshake, before the first secured message to a peer: the client sends a CON POST with option
 * COALA_HANDSHAKE = 1 and payload (its X25519 public key, 32 bytes | nonce, 16 bytes); the server
 * answers 2.05 with COALA_HANDSHAKE = 2, COALA_SESSION = a new 8-byte session id and payload
 * (its public key | nonce). Both take HKDF-SHA256 (salt: client nonce | server nonce, input: the
 * X25519 secret of the two static keys, info "coala session") to 64 bytes: the client-to-server
 * AES-256-GCM key, then the server-to-client one.
 *
 * Secured message: Uri-Path and Uri-Query options and the payload are encoded as options + 0xFF +
 * payload, sealed (nonce | cipher text | tag, the token as associated data) into the payload, and
 * the message carries COALA_SESSION. A peer that has no such session answers 4.01 with
 * COALA_SESSION_NOT_FOUND; the client then makes a new handshake and sends the request once more.
 *
 * A request whose expected peer key differs from the key the peer showed fails with
 * PeerPublicKeyMismatchException; replies carry the peer's key.
 */
class SecurityLayer(
    private val messagePool: CoAPMessagePool,
    private val ackHandlersPool: AckHandlersPool,
    private val client: CoAPClient,
    private val sessionPool: SecuredSessionPool,
    private val curveRepository: CurveRepository
) : Layer {

    /**
     * Returns true when the message may go on as it is (plain, empty or a handshake step), or once
     * it has been sealed; false when it is held, dropped or failed here.
     */
    override fun onSend(message: CoAPMessage): Boolean {
        if (message.uriScheme != CoAPMessage.Scheme.SECURE || message.isEmpty || message.hasOption(COALA_HANDSHAKE)) return true
        // sessionId is set by onReceive on each message it opens, so a reply goes back under the
        // session its request came in by, even on the side that indexes that session only by id.
        message.sessionId?.let { id ->
            val session = sessionPool.getById(id)
            if (session == null) LogHelper.w("Coala: secured session gone, reply dropped: $message")
            else seal(message, session)
            return session != null
        }
        val peer = message.address ?: return true
        val session = sessionPool.get(peer)
        if (session == null) {
            // hold is true only for the first message waiting on this peer, so later messages join
            // the queue and no second handshake starts.
            if (sessionPool.hold(peer, message)) startHandshake(peer, message.proxy)
            // The held message is not sent now; the handshake handler sends it again through
            // client.send.
            return false
        }
        val expectedKey = message.peerPublicKey
        if (expectedKey != null && !expectedKey.contentEquals(session.peerPublicKey)) {
            // The exchange's handler gets the mismatch, and the message is not sent.
            ackHandlersPool.fail(message.token, PeerPublicKeyMismatchException(
                "Peer $peer shows key ${Hex.encodeHexString(session.peerPublicKey)}, expected ${Hex.encodeHexString(expectedKey)}"))
            return false
        }
        seal(message, session)
        return true
    }

    override fun onReceive(message: CoAPMessage): Boolean {
        val handshake = message.getOption(COALA_HANDSHAKE)
        if (handshake != null) {
            // A client hello is answered here and goes no further; a server hello passes on so
            // that the handler given in startHandshake receives it as the reply.
            if (message.isRequest && handshake.intValue == CLIENT_HELLO) {
                answerHello(message)
                return false
            }
            return true
        }
        if (message.isResponse && message.hasOption(COALA_SESSION_NOT_FOUND)) return restartSession(message)
        // A message without a session option belongs to the plain scheme and passes unchanged.
        val sessionId = message.getOption(COALA_SESSION)?.value ?: return true
        val session = sessionPool.getById(sessionId)
        val plain = session?.let {
            // A wrong key or token fails the GCM tag check with a GeneralSecurityException, and
            // data too short for a nonce fails the require in open; both become null.
            try {
                it.open(message.payload?.content ?: ByteArray(0), message.token)
            } catch (e: GeneralSecurityException) {
                null
            } catch (e: IllegalArgumentException) {
                null
            }
        }
        if (session == null || plain == null) {
            LogHelper.w("Coala: can't open secured message: $message")
            // Only requests get the 4.01 with COALA_SESSION_NOT_FOUND; an unreadable reply is
            // dropped without an answer.
            if (message.isRequest) {
                client.send(MessageHelper.createResponse(message, CoAPMessageCode.CoapCodeUnauthorized)
                    .setOption(CoAPMessageOption(COALA_SESSION_NOT_FOUND, ByteArray(0))), null)
            }
            return false
        }
        // The session option is removed first, so the inner options decoded next are appended to
        // what is left in the clear.
        message.removeOptions(COALA_SESSION)
        val end = CoAPSerializer.decodeOptions(plain, 0, plain.size, message.options) ?: return false
        // end is the position of the 0xFF marker, so the body starts one byte after it; end equal
        // to the size means no body.
        message.payload = if (end < plain.size) CoAPMessagePayload(plain.copyOfRange(end + 1, plain.size)) else null
        message.uriScheme = CoAPMessage.Scheme.SECURE
        message.sessionId = session.id
        // The peer's key is put on the message, so ResponseLayer.toResult can pass it on in
        // ResponseData.
        message.setPeerPublicKey(session.peerPublicKey)
        return true
    }

    private fun seal(message: CoAPMessage, session: SecuredSession) {
        // Only Uri-Path and Uri-Query go inside the sealed payload; every other option stays in
        // the clear.
        val inner = message.options.filter { it.number == CoAPMessageOption.URI_PATH || it.number == CoAPMessageOption.URI_QUERY }
        message.options.removeAll(inner)
        // An empty body adds no marker, because decodeOptions rejects a marker that is the last
        // byte.
        val body = message.payload?.content?.takeIf { it.isNotEmpty() }
        val plain = CoAPSerializer.encodeOptions(inner) + (body?.let { byteArrayOf(0xFF.toByte()) + it } ?: ByteArray(0))
        // The token is the associated data, so the cipher text opens only under the same token.
        message.payload = CoAPMessagePayload(session.seal(plain, message.token))
        message.setOption(CoAPMessageOption(COALA_SESSION, session.id))
    }

    /**
     * The nonce stays in this closure; the reply handler needs it for the salt.
     */
    private fun startHandshake(peer: InetSocketAddress, proxy: InetSocketAddress?) {
        val nonce = RandomGenerator.getRandom(NONCE_SIZE)
        val hello = CoAPMessage(CoAPMessageType.CON, CoAPMessageCode.POST).setAddress(peer).setProxy(proxy)
            .addOption(CoAPMessageOption(COALA_HANDSHAKE, CLIENT_HELLO))
        hello.payload = CoAPMessagePayload(curveRepository.publicKey + nonce)
        client.send(hello, object : CoAPHandler {
            override fun onMessage(message: CoAPMessage) {
                val data = message.payload?.content
                val sessionId = message.getOption(COALA_SESSION)?.value
                // A reply is used only if it has no error code, a session id and a payload of
                // exactly one key plus a nonce.
                if (message.code.isError || data == null || data.size != HELLO_SIZE || sessionId == null) {
                    onError(CoAPException(message.code, message.stringPayload, "secure handshake with $peer"))
                    return
                }
                val peerKey = data.copyOfRange(0, CurveRepository.KEY_SIZE)
                // The salt is client nonce then server nonce, the same order answerHello uses, so
                // both sides derive the same keys.
                val keys = deriveKeys(peerKey, nonce + data.copyOfRange(CurveRepository.KEY_SIZE, HELLO_SIZE))
                // set replaces any earlier session for this peer and drops that session's id from
                // the id index.
                sessionPool.set(peer, SecuredSession(sessionId, peerKey, keys.first, keys.second))
                // Each held message is sent with the handler its token had, if any; the new
                // session lets it pass onSend sealed.
                sessionPool.release(peer).forEach { client.send(it, ackHandlersPool.get(it.token)?.handler) }
            }

            override fun onError(error: Throwable) {
                LogHelper.w("Coala: secure handshake with $peer failed: $error")
                // On any handshake failure every held message's exchange fails with the same
                // error.
                sessionPool.release(peer).forEach { ackHandlersPool.fail(it.token, error) }
            }
        })
    }

    private fun answerHello(hello: CoAPMessage) {
        val data = hello.payload?.content
        if (data == null || data.size != HELLO_SIZE) {
            // A hello of the wrong size is answered 4.00 and no session is made.
            client.send(MessageHelper.createResponse(hello, CoAPMessageCode.CoapCodeBadRequest), null)
            return
        }
        val peerKey = data.copyOfRange(0, CurveRepository.KEY_SIZE)
        val nonce = RandomGenerator.getRandom(NONCE_SIZE)
        val keys = deriveKeys(peerKey, data.copyOfRange(CurveRepository.KEY_SIZE, HELLO_SIZE) + nonce)
        // The server sends with the second key and receives with the first, mirroring the client.
        val session = SecuredSession(SecuredSessionPool.newSessionId(), peerKey, keys.second, keys.first)
        // With a null peer the session goes only into the id index, so this node's own requests to
        // that peer still start a handshake of their own.
        sessionPool.set(null, session)
        val reply = MessageHelper.createResponse(hello, CoAPMessageCode.CoapCodeContent)
            .addOption(CoAPMessageOption(COALA_HANDSHAKE, SERVER_HELLO))
            .addOption(CoAPMessageOption(COALA_SESSION, session.id))
        reply.payload = CoAPMessagePayload(curveRepository.publicKey + nonce)
        client.send(reply, null)
    }

    /** The peer lost our session: drop it and send the request again, once, over a new one. */
    private fun restartSession(reply: CoAPMessage): Boolean {
        val exchange = messagePool.exchange(reply.token)
        val peer = reply.address
        // isSessionRestarted allows one retry per exchange; otherwise true lets the 4.01 pass on
        // to the waiting handler.
        if (exchange == null || peer == null || exchange.isSessionRestarted) return true
        exchange.isSessionRestarted = true
        messagePool.remove(peer, reply.id)
        sessionPool.remove(peer)
        // The copy keeps the token and gets a new id; as the peer's session was just removed,
        // onSend holds it and starts a new handshake.
        client.send(CoAPMessage(exchange.request).setId(MessageHelper.generateId()), exchange.handler)
        return false
    }

    /** HKDF-SHA256 (RFC 5869) over the X25519 secret: (client-to-server key, server-to-client key). */
    private fun deriveKeys(peerKey: ByteArray, salt: ByteArray): Pair<ByteArray, ByteArray> {
        // HKDF extract: PRK = HMAC(salt, X25519 secret).
        val prk = hmac(salt, curveRepository.agree(peerKey))
        // T(1) = HMAC(PRK, info | 0x01); each HMAC-SHA256 output is 32 bytes, the size of an
        // AES-256 key.
        val first = hmac(prk, INFO + byteArrayOf(1))
        // T(2) = HMAC(PRK, T(1) | info | 0x02), so the two keys together are the 64 bytes of HKDF
        // output.
        val second = hmac(prk, first + INFO + byteArrayOf(2))
        return first to second
    }

    /**
     * A new Mac is made on each call, so no Mac object is shared between calls.
     */
    private fun hmac(key: ByteArray, data: ByteArray): ByteArray =
        Mac.getInstance("HmacSHA256").run {
            init(SecretKeySpec(key, "HmacSHA256"))
            doFinal(data)
        }

    companion object {
        private const val CLIENT_HELLO = 1
        private const val SERVER_HELLO = 2
        private const val NONCE_SIZE = 16
        private const val HELLO_SIZE = CurveRepository.KEY_SIZE + NONCE_SIZE
        private val INFO = "coala session".toByteArray()
    }
}
