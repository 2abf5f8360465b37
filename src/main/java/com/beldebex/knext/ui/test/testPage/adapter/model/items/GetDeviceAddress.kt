/*
 * Checks that a session for the named test device can be obtained from GumService. update()
 * subscribes to the session stream with a timeout and shows the first result and its delivery info
 * in the subtitle. It marks the row passed or failed, tells the listener which position changed,
 * and completes after that first result.
 */
package com.beldebex.knext.ui.test.testPage.adapter.model.items

import com.beldebex.api.gum.GumService
import com.beldebex.coala.exceptions.BaseCoalaThrowable
import com.beldebex.knext.ui.test.testPage.adapter.model.IOneTestModel
import com.beldebex.knext.ui.test.testPage.adapter.model.ITestStatusUpdateListener

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.concurrent.TimeUnit

class GetDeviceAddress constructor(override var position: Int,
                                   override var iTestStatusUpdateListener: ITestStatusUpdateListener,
                                   private val gumService: GumService,
                                   private val deviceName: String) : IOneTestModel() {

    override var status: Boolean? = null
    override var title: String = ""
        get() = "${position+1}. Get test client($deviceName) address"

    override var subtitle = ""
    private var completable: Completable? = null

    override fun reset() {
        status = null
        subtitle = ""
        iTestStatusUpdateListener.statusUpdate(position)
    }

    /**
     * The timeout fires on the main-thread scheduler, and observeOn moves results there too, so
     * subtitle and status are always written on the main thread.
     */
    override fun update() =
            gumService.session(deviceName)
                    .timeout(getTimerTime(), TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext {
                        subtitle = it.result.toString() + getMessageDeliveryString(it.messageDeliveryInfo)
                        status = true
                        iTestStatusUpdateListener.statusUpdate(position)
                    }
                    .doOnError {
                        subtitle = it.message ?: "error:$it"
                        // Only BaseCoalaThrowable carries messageDeliveryInfo, so other errors,
                        // such as the timeout, show just their message.
                        if (it is BaseCoalaThrowable)
                            subtitle += getMessageDeliveryString(it.messageDeliveryInfo)
                        status = false
                        iTestStatusUpdateListener.statusUpdate(position)
                    }
                    .firstOrError()
                    .ignoreElement()
                    .also { completable = it }
}
