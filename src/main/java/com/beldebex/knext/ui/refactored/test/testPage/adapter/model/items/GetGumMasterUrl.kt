/*
 * Tests that masterServerClient returns a server when getNewServer is called with null, and shows
 * the returned value as text in subtitle. Success sets status to true. A failure, or a timeout
 * after timerTime seconds, sets status to false and shows the error message. Both outcomes then
 * notify the listener with this row's position.
 */
package com.beldebex.knext.ui.refactored.test.testPage.adapter.model.items

import com.beldebex.api.balancer.MasterServerClient
import com.beldebex.knext.ui.refactored.test.testPage.adapter.model.IOneTestModel
import com.beldebex.knext.ui.refactored.test.testPage.adapter.model.ITestStatusUpdateListener
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class GetGumMasterUrl(override var position: Int,
                      override var iTestStatusUpdateListener: ITestStatusUpdateListener,
                      private val masterServerClient: MasterServerClient) : IOneTestModel() {
    override val title: String
        get() = "${position + 1}. Gum address"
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
        // subscribeOn moves the getNewServer subscription to the IO scheduler wherever it sits in
        // the chain, while observeOn makes the success and error steps run on the main thread.
        return masterServerClient.getNewServer(null)
            .timeout(timerTime, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doOnSuccess {
                subtitle = "$it"
                status = true
                iTestStatusUpdateListener.statusUpdate(position)
            }
            .doOnError {
                subtitle = it.message ?: "error:$it"
                status = false
                iTestStatusUpdateListener.statusUpdate(position)
            }
            .ignoreElement()
            .apply { completable = this }
    }
}
