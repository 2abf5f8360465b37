/*
 * Measures upload throughput by POSTing a body of size carriage-return characters to
 * "/tests/large" through gumService over the given scheme. update() records startTime and builds a
 * lazy Completable with the base class's timeout, observed on the Android main thread. On the
 * first response it computes kByte/s and elapsed milliseconds from startTime and stores them in
 * subtitle. On an error it stores the error text. Both paths set status and notify the listener
 * with this row's position.
 */
package com.beldebex.knext.ui.test.testPage.adapter.model.items

import com.beldebex.api.gum.GumService
import com.beldebex.coala.exceptions.BaseCoalaThrowable
import com.beldebex.coala.message.CoAPMessage
import com.beldebex.coala.message.CoAPMessageCode
import com.beldebex.knext.ui.test.testPage.adapter.model.IOneTestModel
import com.beldebex.knext.ui.test.testPage.adapter.model.ITestStatusUpdateListener

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.concurrent.TimeUnit

class GumLargeRequest(
        override var position: Int,
        override var iTestStatusUpdateListener: ITestStatusUpdateListener,
        private val gumService: GumService,
        private val scheme: CoAPMessage.Scheme,
        private val size: Long
) : IOneTestModel() {
    /**
     * The one-based row number and the payload size are both shown in the title.
     */
    override fun getTitle() = "${position + 1}. Send large block($size) from GUM by $scheme"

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
     * This is set on every update() call and read in doOnNext, so the elapsed time always refers
     * to the latest run.
     */
    private var startTime: Long? = null

    override fun update(): Completable {
        status = null
        // The clock starts when the chain is built, not when it is subscribed, so any wait before
        // subscription counts toward the elapsed time.
        startTime = System.currentTimeMillis()
        val res =
                gumService
                        .getGumServerAddressAndSendRequest(CoAPMessageCode.POST, scheme, "/tests/large", null, "\r".repeat(size.toInt()))
                        .timeout(getTimerTime(), TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext { srvResponse ->
                            subtitle = "${size * 1000 / (System.currentTimeMillis() - startTime!!) / 1024} kByte/s, dataSize:$size, time:${System.currentTimeMillis() - startTime!!} ms" + getMessageDeliveryString(srvResponse.messageDeliveryInfo)
                            // The rate in the subtitle is computed with Long arithmetic. For
                            // example, size 102400 with 200 ms elapsed gives 102400*1000/200 =
                            // 512000, and 512000/1024 = 500 kByte/s. The time is read again for
                            // the "time" part, so the two readings can differ by a millisecond.
                            status = true
                            iTestStatusUpdateListener.statusUpdate(position)
                        }
                        .doOnError { e ->
                            subtitle = e.message ?: "error:$e"
                            // Only BaseCoalaThrowable errors carry messageDeliveryInfo. Any other
                            // error leaves just its message in the subtitle.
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
