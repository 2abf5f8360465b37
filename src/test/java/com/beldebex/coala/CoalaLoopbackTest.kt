/*
 * Runs a server and a client Coala in one process over UDP loopback, each started before and
 * stopped after every test. The server has a POST resource that echoes the q query and the body.
 * Requests are built by request and sent by ask. The tests check plain and secure replies, the
 * 32-byte peer key that secure replies report and that a request can require, large bodies sent
 * through a proxy, and the errors a wrong key or an unknown path produce.
 */
package com.beldebex.coala

import com.beldebex.coala.exceptions.CoAPException
import com.beldebex.coala.exceptions.PeerPublicKeyMismatchException
import com.beldebex.coala.message.CoAPMessage
import com.beldebex.coala.message.CoAPMessageCode
import com.beldebex.coala.message.CoAPMessagePayload
import com.beldebex.coala.message.CoAPMessageType
import com.beldebex.coala.message.CoAPRequestMethod
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import java.net.DatagramSocket
import java.net.InetSocketAddress
import java.util.concurrent.TimeUnit

/**
 * A client Coala asks a server Coala on 127.0.0.1, both built as CoalaComponent wires them.
 */
class CoalaLoopbackTest {

    private val params = CoAPMessagePool.Companion.Params(resendIntervalMs = 300, totalResendCount = 5)
    /**
     * A probe socket bound to port 0 gets a free port number and is closed at once, so the server
     * can bind that number itself.
     */
    private val port = DatagramSocket(0).use { it.localPort }
    private val server = Coala(port, null, params)
    private val client = Coala(0, null, params)
    private val serverAddress = InetSocketAddress("127.0.0.1", port)

    @Before
    fun setUp() {
        server.start()
        client.start()
        // Echoes the body and the "q" query; bodies over one block exercise block transfer both ways.
        server.addResource("tests/mirror", CoAPRequestMethod.POST) { input ->
            val text = "${input.message.getURIQuery("q")}:${input.message.stringPayload}"
            CoAPResourceOutput(CoAPMessagePayload(text), CoAPMessageCode.CoapCodeContent, CoAPMessage.MediaType.TextPlain)
        }
    }

    @After
    fun tearDown() {
        client.stop()
        server.stop()
    }

    private fun request(scheme: CoAPMessage.Scheme, path: String, body: String, expectedKey: ByteArray? = null) =
        CoAPMessage(CoAPMessageType.CON, CoAPMessageCode.POST)
            .setAddress(serverAddress)
            .setURIScheme(scheme)
            .setURIPath(path)
            .addQueryParam("q", "a=b")
            .setStringPayload(body)
            .setPeerPublicKey(expectedKey)

    /**
     * singleOrError fails if the stream ends empty or emits more than one reply. The 10 s timeout
     * turns a reply that never comes into a TimeoutException instead of a hung test.
     */
    private fun ask(message: CoAPMessage) = client.sendRequest(message).singleOrError().timeout(10, TimeUnit.SECONDS)

    /**
     * Returns the reply or the Throwable as Any, so tests can check the error's type with is
     * instead of catching from blockingGet.
     */
    private fun failure(message: CoAPMessage): Any = ask(message).map { it as Any }.onErrorReturn { it }.blockingGet()

    @Test
    fun requestGetsItsReplyInBothSchemes() {
        val body = "x".repeat(3000)
        // This path has a leading slash and the next one has none; both must reach the
        // tests/mirror resource.
        val plain = ask(request(CoAPMessage.Scheme.NORMAL, "/tests/mirror", body)).blockingGet()
        assertEquals("a=b:$body", plain.payload)
        assertNull(plain.peerPublicKey)

        // Only the secure scheme reports the server's key; the plain reply above must carry none.
        val secure = ask(request(CoAPMessage.Scheme.SECURE, "tests/mirror", body)).blockingGet()
        assertEquals("a=b:$body", secure.payload)
        assertEquals(32, secure.peerPublicKey!!.size)
        // the key the server showed is accepted when expected
        val again = ask(request(CoAPMessage.Scheme.SECURE, "tests/mirror", "y", secure.peerPublicKey)).blockingGet()
        assertArrayEquals(secure.peerPublicKey, again.peerPublicKey)
        assertEquals("a=b:y", again.payload)
    }

    @Test
    fun largeBodiesThroughTheProxyComeBackWholeRunAfterRun() {
        // the diagnostics page's mirror of 512 KiB, again and again within the minute a peer spots repeated
        // message ids in: each block takes a new id, and no id may come round again meanwhile
        val body = "x".repeat(512 * 1024)
        repeat(5) {
            for (scheme in CoAPMessage.Scheme.values()) {
                // setProxy sends each request by way of serverAddress. Every scheme is tried in
                // each of 5 runs, and each whole 512 KiB body must come back intact.
                assertEquals("a=b:$body", ask(request(scheme, "tests/mirror", body).setProxy(serverAddress)).blockingGet().payload)
            }
        }
    }

    @Test
    fun otherPeerKeyFailsWithMismatch() {
        assertTrue(failure(request(CoAPMessage.Scheme.SECURE, "tests/mirror", "y", ByteArray(32))) is PeerPublicKeyMismatchException)
    }

    @Test
    fun unknownPathFailsWithItsCode() {
        val error = failure(request(CoAPMessage.Scheme.SECURE, "no/such", ""))
        // No resource is registered at no/such, so the error must carry the NotFound code and come
        // with its delivery information.
        assertEquals(CoAPMessageCode.CoapCodeNotFound, (error as CoAPException).code)
        assertNotNull(error.messageDeliveryInfo)
    }
}
