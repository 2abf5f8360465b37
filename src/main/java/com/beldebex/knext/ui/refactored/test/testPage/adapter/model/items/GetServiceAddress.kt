/*
 * Runs one diagnostic step that asks the gum service for the address of a named service and
 * reports the outcome as a row in a test list. update builds a Completable that does nothing until
 * subscribed; its callbacks run on the main thread, set subtitle and status, and then notify the
 * listener with this row's position so the row can be redrawn. reset returns the row to its
 * pending state. Status is null while pending, true on success and false on failure.
 */
package com.beldebex.knext.ui.refactored.test.testPage.adapter.model.items

import com.beldebex.api.gum.GumService
import com.beldebex.coala.exceptions.BaseCoalaThrowable
import com.beldebex.knext.ui.refactored.test.testPage.adapter.model.IOneTestModel
import com.beldebex.knext.ui.refactored.test.testPage.adapter.model.ITestStatusUpdateListener

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.concurrent.TimeUnit

class GetServiceAddress(
    override var position: Int,
    override var iTestStatusUpdateListener: ITestStatusUpdateListener,
    private val gumService: GumService,
    private val serviceName: String
) : IOneTestModel() {
    override var status: Boolean? = null
        private set
    override var subtitle = ""
        private set

    /**
     * Positions are zero-based, so the row at position 0 gets a title starting with "1.".
     */
    override val title: String get() = "${position + 1}. $serviceName server address"

    override fun reset() {
        status = null
        subtitle = ""
        iTestStatusUpdateListener.statusUpdate(position)
    }

    private var completable: Completable? = null

    override fun update(): Completable {
        status = null
        // Only the first emission counts, because firstOrError ends the chain after it. The
        // main-thread timeout turns a service that never answers into an error after timerTime
        // seconds.
        completable = gumService
            .get(serviceName)
            .timeout(timerTime, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                subtitle = "${it.result}${getMessageDeliveryString(it.messageDeliveryInfo)}"
                status = true
                iTestStatusUpdateListener.statusUpdate(position)
            }
            .doOnError {
                subtitle = it.message ?: "error:$it"

                if (it is BaseCoalaThrowable)
                    subtitle += getMessageDeliveryString(it.messageDeliveryInfo)
                else if (it.cause is BaseCoalaThrowable)
                    subtitle += getMessageDeliveryString((it.cause as BaseCoalaThrowable).messageDeliveryInfo)

                status = false
                iTestStatusUpdateListener.statusUpdate(position)
            }
            .firstOrError()
            .ignoreElement()

        return completable!!
    }
}
