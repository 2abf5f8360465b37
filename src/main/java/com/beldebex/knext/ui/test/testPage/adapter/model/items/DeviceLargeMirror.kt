/*
 * Runs one mirror test: it sends a CON POST carrying size bytes to /tests/mirror on deviceName,
 * either directly or via proxy, and waits for the echoed reply. update records the start time,
 * opens the session and sends. On the first reply or on an error it writes the subtitle, sets
 * status and notifies the listener on the main thread. The returned Completable finishes after
 * that first reply, and reset clears the result.
 */
package com.beldebex.knext.ui.test.testPage.adapter.model.items

import com.beldebex.api.gum.GumService
import com.beldebex.api.session.P2PSession
import com.beldebex.coala.message.CoAPMessage
import com.beldebex.coala.message.CoAPMessageCode
import com.beldebex.coala.message.CoAPMessageType
import com.beldebex.knext.ui.test.testPage.adapter.model.IOneTestModel
import com.beldebex.knext.ui.test.testPage.adapter.model.ITestStatusUpdateListener
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class DeviceLargeMirror(
        override var position: Int,
        override var iTestStatusUpdateListener: ITestStatusUpdateListener,
        private var gumService: GumService,
        private val deviceName: String,
        private val scheme: CoAPMessage.Scheme,
        private val type: P2PSession.Reachability,
        private var size: Long
) : IOneTestModel() {

    override fun getTitle() = "${position + 1}. Mirror send and receive large block($size) from $deviceName by $type and $scheme"

    override var status: Boolean? = null
        private set

    private var completable: Completable? = null

    override fun reset() {
        status = null
        subtitle = ""
        iTestStatusUpdateListener.statusUpdate(position)
    }

    override fun getSubtitle() = subtitle

    private var subtitle = ""

    private var startTime: Long? = null


    override fun update(): Completable {
        status = null
        // The payload is size copies of one byte value, kept as str so the echoed reply can be
        // compared with it.
        val bytes = ByteArray(size.toInt()) { 0x0D }
        val str = String(bytes, Charsets.UTF_8)

        val coapMessage = CoAPMessage(CoAPMessageType.CON, CoAPMessageCode.POST)
        coapMessage.setURIScheme(scheme)
        coapMessage.setURIPath("/tests/mirror")
        coapMessage.stringPayload = str

        startTime = System.currentTimeMillis()
        // Captured by the handlers so delivery info can be shown once the send was reached. It
        // stays null if the session lookup itself fails, which prints "unknown" fields.
        var session: P2PSession? = null
        return gumService.session(deviceName)
                .flatMap {
                    session = P2PSession(deviceName, gumService)
                    // DIRECT_REMOTE sends to the address taken from the session status; every
                    // other reachability goes through the proxy.
                    if (type == P2PSession.Reachability.DIRECT_REMOTE) {
                        session!!.sendMessageDirect(coapMessage, (it.result as GumService.SessionStatus).address).toObservable()
                    } else {
                        session!!.sendMessageViaProxy(coapMessage, it.result as GumService.SessionStatus).toObservable()
                    }
                }
                .timeout(timerTime, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    // Throughput counts both directions. For example, 10240 bytes sent and 10240
                    // received in 2000 ms gives 20480*1000/2000/1024 = 10 kByte/s with integer
                    // division. checkResult compares the hash codes of the sent and echoed
                    // strings.
                    subtitle = "${(size + it.payload.length()) * 1000 / (System.currentTimeMillis() - startTime!!) / 1024} kByte/s, sendDataSize:$size, receiveDataSize:${it.payload.length()}, time:${System.currentTimeMillis() - startTime!!} ms, checkResult:${str.hashCode() == it.stringPayload.hashCode()}${getMessageDeliveryString(session?.getMessageDeliveryInfo(coapMessage))}"
                    status = true
                    iTestStatusUpdateListener.statusUpdate(position)
                }
                .doOnError {
                    subtitle = (it.message ?: "error:$it") + getMessageDeliveryString(session?.getMessageDeliveryInfo(coapMessage))
                    status = false
                    iTestStatusUpdateListener.statusUpdate(position)
                }
                .firstOrError()
                .ignoreElement()
    }
}
