package com.beldebex.coala.message

import com.beldebex.coala.helpers.MessageHelper
import java.net.InetSocketAddress

/**
 * A CoAP message (RFC 7252) with the local facts that do not travel in its header: the peer
 * address, the proxy to route through, the scheme and the expected key of a secured peer.
 *
 * Callers set some members fluently (setAddress(a).setURIPath(p)) and others as Kotlin
 * properties (address = a); the property setters therefore carry other JVM names.
 */
class CoAPMessage @JvmOverloads constructor(var type: CoAPMessageType, var code: CoAPMessageCode, id: Int = MessageHelper.generateId()) {

    enum class Scheme { NORMAL, SECURE }

    enum class MediaType(val value: Int) { TextPlain(0), OctetStream(42), Json(50) }

    private var messageId: Int = id and 0xFFFF
    private var messageToken: ByteArray = ByteArray(0)
    private var messageProxy: InetSocketAddress? = null
    private var expectedPeerPublicKey: ByteArray? = null

    val options = mutableListOf<CoAPMessageOption>()

    var payload: CoAPMessagePayload? = null

    @set:JvmName("assignAddress")
    var address: InetSocketAddress? = null

    @set:JvmName("assignUriScheme")
    var uriScheme: Scheme = Scheme.NORMAL

    /** Id of the secured session the message came in by; a reply goes out by the same one. */
    var sessionId: ByteArray? = null

    @set:JvmName("assignRequestWithLongTimeNoAnswer")
    var isRequestWithLongTimeNoAnswer = false

    constructor(other: CoAPMessage) : this(other.type, other.code, other.messageId) {
        messageToken = other.messageToken
        messageProxy = other.messageProxy
        expectedPeerPublicKey = other.expectedPeerPublicKey
        options.addAll(other.options)
        payload = other.payload
        address = other.address
        uriScheme = other.uriScheme
        sessionId = other.sessionId
        isRequestWithLongTimeNoAnswer = other.isRequestWithLongTimeNoAnswer
    }

    val id: Int get() = messageId

    fun setId(id: Int): CoAPMessage = apply { messageId = id and 0xFFFF }

    val token: ByteArray get() = messageToken

    fun setToken(token: ByteArray): CoAPMessage = apply { messageToken = token }

    val proxy: InetSocketAddress? get() = messageProxy

    fun setProxy(proxy: InetSocketAddress?): CoAPMessage = apply { messageProxy = proxy }

    val peerPublicKey: ByteArray? get() = expectedPeerPublicKey

    fun setPeerPublicKey(key: ByteArray?): CoAPMessage = apply { expectedPeerPublicKey = key }

    fun setAddress(address: InetSocketAddress?): CoAPMessage = apply { this.address = address }

    fun setURIScheme(scheme: Scheme): CoAPMessage = apply { uriScheme = scheme }

    fun setRequestWithLongTimeNoAnswer(value: Boolean): CoAPMessage = apply { isRequestWithLongTimeNoAnswer = value }

    /** The path with a leading "/", whether or not it was set with one. */
    @set:JvmName("assignUriPath")
    var uriPath: String
        get() = "/" + getOptions(CoAPMessageOption.URI_PATH).joinToString("/") { it.stringValue }
        set(value) {
            removeOptions(CoAPMessageOption.URI_PATH)
            value.split("/").filter { it.isNotEmpty() }.forEach { addOption(CoAPMessageOption(CoAPMessageOption.URI_PATH, it)) }
        }

    fun setURIPath(path: String): CoAPMessage = apply { uriPath = path }

    fun addQueryParam(name: String, value: String): CoAPMessage =
        apply { addOption(CoAPMessageOption(CoAPMessageOption.URI_QUERY, "$name=$value")) }

    fun addQueryParams(params: Map<String, String>?): CoAPMessage =
        apply { params?.forEach { (name, value) -> addQueryParam(name, value) } }

    /** The value of a Uri-Query option (split at its first "="), or "" when there is none. */
    fun getURIQuery(name: String): String = queryParams()[name] ?: ""

    fun queryParams(): Map<String, String> = getOptions(CoAPMessageOption.URI_QUERY)
        .map { it.stringValue }
        .associate { it.substringBefore("=") to it.substringAfter("=", "") }

    /** The payload as UTF-8 text. */
    @set:JvmName("assignStringPayload")
    var stringPayload: String?
        get() = payload?.toString()
        set(value) {
            payload = value?.let { CoAPMessagePayload(it) }
        }

    fun setStringPayload(text: String?): CoAPMessage = apply { stringPayload = text }

    val uri: String
        get() {
            val scheme = if (uriScheme == Scheme.SECURE) "coaps" else "coap"
            val host = address?.let { "${it.hostString}:${it.port}" } ?: ""
            val query = getOptions(CoAPMessageOption.URI_QUERY).joinToString("&") { it.stringValue }
            return "$scheme://$host$uriPath" + if (query.isEmpty()) "" else "?$query"
        }

    fun getOption(number: Int): CoAPMessageOption? = options.firstOrNull { it.number == number }

    fun getOptions(number: Int): List<CoAPMessageOption> = options.filter { it.number == number }

    fun hasOption(number: Int) = options.any { it.number == number }

    fun addOption(option: CoAPMessageOption): CoAPMessage = apply { options.add(option) }

    fun setOption(option: CoAPMessageOption): CoAPMessage = apply {
        removeOptions(option.number)
        options.add(option)
    }

    fun removeOptions(number: Int) {
        options.removeAll { it.number == number }
    }

    val isRequest: Boolean get() = code.isRequest

    /** An ACK or RST without code: it only acknowledges or rejects. */
    val isEmpty: Boolean get() = code == CoAPMessageCode.CoapCodeEmpty

    val isResponse: Boolean get() = !isRequest && !isEmpty

    override fun toString(): String =
        "CoAPMessage($type $code id=$id token=${MessageHelper.tokenString(token)} $uri" +
            (proxy?.let { " proxy=$it" } ?: "") + " payload=${payload?.content?.size ?: 0}b)"

}
