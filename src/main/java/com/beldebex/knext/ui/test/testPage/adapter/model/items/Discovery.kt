/*
 * Tests local discovery. update() takes the first list that DeviceManager.discoverAllRouters()
 * emits, bounded by a timeout of getTimerTime() seconds. It writes the device count to the
 * subtitle, notifies the listener for this row and then completes.
 */
package com.beldebex.knext.ui.test.testPage.adapter.model.items

import com.beldebex.knext.managers.DeviceManager
import com.beldebex.knext.ui.test.testPage.adapter.model.IOneTestModel
import com.beldebex.knext.ui.test.testPage.adapter.model.ITestStatusUpdateListener

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.concurrent.TimeUnit

class Discovery(override var position: Int,
                override var iTestStatusUpdateListener: ITestStatusUpdateListener,
                private val deviceManager: DeviceManager) : IOneTestModel() {

    override var status: Boolean? = null
    override var title: String = ""
    get() = "${position+1}. Discover local clients"

    override var subtitle = ""
    private var completable: Completable? = null

    override fun reset() {
        status = null
        subtitle = ""
        iTestStatusUpdateListener.statusUpdate(position)
    }

    /**
     * firstElement() keeps only the first emitted list, so later discovery results are not
     * counted.
     */
    override fun update() = deviceManager
            .discoverAllRouters()
            .firstElement()
            .toObservable()
            .timeout(getTimerTime(), TimeUnit.SECONDS, AndroidSchedulers.mainThread())
            .doOnNext {
                subtitle = "find ${it.size} device"
                // An empty list leaves status null, so finding no devices shows neither pass nor
                // fail, while any error, including the timeout, sets false.
                status = if (it.size > 0) true else null
                iTestStatusUpdateListener.statusUpdate(position)
            }
            .doOnError {
                subtitle = it.message ?: "error:$it"
                status = false
                iTestStatusUpdateListener.statusUpdate(position)
            }
            .firstOrError()
            .ignoreElement()
            .also { completable = it }

}
