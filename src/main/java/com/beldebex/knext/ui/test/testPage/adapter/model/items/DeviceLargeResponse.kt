/*
 * Runs one test that asks a named device for a large response of a chosen size and reports the
 * throughput. update() looks up the device's session through GumService and sends a confirmable
 * GET to /tests/large over either a direct or a proxied P2P path. The first reply or error sets
 * status and subtitle and notifies the listener for this row. The returned Completable ends after
 * that first reply, and reset() puts the row back to its untested state.
 */
package com.beldebex.knext.ui.test.testPage.adapter.model.items

import com.beldebex.api.gum.GumService
import com.beldebex.api.gum.GumService.SessionStatus
import com.beldebex.api.session.P2PSession
import com.beldebex.coala.message.CoAPMessage
import com.beldebex.coala.message.CoAPMessageCode
import com.beldebex.coala.message.CoAPMessageType
import com.beldebex.knext.ui.test.testPage.adapter.model.IOneTestModel
import com.beldebex.knext.ui.test.testPage.adapter.model.ITestStatusUpdateListener

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.concurrent.TimeUnit

class DeviceLargeResponse constructor(override var position: Int,
                                      override var iTestStatusUpdateListener: ITestStatusUpdateListener,
                                      private val gumService: GumService,
                                      private val deviceName: String,
                                      private val scheme: CoAPMessage.Scheme,
                                      private val type: P2PSession.Reachability,
                                      private var size: Long) : IOneTestModel() {

    /**
     * Null while untested or running, true after a reply arrives, and false after an error or a
     * timeout.
     */
    override var status: Boolean? = null
    override var title: String = ""
        get() = "${position+1}. Receive large block($size) from $deviceName by $type and $scheme"

    override var subtitle = ""
    private var completable: Completable? = null
    private var startTime: Long? = null
    override fun reset() {
        status = null
        subtitle = ""
        iTestStatusUpdateListener.statusUpdate(position)
    }

    override fun update(): Completable {
        status = null
        val message = CoAPMessage(CoAPMessageType.CON, CoAPMessageCode.GET)
        message.setURIScheme(scheme)
        message.setURIPath("/tests/large")
        message.addQueryParam("size", size.toString())

        // This is taken when update() builds the chain, not when the chain is subscribed, so the
        // elapsed time includes the session lookup. For example, a 204800-byte payload after 400
        // ms gives 204800*1000/400/1024 = 500 kByte/s, using integer division.
        startTime = System.currentTimeMillis()
        var session : P2PSession? = null
        return gumService.session(deviceName)
                .flatMap {
                    // The session is kept in the outer variable so the success and error callbacks
                    // can ask it for this message's delivery info. If the session lookup itself
                    // fails, it stays null and null delivery info is passed on. DIRECT_REMOTE
                    // sends to the address in the SessionStatus, and any other reachability goes
                    // through the proxy.
                    session = P2PSession(deviceName, gumService)
                    return@flatMap (
                    if (type == P2PSession.Reachability.DIRECT_REMOTE)
                        session!!.sendMessageDirect(message, (it.result as SessionStatus).address)
                                .toObservable()
                    else session!!.sendMessageViaProxy(message, it.result as SessionStatus)
                            .toObservable())
                }
                .timeout(getTimerTime(), TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    // throughput, payload size and elapsed time since the request was started
                    subtitle = "${(it.bytePayload.size * 1000L) / (System.currentTimeMillis() - startTime!!) / 1024}" +
                            " kByte/s, dataSize:${it.bytePayload.size}, time:${System.currentTimeMillis() - startTime!!} ms" +
                            getMessageDeliveryString(session?.getMessageDeliveryInfo(message))
                    status = true
                    iTestStatusUpdateListener.statusUpdate(position)
                }
                .doOnError {
                    subtitle = (it.message ?: "error:$it") + getMessageDeliveryString(session?.getMessageDeliveryInfo(message))
                    status = false
                    iTestStatusUpdateListener.statusUpdate(position)
                }
                .firstOrError()
                .ignoreElement()
    }
}
