/*
 * Fetches the /info resource from the Gum server over the given scheme and shows it as one test
 * row. GumService resolves the server address and sends a GET. The first reply's result, plus its
 * delivery info, becomes the subtitle, and any error or timeout marks the row failed.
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

class GetGumInfo constructor(override var position: Int,
                             override var iTestStatusUpdateListener: ITestStatusUpdateListener,
                             private val gumService: GumService,
                             private val scheme: CoAPMessage.Scheme) : IOneTestModel() {

    override var status: Boolean? = null
    override var title: String = ""
        get() = "${position+1}. Gum $scheme info resource"

    override var subtitle = ""
    private var completable: Completable? = null

    override fun reset() {
        status = null
        subtitle = ""
        iTestStatusUpdateListener.statusUpdate(position)
    }

    override fun update() = gumService
            .getGumServerAddressAndSendRequest(CoAPMessageCode.GET, scheme, "/info", null)
            .timeout(getTimerTime(), TimeUnit.SECONDS, AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // A reply whose result is not a String throws in this callback. RxJava routes that
                // exception to the doOnError below, which marks the row failed.
                subtitle = it.result as String + getMessageDeliveryString(it.messageDeliveryInfo)
                status = true
                iTestStatusUpdateListener.statusUpdate(position)
            }
            .doOnError {
                subtitle = it.message ?: "error:$it"
                // Delivery info exists only on BaseCoalaThrowable, so a timeout error adds none.
                if (it is BaseCoalaThrowable)
                    subtitle += getMessageDeliveryString(it.messageDeliveryInfo)
                status = false
                iTestStatusUpdateListener.statusUpdate(position)
            }
            .firstOrError()
            .ignoreElement()
            .also { completable = it }
}
