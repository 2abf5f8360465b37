/*
 * Runs one upload test: it sends a CON POST with size bytes to /tests/large on deviceName,
 * directly or via proxy, and treats the first response as success. update stamps the start time,
 * opens the session and sends. The response or error handler then runs on the main thread, writes
 * the subtitle, sets status and notifies the listener at position. reset clears status and
 * subtitle and notifies the same way.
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

class DeviceLargeRequest(
        override var position: Int,
        override var iTestStatusUpdateListener: ITestStatusUpdateListener,
        private var gumService: GumService,
        private val deviceName: String,
        private val scheme: CoAPMessage.Scheme,
        private val type: P2PSession.Reachability,
        private var size: Long
) : IOneTestModel() {

    override fun getTitle() = "${position + 1}. Send large block($size) to $deviceName by $type and $scheme"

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
        // Cleared so the row counts as neither passed nor failed while the request runs.
        status = null
        val coapMessage = CoAPMessage(CoAPMessageType.CON, CoAPMessageCode.POST)
        coapMessage.setURIScheme(scheme)
        coapMessage.setURIPath("/tests/large")
        val bytes = ByteArray(size.toInt()) { 0x0D }
        coapMessage.stringPayload = String(bytes, Charsets.UTF_8)

        startTime = System.currentTimeMillis()
        // Kept outside the chain so the error handler can read delivery info. It is null when the
        // session lookup fails before sending.
        var session: P2PSession? = null
        return gumService.session(deviceName)
                .flatMap {
                    session = P2PSession(deviceName, gumService)
                    if (type == P2PSession.Reachability.DIRECT_REMOTE) {
                        session!!.sendMessageDirect(coapMessage, (it.result as GumService.SessionStatus).address).toObservable()
                    } else {
                        session!!.sendMessageViaProxy(coapMessage, it.result as GumService.SessionStatus).toObservable()
                    }
                }
                .timeout(timerTime, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    // Only the sent size counts: 10240 bytes in 1000 ms gives 10240*1000/1000/1024
                    // = 10 kByte/s. dataSize is read back from the message payload.
                    subtitle = "${size * 1000 / (System.currentTimeMillis() - startTime!!) / 1024} kByte/s, dataSize:${coapMessage.payload.content.size}, time:${System.currentTimeMillis() - startTime!!} ms${getMessageDeliveryString(session?.getMessageDeliveryInfo(coapMessage))}"
                    status = true
                    iTestStatusUpdateListener.statusUpdate(position)
                }
                .doOnError {
                    // Uses the exception message, or the exception's toString when there is no
                    // message.
                    subtitle = (it.message ?: "error:$it") + getMessageDeliveryString(session?.getMessageDeliveryInfo(coapMessage))
                    status = false
                    iTestStatusUpdateListener.statusUpdate(position)
                }
                .firstOrError()
                .ignoreElement()
    }
}
