/*
 * A mirror test that posts a size-byte patterned payload to the GUM "/tests/mirror" path and
 * passes only if the returned text matches what was sent. update() records a start time, builds
 * the payload and returns a Completable that ends at the first response, on an error or after
 * timerTime seconds. Each outcome writes subtitle and status on the main thread and then notifies
 * the listener with position. Unlike a plain send, a successful request can still end with status
 * false when the echo differs. reset() sets status back to null, which marks the test as pending.
 */
package com.beldebex.knext.ui.refactored.test.testPage.adapter.model.items

import com.beldebex.api.gum.GumService
import com.beldebex.coala.exceptions.BaseCoalaThrowable
import com.beldebex.coala.message.CoAPMessage
import com.beldebex.coala.message.CoAPMessageCode
import com.beldebex.knext.ui.refactored.test.testPage.adapter.model.IOneTestModel
import com.beldebex.knext.ui.refactored.test.testPage.adapter.model.ITestStatusUpdateListener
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
    override val title: String
        get() = "${position+1}. Mirror send and receive large block($size) from GUM by $scheme"

    override var subtitle: String = ""
    override var status: Boolean? = null
    override val isNeedWaitAfterTest: Boolean
        get() = true

    override fun reset() {
        status = null
        subtitle = ""
        iTestStatusUpdateListener.statusUpdate(position)
    }

    /**
     * This is set at each update() and read in doOnNext to time the round trip.
     */
    private var startTime: Long? = null
    private var completable: Completable? = null

    override fun update(): Completable {
        this.status = null
        startTime = System.currentTimeMillis()
        val sB = ByteArray(size.toInt())
        // Bytes cycle through the ASCII range and wrap every 128, so index 300 stores 44.
        for (j in 0 until size) sB[j.toInt()] = (j % 128).toByte()
        // Every byte is below 128, so UTF-8 decoding gives one character per byte and s.length
        // equals size.
        val s = String(sB, Charsets.UTF_8)
        // Only the first response counts, within timerTime seconds. Errors update the status
        // before they propagate.
        completable = gumService.getGumServerAddressAndSendRequest(
            CoAPMessageCode.POST,
            scheme,
            "/tests/mirror",
            null,
            s)
            .timeout(timerTime, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { result ->
                // The mirror endpoint is expected to echo the sent payload back
                val checkResult = (s.hashCode() == result.result.hashCode())
                // The rate counts the bytes in both directions. For example, 65536 sent plus 65536
                // received in 1000 ms gives 131072000/1000 = 131072, and 131072/1024 = 128
                // kByte/s.
                this.subtitle = "${(size + result.result.length) * 1000 / (System.currentTimeMillis() - startTime!!) / 1024} kByte/s, sendDataSize:$size, receiveDataSize:${result.result.length}, time:${System.currentTimeMillis() - startTime!!} ms, checkResult:$checkResult${getMessageDeliveryString(result.messageDeliveryInfo)}"
                // The status is decided by comparing string hash codes. Equal hashes count as a
                // match, and any other echo marks the test failed even though the request itself
                // succeeded.
                this.status = checkResult
                iTestStatusUpdateListener.statusUpdate(position)
            }
            .doOnError { e -> this.subtitle = e.message ?: "error:$e"
                // Coala exceptions add their delivery info to the error text.
                if (e is BaseCoalaThrowable) this.subtitle += getMessageDeliveryString(e.messageDeliveryInfo)
                this.status = false
                iTestStatusUpdateListener.statusUpdate(position) }
            .firstOrError()
            .ignoreElement()
        return completable!!
    }
}
