/*
 * Checks that a utility service answers a GET on its /info resource over the given scheme, and
 * shows the result as a row in a test list. update returns a Completable whose callbacks run on
 * the main thread. They write subtitle and status, then tell the listener which position changed.
 * reset returns the row to the pending null status. Nothing is sent until the returned Completable
 * is subscribed.
 */
package com.beldebex.knext.ui.refactored.test.testPage.adapter.model.items

import com.beldebex.api.utilityService.UtilityService
import com.beldebex.coala.exceptions.BaseCoalaThrowable
import com.beldebex.coala.message.CoAPMessage
import com.beldebex.coala.message.CoAPMessageCode
import com.beldebex.knext.ui.refactored.test.testPage.adapter.model.IOneTestModel
import com.beldebex.knext.ui.refactored.test.testPage.adapter.model.ITestStatusUpdateListener

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.concurrent.TimeUnit

class GetServiceInfo(
    override var position: Int,
    override var iTestStatusUpdateListener: ITestStatusUpdateListener,
    private val utilityService: UtilityService,
    private val scheme: CoAPMessage.Scheme
) : IOneTestModel() {
    override var status: Boolean? = null
        private set
    override var subtitle = ""
        private set

    override val title: String get() =
        "${position + 1}. ${utilityService.serviceName} $scheme info resource"

    override fun reset() {
        status = null
        subtitle = ""
        iTestStatusUpdateListener.statusUpdate(position)
    }

    private var completable: Completable? = null

    override fun update(): Completable {
        // Clearing status marks the row as pending again. The listener is not notified here, only
        // once the request finishes or fails.
        status = null
        completable = utilityService
            .request(CoAPMessageCode.GET, scheme, "/info")
            .timeout(timerTime, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                subtitle = "${it.result}${getMessageDeliveryString(it.messageDeliveryInfo)}"
                status = true
                iTestStatusUpdateListener.statusUpdate(position)
            }
            .doOnError {
                subtitle = it.message ?: "error:$it"

                // Only the error itself is inspected for delivery details, not its cause, unlike
                // the address check.
                if (it is BaseCoalaThrowable)
                    subtitle += getMessageDeliveryString(it.messageDeliveryInfo)

                status = false
                iTestStatusUpdateListener.statusUpdate(position)
            }
            .firstOrError()
            .ignoreElement()

        return completable!!
    }
}
