/*
 * Tests the Gum server's /info resource over the chosen scheme. update has gumService find the
 * server address and send a GET there, then takes the first reply within timerTime seconds.
 * firstOrError drops any later replies, and ignoreElement turns the outcome into plain completion
 * or error. A reply puts its result and delivery info into subtitle with status true, and an error
 * puts its message there with status false. Either way, the listener is then told this row's
 * position changed.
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

class GetGumInfo(override var position: Int,
                 override var iTestStatusUpdateListener: ITestStatusUpdateListener,
                 private val gumService: GumService,
                 private var scheme: CoAPMessage.Scheme) : IOneTestModel() {
    /**
     * With position 2 the title reads "3. Gum ", then the scheme, then " info resource".
     */
    override val title: String
        get() = "${position + 1}. Gum $scheme info resource"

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
        status = null
        return gumService.getGumServerAddressAndSendRequest(
            CoAPMessageCode.GET,
            scheme,
            "/info",
            null
        )
            .timeout(timerTime, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                subtitle = "${it.result}${getMessageDeliveryString(it.messageDeliveryInfo)}"
                status = true
                iTestStatusUpdateListener.statusUpdate(position)
            }
            .doOnError {
                val message = it.message ?: "error:$it"
                subtitle = message
                // Delivery info is added only for Coala throwables, which carry it; a null message
                // falls back to "error:" plus the throwable.
                if (it is BaseCoalaThrowable) {
                    subtitle =
                        "${message}${getMessageDeliveryString(it.messageDeliveryInfo)}"
                }
                status = false
                iTestStatusUpdateListener.statusUpdate(position)
            }
            .firstOrError()
            .ignoreElement()
            .apply { completable = this }
    }
}
