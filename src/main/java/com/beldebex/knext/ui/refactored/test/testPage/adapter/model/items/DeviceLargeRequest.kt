/*
 * Sends a CoAP POST whose payload is size carriage returns to a device's large-block test path,
 * either directly or through a proxy, and passes on any reply. update() resolves the device
 * session and sends the message via P2PSession. On the main thread it then sets the status and a
 * subtitle with the one-way rate, the payload byte count and the delivery counters, and notifies
 * the listener by position. A failure sets status to false and keeps the error text with whatever
 * counters exist.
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

class DeviceLargeRequest(
    override var position: Int,
    override var iTestStatusUpdateListener: ITestStatusUpdateListener,
    private var gumService: GumService,
    private val deviceName: String,
    private val scheme: CoAPMessage.Scheme,
    private val type: P2PSession.Reachability,
    private var size: Long
) : IOneTestModel() {

    override val title: String
        get() = "${position + 1}. Send large block($size) to $deviceName by $type and $scheme"

    override var status: Boolean? = null
        private set
    override var subtitle = ""
        private set

    private var startTime: Long? = null

    override fun reset() {
        status = null
        subtitle = ""
        // Notifies so the cleared row is shown, because update() notifies only when it finishes.
        iTestStatusUpdateListener.statusUpdate(position)
    }

    override fun update(): Completable {
        status = null
        // Set inside flatMap, so it stays null when the lookup fails or the device is offline, and
        // the counters then print as N/A.
        var p2pSession: P2PSession? = null
        val message = CoAPMessage(CoAPMessageType.CON, CoAPMessageCode.POST).apply {
            setURIScheme(scheme)
            setURIPath("/tests/large")
            setStringPayload(CharArray(size.toInt()) { '\r' }.concatToString())
        }
        startTime = System.currentTimeMillis()
        // Errors if the session source emits nothing, if the device is offline, or if no reply
        // arrives within timerTime seconds.
        return gumService
            .session(deviceName)
            .singleOrError()
            .flatMap {
                if (!it.result.isOnline)
                    Single.error(Throwable("$deviceName offline"))
                else {
                    p2pSession = P2PSession(deviceName, gumService)
                    return@flatMap if (type == P2PSession.Reachability.DIRECT_REMOTE)
                        p2pSession!!.sendMessageDirect(
                            message,
                            it.result.address!!,
                            it.result,
                            false
                        )
                    else p2pSession!!.sendMessageViaProxy(message, it.result)
                }
            }
            .timeout(timerTime, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                // Any reply counts as success, and its content is not checked, unlike in
                // DeviceLargeMirror.
                status = true
                // The rate uses only the sent size: 51200 in 1000 ms gives 51200*1000/1000/1024 =
                // 50 kByte/s, while dataSize reports the built message's payload content size.
                subtitle =
                        "${size.times(1000).div(System.currentTimeMillis() - startTime!!).div(1024)} kByte/s, dataSize:${message.payload?.content?.size}, time:${System.currentTimeMillis() - startTime!!} ms${
                            getMessageDeliveryString(p2pSession?.getMessageDeliveryInfo(message))
                        }"
                iTestStatusUpdateListener.statusUpdate(position)
            }
            .doOnError {
                // The error still reaches the caller after this, because doOnError does not handle
                // it.
                subtitle =
                        "${it.message ?: "error:$it"}${getMessageDeliveryString(p2pSession?.getMessageDeliveryInfo(message))}"
                status = false
                iTestStatusUpdateListener.statusUpdate(position)
            }
            .ignoreElement()
    }

}
