package com.beldebex.coala.crypto

import com.beldebex.coala.ICoalaStorage
import com.beldebex.coala.helpers.Hex
import java.security.KeyFactory
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.spec.PKCS8EncodedKeySpec
import java.security.spec.X509EncodedKeySpec
import javax.crypto.KeyAgreement

/**
 * This node's long-term X25519 key pair, made once and kept in the storage (without storage: for
 * the life of the object). Public keys travel as their raw 32 bytes.
 */
class CurveRepository(private val storage: ICoalaStorage?) {

    /** One provider for every X25519 step: a key of one provider is refused by another's agreement. */
    private val provider = KeyPairGenerator.getInstance(ALGORITHM).provider

    private val keyPair: KeyPair by lazy { load() ?: create() }

    val publicKey: ByteArray by lazy { keyPair.public.encoded.takeLast(KEY_SIZE).toByteArray() }

    /** The X25519 shared secret with the peer holding the given public key. */
    fun agree(peerPublicKey: ByteArray): ByteArray {
        val peerKey = KeyFactory.getInstance(ALGORITHM, provider).generatePublic(X509EncodedKeySpec(X509_PREFIX + peerPublicKey))
        return KeyAgreement.getInstance(ALGORITHM, provider).run {
            init(keyPair.private)
            doPhase(peerKey, true)
            generateSecret()
        }
    }

    private fun load(): KeyPair? {
        val private = storage?.get(PRIVATE_KEY, String::class.java) ?: return null
        val public = storage.get(PUBLIC_KEY, String::class.java) ?: return null
        val factory = KeyFactory.getInstance(ALGORITHM, provider)
        return KeyPair(
            factory.generatePublic(X509EncodedKeySpec(Hex.decodeHex(public))),
            factory.generatePrivate(PKCS8EncodedKeySpec(Hex.decodeHex(private)))
        )
    }

    private fun create(): KeyPair = KeyPairGenerator.getInstance(ALGORITHM, provider).generateKeyPair().also {
        storage?.put(PRIVATE_KEY, Hex.encodeHexString(it.private.encoded))
        storage?.put(PUBLIC_KEY, Hex.encodeHexString(it.public.encoded))
    }

    companion object {
        const val KEY_SIZE = 32
        private const val ALGORITHM = "X25519"
        private const val PRIVATE_KEY = "curve_private_key"
        private const val PUBLIC_KEY = "curve_public_key"

        /** X.509 SubjectPublicKeyInfo header of an X25519 key (RFC 8410), before its raw 32 bytes. */
        private val X509_PREFIX = Hex.decodeHex("302a300506032b656e032100")
    }
}
