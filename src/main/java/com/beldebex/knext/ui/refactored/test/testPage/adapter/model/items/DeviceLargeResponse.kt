/*
 * Measures how fast a named device returns a large block of data over CoAP and reports it as one
 * row of a test list. update builds a GET for /tests/large with the wanted size and looks up the
 * device's session through gumService. When the device is online, update sends the request through
 * a P2PSession. The payload length and elapsed time become a kByte/s figure in subtitle, while any
 * failure writes its error text there instead. Each run and each reset sets status (null unset,
 * true passed, false failed) and then notifies the listener with this row's position.
 */
package com.beldebex.knext.ui.refactored.test.testPage.adapter.model.items

import com.beldebex.api.gum.GumService
import com.beldebex.api.session.P2PSession
import com.beldebex.coala.message.CoAPMessage
import com.beldebex.coala.message.CoAPMessageCode
import com.beldebex.coala.message.CoAPMessageType
import com.beldebex.knext.ui.refactored.test.testPage.adapter.model.IOneTestModel
import com.beldebex.knext.ui.refactored.test.testPage.adapter.model.ITestStatusUpdateListener
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class DeviceLargeResponse(override var position: Int,
                          override var iTestStatusUpdateListener: ITestStatusUpdateListener,
                          private val gumService: GumService,
                          private val deviceName: String,
                          private val scheme: CoAPMessage.Scheme,
                          private val type: P2PSession.Reachability,
                          private var size: Long) : IOneTestModel() {
    /**
     * Position is zero-based but shown one-based, so position 0 gives a title starting with "1.".
     */
    override val title: String
        get() = "${position + 1}. Receive large block($size) from $deviceName by $type and $scheme"

    override var subtitle: String = ""
        private set
    override var status: Boolean? = null
        private set

    override val isNeedWaitAfterTest = true

    /**
     * Taken when update is called, so the measured time covers the session lookup as well as the
     * transfer.
     */
    private var startTime: Long? = null

    override fun reset() {
        status = null
        subtitle = ""
        iTestStatusUpdateListener.statusUpdate(position)
    }

    override fun update(): Completable {
        status = null
        val requestMsg = CoAPMessage(
            CoAPMessageType.CON,
            CoAPMessageCode.GET
        )
        requestMsg.uriScheme = scheme
        requestMsg.uriPath = "/tests/large"
        requestMsg.addQueryParam("size", size.toString())

        startTime = System.currentTimeMillis()
        // Captured so the success and error steps can add delivery info for requestMsg; it stays
        // null when the device is offline or the lookup fails, and null is then passed on.
        var p2pSession: P2PSession? = null
        return gumService.session(deviceName)
            .singleOrError()
            .flatMap {
                if (it.result!!.isOnline) {
                    p2pSession = P2PSession(deviceName, gumService)
                    // Only DIRECT_REMOTE sends straight to the session address, with no proxy fallback; every
                    // other reachability goes through the proxy.
                    if (type == P2PSession.Reachability.DIRECT_REMOTE) {
                        p2pSession!!.sendMessageDirect(
                            requestMsg,
                            it.result!!.address!!,
                            it.result!!,
                            forceProxySendingWhenDirectFiled = false
                        )
                    } else {
                        p2pSession!!.sendMessageViaProxy(
                            requestMsg,
                            it.result!!
                        )
                    }
                } else {
                    Single.error(Throwable("$deviceName offline"))
                }
            }
            .timeout(timerTime, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                // Bytes times 1000 over elapsed milliseconds gives bytes per second, and integer
                // division by 1024 gives kByte/s: 2,048,000 bytes in 1000 ms gives 2,048,000 B/s
                // and then 2000 kByte/s. This local size hides the requested-size field.
                val size = (it.bytePayload.size.toLong() * 1000 / (System.currentTimeMillis() - startTime!!))
                    .div(1024)
                subtitle =
                    "$size kByte/s, dataSize:${it.bytePayload.size}, time:${System.currentTimeMillis() - startTime!!} ms${getMessageDeliveryString(p2pSession?.getMessageDeliveryInfo(requestMsg))}"
                status = true
                iTestStatusUpdateListener.statusUpdate(position)
            }
            .doOnError {
                subtitle =
                    "${it.message ?: "error:$it"}${getMessageDeliveryString(p2pSession?.getMessageDeliveryInfo(requestMsg))}"
                status = false
                iTestStatusUpdateListener.statusUpdate(position)
            }
            .ignoreElement()
    }
}
