/*
 * A test item that posts a size-byte payload of 0x0d bytes to the GUM "/tests/large" path and
 * reports throughput. update() records a start time, builds the payload and returns a Completable
 * that ends at the first response, on an error or after timerTime seconds. Success and failure
 * both write subtitle and status on the main thread and then notify the listener with position.
 * reset() clears both fields and notifies the same way, and a null status marks the test as
 * pending.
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

class GumLargeRequest(
        override var position: Int,
        override var iTestStatusUpdateListener: ITestStatusUpdateListener,
        private val gumService: GumService,
        private val scheme: CoAPMessage.Scheme,
        private val size: Long
) : IOneTestModel() {
    /**
     * The number is 1-based, so position 0 is shown as "1.".
     */
    override val title: String
        get() = "${position+1}. Send large block($size) from GUM by $scheme"

    override var subtitle: String = ""

    override var status: Boolean? = null

    override fun reset() {
        status = null
        subtitle = ""
        iTestStatusUpdateListener.statusUpdate(position)
    }

    /**
     * This is set at each update() and read when the response arrives, to measure the elapsed
     * time.
     */
    private var startTime: Long? = null
    private var completable: Completable? = null
    /**
     * Throughput uses integer division, size*1000/elapsedMs/1024. For example, 102400 bytes in 500
     * ms gives 102400000/500 = 204800, and 204800/1024 = 200 kByte/s.
     */
    override fun update(): Completable {
        this.status = null
        startTime = System.currentTimeMillis()
        val bytes = ByteArray(size.toInt())
        for (j in 0 until size) bytes[j.toInt()] = 0x0d
        // 0x0d is below 0x80, so it decodes as one UTF-8 character per byte and the string holds
        // exactly size characters.
        val s = String(bytes, Charsets.UTF_8)
        // The request is bounded by timerTime seconds, and only the first response counts.
        // That value is then discarded to give a Completable.
        completable = gumService.getGumServerAddressAndSendRequest(
            CoAPMessageCode.POST,
            scheme,
            "/tests/large",
            null,
            s)
            .timeout(timerTime, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { result -> this.subtitle = "${size * 1000 / (System.currentTimeMillis() - startTime!!) / 1024} kByte/s, dataSize:$size, time:${System.currentTimeMillis() - startTime!!} ms${getMessageDeliveryString(result.messageDeliveryInfo)}"
                this.status = true
                iTestStatusUpdateListener.statusUpdate(position) }
            .doOnError { e -> this.subtitle = e.message ?: "error:$e"
                // Coala exceptions carry delivery info, which is appended to the error text in the
                // same way as on success.
                if (e is BaseCoalaThrowable) this.subtitle += getMessageDeliveryString(e.messageDeliveryInfo)
                this.status = false
                iTestStatusUpdateListener.statusUpdate(position) }
            .firstOrError()
            .ignoreElement()
        return completable!!
    }
}
