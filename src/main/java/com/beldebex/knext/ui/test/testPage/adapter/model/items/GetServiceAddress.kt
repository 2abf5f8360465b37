/*
 * Runs one test row that asks the GUM service for the address registered under serviceName and
 * shows it. update() builds a lazy Completable that waits up to the base class's timer period for
 * a response and moves to the Android main thread. It then writes subtitle and status and notifies
 * the listener with this row's position. status is null while pending or after reset(), true after
 * a response and false after an error. Only the first emission counts, because firstOrError drops
 * any later ones.
 */
package com.beldebex.knext.ui.test.testPage.adapter.model.items

import com.beldebex.api.gum.GumService
import com.beldebex.coala.exceptions.BaseCoalaThrowable
import com.beldebex.knext.ui.test.testPage.adapter.model.IOneTestModel
import com.beldebex.knext.ui.test.testPage.adapter.model.ITestStatusUpdateListener

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers

import java.net.InetSocketAddress
import java.util.concurrent.TimeUnit

class GetServiceAddress(
        override var position: Int,
        override var iTestStatusUpdateListener: ITestStatusUpdateListener,
        private val gumService: GumService,
        private val serviceName: String
) : IOneTestModel() {
    /**
     * Position is zero-based, so position 0 is shown as "1. <serviceName> server address".
     */
    override fun getTitle() = "${position + 1}. $serviceName server address"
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
     * Nothing in the chain runs until the caller subscribes to the returned Completable. status is
     * cleared at once, but the listener hears of it only when a result or error arrives.
     */
    override fun update(): Completable {
        status = null
        val res =
        gumService
                .get(serviceName)
                    .timeout(getTimerTime(), TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())

                    .doOnNext { srvResponse ->
                        subtitle = (srvResponse.result as InetSocketAddress).toString() + getMessageDeliveryString(srvResponse.messageDeliveryInfo)
                        // This line is reached only if the InetSocketAddress cast above succeeds.
                        // A failed cast throws inside doOnNext and goes to the doOnError below, so
                        // status ends up false.
                        status = true
                        iTestStatusUpdateListener.statusUpdate(position)
                    }
                    .doOnError { e ->
                        subtitle = e.message ?: "error:$e"
                        // Coala exceptions carry delivery info, which is appended the same way as
                        // on success.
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
