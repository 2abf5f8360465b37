/*
 * Runs one network test that asks for a large block of data through gumService and reports the
 * transfer rate. update() records a start time, sends a GET for /tests/large with the wanted size
 * as a query parameter, and returns a Completable that ends after the first response or error. The
 * doOnNext and doOnError handlers run on the main thread, fill subtitle and status, and then tell
 * the listener which position changed. reset() clears the same two fields so the item shows as not
 * yet run.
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

class GumLargeResponse(
        override var position: Int,
        override var iTestStatusUpdateListener: ITestStatusUpdateListener,
        private var gumService: GumService,
        private var scheme: CoAPMessage.Scheme,
        private var size: Long
) : IOneTestModel() {

    override var subtitle: String = ""
        private set
    /**
     * null means not run or still running, true means a response arrived, false means an error or
     * timeout.
     */
    override var status: Boolean? = null
        private set
    private var completable: Completable? = null
    /**
     * Set at the start of each update() and read in doOnNext to get the elapsed time.
     */
    private var startTime: Long? = null

    /**
     * position is zero-based, so position 0 gives a title starting with "1.".
     */
    override fun getTitle(): String =
            "${position + 1}. Receive large block($size) from GUM by $scheme"

    override fun reset() {
        status = null
        subtitle = ""
        iTestStatusUpdateListener.statusUpdate(position)
    }

    override fun update(): Completable {
        status = null
        startTime = System.currentTimeMillis()
        // The timeout error goes through doOnError like any other failure, so a slow server ends
        // as status false.
        completable = gumService.getGumServerAddressAndSendRequest(CoAPMessageCode.GET, scheme, "/tests/large",
                mapOf("size" to size.toString())
        ).timeout(getTimerTime(), TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    // Counts characters of the String result, not bytes, with integer division.
                    // For example, 2,048,000 characters in 1000 ms gives 2048000*1000/1000/1024 =
                    // 2000 kByte/s. startTime is taken when update() is called, not on subscribe,
                    // so any wait before subscription counts as transfer time.
                    val speed: Long = (it.result as String).length * 1000L / (System.currentTimeMillis() - startTime!!) / 1024
                    subtitle = "$speed kByte/s, dataSize:${(it.result as String).length}, time:${System.currentTimeMillis() - startTime!!} ms" +
                            getMessageDeliveryString(it.messageDeliveryInfo)
                    status = true
                    iTestStatusUpdateListener.statusUpdate(position)
                }
                .doOnError {
                    // Falls back to "error:" plus the throwable's toString when it has no message.
                    subtitle = it.message ?: ("error:" + it)
                    if (it is BaseCoalaThrowable) {
                        subtitle = subtitle + getMessageDeliveryString(it.messageDeliveryInfo)
                    }
                    status = false
                    iTestStatusUpdateListener.statusUpdate(position)
                }
                .firstOrError().ignoreElement()
        // The returned Completable is cold: the request is sent only when a caller subscribes.
        return completable!!
    }
}
