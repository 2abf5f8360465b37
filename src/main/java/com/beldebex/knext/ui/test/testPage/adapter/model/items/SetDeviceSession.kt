/*
 * Tests a peer-to-peer session with a named device. update() first asks gumService for a session
 * for deviceName, then builds a P2PSession and sends an info message either directly to the
 * returned address or through a proxy. The first reply's payload and its delivery info become the
 * subtitle with status true; any error or the timeout gives status false. Both outcomes notify the
 * listener with this item's position, and reset() returns the item to its unrun state.
 */
package com.beldebex.knext.ui.test.testPage.adapter.model.items

import com.beldebex.api.gum.GumService
import com.beldebex.api.session.P2PSession
import com.beldebex.coala.exceptions.BaseCoalaThrowable
import com.beldebex.coala.message.CoAPMessage
import com.beldebex.knext.ui.test.testPage.adapter.model.IOneTestModel
import com.beldebex.knext.ui.test.testPage.adapter.model.ITestStatusUpdateListener

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.concurrent.TimeUnit

class SetDeviceSession(override var position: Int,
                       override var iTestStatusUpdateListener: ITestStatusUpdateListener,
                       private var gumService: GumService,
                       private val deviceName: String,
                       private val scheme: CoAPMessage.Scheme,
                       private val type: P2PSession.Reachability

) : IOneTestModel() {

    override var subtitle: String = ""
        private set
    override var status: Boolean? = null
        private set
    private var completable: Completable? = null

    /**
     * Shows a one-based number, so position 2 gives "3.".
     */
    override fun getTitle(): String =
            "${position + 1}. Set session with test client($deviceName) through $type $scheme"

    override fun reset() {
        status = null
        subtitle = ""
        iTestStatusUpdateListener.statusUpdate(position)
    }

    override fun update(): Completable {
        status = null
        // Captured by the lambdas below. It is assigned in flatMap, and doOnNext only runs after
        // flatMap emits, so the !! there finds the same session that sent the message.
        var p2pSession: P2PSession? = null
        // Built once per update() and passed both to the send call and to getMessageDeliveryInfo,
        // so both calls get the same instance.
        val message = P2PSession.infoMessage(scheme)
        // Nothing is sent until the returned Completable is subscribed, and each update() builds a
        // fresh chain.
        return gumService.session(deviceName)
                .flatMap {
                    p2pSession = P2PSession(deviceName, gumService)
                    // Only DIRECT_REMOTE sends to the session's address. Every other Reachability
                    // value uses the proxy with the whole session result.
                    if (type == P2PSession.Reachability.DIRECT_REMOTE)
                        p2pSession!!.sendMessageDirect(message, it.result.address).toObservable()
                    else
                        p2pSession!!.sendMessageViaProxy(message, it.result).toObservable()
                }
                .timeout(getTimerTime(), TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    subtitle = it.payload + getMessageDeliveryString(p2pSession!!.getMessageDeliveryInfo(message))
                    status = true
                    iTestStatusUpdateListener.statusUpdate(position)
                }
                .doOnError {
                    subtitle = it.message ?: ("error:" + it)
                    if (it is BaseCoalaThrowable) {
                        subtitle = subtitle + getMessageDeliveryString(it.messageDeliveryInfo)
                    }
                    status = false
                    iTestStatusUpdateListener.statusUpdate(position)
                }
                .firstOrError().ignoreElement()
    }
}
