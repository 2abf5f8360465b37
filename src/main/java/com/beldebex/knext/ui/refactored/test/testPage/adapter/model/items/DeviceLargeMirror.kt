/*
 * Sends a CoAP POST whose payload is size carriage returns to a device's mirror path, either
 * directly or through a proxy, and passes when the reply payload matches what was sent. update()
 * builds the message, looks up the device session and sends the message over P2PSession. Then, on
 * the main thread, it writes the status and a subtitle with the round-trip rate and delivery
 * counters, and notifies the listener by position. Status is null while the test runs or after
 * reset(), and true or false once it finishes.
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

class DeviceLargeMirror(
    override var position: Int,
    override var iTestStatusUpdateListener: ITestStatusUpdateListener,
    private var gumService: GumService,
    private val deviceName: String,
    private val scheme: CoAPMessage.Scheme,
    private val type: P2PSession.Reachability,
    private var size: Long
) : IOneTestModel() {

    override val title: String
        get() = "${position + 1}. Mirror send and receive large block($size) from $deviceName by $type and $scheme"

    override var status: Boolean? = null
        private set
    override var subtitle = ""
        private set

    private var startTime: Long? = null

    /**
     * Unlike DeviceLargeRequest, which keeps the base default of false.
     */
    override val isNeedWaitAfterTest = true

    override fun reset() {
        status = null
        subtitle = ""
        // Notifies so the cleared row is shown, because update() notifies only when it finishes.
        iTestStatusUpdateListener.statusUpdate(position)
    }

    override fun update(): Completable {
        status = null
        // Assigned inside flatMap, so it stays null if the session lookup fails or the device is
        // offline, and the error text then shows N/A counters.
        var p2pSession: P2PSession? = null

        // Payload of `size` carriage returns, expected to come back unchanged
        val string = CharArray(size.toInt()) { '\r' }.concatToString()

        val message = CoAPMessage(CoAPMessageType.CON, CoAPMessageCode.POST).apply {
            setURIScheme(scheme)
            setURIPath("/tests/mirror")
            setStringPayload(string)
        }

        startTime = System.currentTimeMillis()

        // singleOrError fails if the session source emits nothing, an offline device becomes an
        // error, and the whole chain errors if no reply arrives within timerTime seconds.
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
                // Compares hash codes only, so equal hashes count as a match.
                status = string.hashCode() == it.payload.hashCode()
                // The rate counts both directions: 10240 sent plus 10240 received in 500 ms gives
                // 20480*1000/500/1024 = 40 kByte/s, truncated by Long division.
                subtitle =
                        "${(size + it.payload.length).times(1000).div(System.currentTimeMillis() - startTime!!).div(1024)} kByte/s, sendDataSize:$size, receiveDataSize:${it.payload.length}, time:${System.currentTimeMillis() - startTime!!} ms, checkResult:$status${
                            getMessageDeliveryString(p2pSession?.getMessageDeliveryInfo(message))
                        }"
                iTestStatusUpdateListener.statusUpdate(position)
            }
            .doOnError {
                // doOnError does not swallow the error, so the returned Completable still fails
                // after this.
                subtitle =
                        "${it.message ?: "error:$it"}${getMessageDeliveryString(p2pSession?.getMessageDeliveryInfo(message))}"
                status = false
                iTestStatusUpdateListener.statusUpdate(position)
            }
            .ignoreElement()
    }
}
