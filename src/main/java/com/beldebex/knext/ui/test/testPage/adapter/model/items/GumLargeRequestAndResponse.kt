/*
 * Measures round-trip throughput by POSTing a generated ASCII payload to "/tests/mirror" through
 * gumService and checking the echoed text. update() records startTime, builds the payload and
 * returns a lazy Completable with the base class's timeout, observed on the Android main thread.
 * The first response produces a subtitle with the combined kByte/s, sent and received sizes,
 * elapsed milliseconds and a hash comparison of request and reply. Errors set the subtitle from
 * the exception. Both paths update status and notify the listener with this row's position.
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

import kotlin.text.Charsets

class GumLargeRequestAndResponse(
        override var position: Int,
        override var iTestStatusUpdateListener: ITestStatusUpdateListener,
        private val gumService: GumService,
        private val scheme: CoAPMessage.Scheme,
        private val size: Long
) : IOneTestModel() {
    /**
     * The title shows the row number offset by one, plus the payload size and the scheme.
     */
    override fun getTitle() = "${position + 1}. Mirror send and receive large block($size) from GUM by $scheme"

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
     * This holds the time of the most recent update() call, which the doOnNext below uses to
     * compute elapsed time.
     */
    private var startTime: Long? = null

    override fun update(): Completable {
        status = null
        // Timing starts before the payload is generated, so building the string counts toward the
        // measured time.
        startTime = System.currentTimeMillis()
        // Payload bytes cycle through the ASCII range, so the UTF-8 text has exactly size characters
        val bytes = ByteArray(size.toInt()) { i -> (i % 128).toByte() }
        // strRequest is kept so that the echo can be compared against it once the response
        // arrives.
        val strRequest = String(bytes, Charsets.UTF_8)
        val res =
                gumService
                        .getGumServerAddressAndSendRequest(CoAPMessageCode.POST, scheme, "/tests/mirror", null, strRequest)
                        .timeout(getTimerTime(), TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext { srvResponse ->
                            val strResponse = srvResponse.result as String
                            subtitle = "${(size + strResponse.length) * 1000 / (System.currentTimeMillis() - startTime!!) / 1024} kByte/s, sendDataSize:$size, receiveDataSize:${strResponse.length}, time:${System.currentTimeMillis() - startTime!!} ms, checkResult:${strRequest.hashCode() == strResponse.hashCode()}" + getMessageDeliveryString(srvResponse.messageDeliveryInfo)
                            // The rate counts both directions. For example, 65536 bytes sent and
                            // 65536 received in 256 ms give 131072*1000/256 = 512000, and
                            // 512000/1024 = 500 kByte/s. checkResult is true when request and
                            // response have equal hashCode; false shows the echo differs from what
                            // was sent.
                            status = true
                            iTestStatusUpdateListener.statusUpdate(position)
                        }
                        .doOnError { e ->
                            subtitle = e.message ?: "error:$e"
                            // On failure, delivery info from Coala exceptions is appended after
                            // the error message, as on success.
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
