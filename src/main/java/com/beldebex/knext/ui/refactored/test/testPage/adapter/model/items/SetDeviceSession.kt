/*
 * Tests whether a session with a named test client can be set up, either directly or through a
 * proxy, by sending an info message and reporting the reply as a test row. update first looks up
 * the device's session through the gum service. It then picks a send path by the requested
 * reachability, and finally writes subtitle and status on the main thread before notifying the
 * listener. The P2PSession created in the lookup step is shared with the success step, which reads
 * delivery info for the same message from it.
 */
package com.beldebex.knext.ui.refactored.test.testPage.adapter.model.items

import com.beldebex.api.KeeneticAPI
import com.beldebex.api.gum.GumService
import com.beldebex.api.session.P2PSession
import com.beldebex.coala.exceptions.BaseCoalaThrowable
import com.beldebex.coala.layers.response.ResponseData
import com.beldebex.coala.message.CoAPMessage
import com.beldebex.knext.ui.refactored.test.testPage.adapter.model.IOneTestModel
import com.beldebex.knext.ui.refactored.test.testPage.adapter.model.ITestStatusUpdateListener

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.concurrent.TimeUnit

class SetDeviceSession(
    override var position: Int,
    override var iTestStatusUpdateListener: ITestStatusUpdateListener,
    private val gumService: GumService,
    private val deviceName: String,
    private val scheme: CoAPMessage.Scheme,
    private val type: P2PSession.Reachability
) : IOneTestModel() {
    override var status: Boolean? = null
        private set
    override var subtitle = ""
        private set

    override val title: String get() =
        "${position + 1}. Set session with test client($deviceName) through $type $scheme"

    override fun reset() {
        status = null
        subtitle = ""
        iTestStatusUpdateListener.statusUpdate(position)
    }

    override fun update(): Completable {
        status = null

        // Captured by both lambdas below. It is only set when the device is online, and the
        // success step can only be reached through that branch.
        var p2pSession: P2PSession? = null

        val message = KeeneticAPI.infoMessage(scheme)

        return gumService
            .session(deviceName)
            .singleOrError()
            .flatMap {
                if (it.result.isOnline) {
                    p2pSession = P2PSession(deviceName, gumService)
                    // Any reachability other than DIRECT_REMOTE goes through the proxy. The direct
                    // path needs the session result to carry an address; a null address throws
                    // inside flatMap and is reported through the error branch as a failed test.
                    if (type == P2PSession.Reachability.DIRECT_REMOTE)
                        p2pSession!!.sendMessageDirect(message, it.result.address!!, it.result, false)
                    else
                        p2pSession!!.sendMessageViaProxy(message, it.result)
                } else {
                    // An offline device fails the test with a plain Throwable, so the error branch
                    // adds no delivery details.
                    Single.error<ResponseData>(Throwable("$deviceName offline"))
                }
            }
            .timeout(timerTime, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                // This map yields Unit and is used only for its side effects, since ignoreElement
                // drops the value.
                subtitle =
                    "${it.payload}${getMessageDeliveryString(p2pSession!!.getMessageDeliveryInfo(message))}"
                status = true
                iTestStatusUpdateListener.statusUpdate(position)
            }
            .doOnError {
                subtitle = it.message ?: "error:$it"

                if (it is BaseCoalaThrowable)
                    subtitle += getMessageDeliveryString(it.messageDeliveryInfo)

                status = false
                iTestStatusUpdateListener.statusUpdate(position)
            }
            .ignoreElement()
    }

}
