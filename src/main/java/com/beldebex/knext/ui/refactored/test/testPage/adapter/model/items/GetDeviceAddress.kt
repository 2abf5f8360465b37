/*
 * Checks that gumService can resolve a session for the named test device and shows the result.
 * update subscribes to gumService.session. On the first result it writes that result and its
 * delivery info into subtitle and sets status to true. On error it writes the message and sets
 * status to false, and reset clears both. Each outcome then notifies the listener with this row's
 * position.
 */
package com.beldebex.knext.ui.refactored.test.testPage.adapter.model.items

import com.beldebex.api.gum.GumService
import com.beldebex.coala.exceptions.BaseCoalaThrowable
import com.beldebex.knext.ui.refactored.test.testPage.adapter.model.IOneTestModel
import com.beldebex.knext.ui.refactored.test.testPage.adapter.model.ITestStatusUpdateListener
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class GetDeviceAddress(override var position: Int,
                       override var iTestStatusUpdateListener: ITestStatusUpdateListener,
                       private val gumService: GumService,
                       private val deviceName: String) : IOneTestModel() {
    override val title: String
        get() = "${position + 1}. Get test client($deviceName) address"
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

    override fun update(): Completable {
        // Only marks the row as running again; the listener is not told until the run succeeds or
        // fails.
        status = null
        // The timeout fails the run if no session result arrives within timerTime seconds.
        // firstOrError then takes the first result and drops the rest.
        return gumService.session(deviceName)
            .timeout(timerTime, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // These side effects run on the main thread because of the observeOn before them.
                subtitle = "${it.result}${getMessageDeliveryString(it.messageDeliveryInfo)}"
                status = true
                iTestStatusUpdateListener.statusUpdate(position)
            }
            .doOnError {
                val message = it.message ?: "error:$it"
                subtitle = message
                // Only Coala throwables carry delivery info, so any other error shows just its
                // message, or "error:" plus the throwable when the message is null.
                if (it is BaseCoalaThrowable) {
                    subtitle = "${message}${getMessageDeliveryString(it.messageDeliveryInfo)}"
                }
                status = false
                iTestStatusUpdateListener.statusUpdate(position)
            }
            .firstOrError()
            .ignoreElement()
            .apply { completable = this }
    }

}
