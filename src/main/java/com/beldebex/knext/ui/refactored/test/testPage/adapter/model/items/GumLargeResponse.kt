/*
 * Runs one test step that asks the GUM server for a large response of the given size over the
 * chosen scheme, then reports the result. update() builds a Completable that fails if no response
 * arrives within timerTime seconds. On the main thread, it writes success or error details into
 * status and subtitle and notifies the listener with this item's position. reset() clears both
 * fields and notifies the same way.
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

class GumLargeResponse(
        override var position: Int,
        override var iTestStatusUpdateListener: ITestStatusUpdateListener,
        private val gumService: GumService,
        private val scheme: CoAPMessage.Scheme,
        private val size: Long
): IOneTestModel() {
    override var status: Boolean? = null
        private set
    override var subtitle: String = ""
        private set
    override val isNeedWaitAfterTest: Boolean = true
    private var completable: Completable? = null
    private var startTime: Long? = null

    /**
     * position is zero-based, so the item at position 0 is titled "1.".
     */
    override val title: String get() = "${position+1}. Receive large block($size) from GUM by $scheme"

    override fun reset() {
        status = null
        subtitle = ""
        iTestStatusUpdateListener.statusUpdate(position)
    }

    override fun update(): Completable {
        status = null
        startTime = System.currentTimeMillis()

        // firstOrError keeps only the first response, and ignoreElement then drops its value. The
        // caller sees completion once a response arrives, or an error on failure or timeout.
        val observable = gumService
                .getGumServerAddressAndSendRequest(CoAPMessageCode.GET, scheme, "/tests/large", mapOf("size" to size.toString()))
                .timeout(timerTime, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext{
                    subtitle = getBigResponseInfo(it.messageDeliveryInfo)
                    status = true
                    iTestStatusUpdateListener.statusUpdate(position)
                }
                .doOnError{
                    subtitle = it.message ?: "error:$it"
                    (it as? BaseCoalaThrowable)?.let {
                        subtitle +=  getMessageDeliveryString(it.messageDeliveryInfo)
                    }
                    status = false
                    iTestStatusUpdateListener.statusUpdate(position)
                }
                .firstOrError()
                .ignoreElement()

        completable = observable

        return completable!!
    }


}
