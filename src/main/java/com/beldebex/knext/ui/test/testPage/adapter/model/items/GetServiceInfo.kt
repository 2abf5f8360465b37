/*
 * Runs one test row that sends a GET to the "/info" resource of utilityService over the given
 * scheme and shows the returned text. update() returns a lazy Completable that applies the base
 * class's timeout in seconds and observes on the Android main thread. It records success or
 * failure in subtitle and status and then notifies the listener with this row's position. Only the
 * first response is used. reset() puts the row back to its pending state: null status and empty
 * subtitle.
 */
package com.beldebex.knext.ui.test.testPage.adapter.model.items

import com.beldebex.api.utilityService.UtilityService
import com.beldebex.coala.exceptions.BaseCoalaThrowable
import com.beldebex.coala.message.CoAPMessage
import com.beldebex.coala.message.CoAPMessageCode
import com.beldebex.knext.ui.test.testPage.adapter.model.IOneTestModel
import com.beldebex.knext.ui.test.testPage.adapter.model.ITestStatusUpdateListener

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.concurrent.TimeUnit

class GetServiceInfo(
        override var position: Int,
        override var iTestStatusUpdateListener: ITestStatusUpdateListener,
        private val utilityService: UtilityService,
        private val scheme: CoAPMessage.Scheme
) : IOneTestModel() {
    /**
     * The title combines the one-based row number, the service's own name and the scheme, so rows
     * for different schemes stay distinct.
     */
    override fun getTitle() = "${position + 1}. ${utilityService.getServiceName()} $scheme info resource"
    override var subtitle: String = ""
        private set
    override var status: Boolean? = null
        private set
    private var completable: Completable? = null

    override fun reset() {
        status = null
        subtitle = ""
        iTestStatusUpdateListener.statusUpdate(position)
    }

    /**
     * The side effects below happen only after the caller subscribes. If no response arrives
     * within getTimerTime() seconds, the timeout error follows the doOnError path.
     */
    override fun update(): Completable {
        status = null
        val res = utilityService
                .request(CoAPMessageCode.GET, scheme, "/info")
                .timeout(getTimerTime(), TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { srvResponse ->
                    subtitle = (srvResponse.result as String) + getMessageDeliveryString(srvResponse.messageDeliveryInfo)
                    // This line is reached only if the result cast to String succeeds. Otherwise
                    // the ClassCastException thrown in doOnNext reaches doOnError, and status
                    // becomes false.
                    status = true
                    iTestStatusUpdateListener.statusUpdate(position)
                }
                .doOnError { e ->
                    subtitle = e.message ?: "error:$e"
                    // When the message is null, the subtitle falls back to "error:" followed by
                    // the exception's text, and Coala delivery info is still appended.
                    if (e is BaseCoalaThrowable) subtitle += getMessageDeliveryString(e.messageDeliveryInfo)
                    status = false
                    iTestStatusUpdateListener.statusUpdate(position)
                }
                .firstOrError()
                .ignoreElement()
        completable = res

        return completable!!
    }
}
