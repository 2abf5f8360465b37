/*
 * Asks the master server client for a new Gum server and shows the returned value as a test row.
 * The Single is subscribed on the io scheduler, and its result or error is observed on the main
 * thread. Success or failure then updates status, subtitle and the listener before the Completable
 * ends.
 */
package com.beldebex.knext.ui.test.testPage.adapter.model.items

import com.beldebex.api.balancer.MasterServerClient
import com.beldebex.knext.ui.test.testPage.adapter.model.IOneTestModel
import com.beldebex.knext.ui.test.testPage.adapter.model.ITestStatusUpdateListener

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

class GetGumMasterUrl constructor(override var position: Int,
                                  override var iTestStatusUpdateListener: ITestStatusUpdateListener,
                                  private val masterServerClient: MasterServerClient) : IOneTestModel() {

    override var status: Boolean? = null
    /**
     * The title is recomputed on each call, so the number follows position and is shown one-based.
     */
    override fun getTitle(): String = "${position+1}. Gum address"

    override var subtitle = ""
    private var completable: Completable? = null

    override fun reset() {
        status = null
        subtitle = ""
        iTestStatusUpdateListener.statusUpdate(position)
    }

    override fun update() = masterServerClient
            .getNewServer(null)
            .timeout(getTimerTime(), TimeUnit.SECONDS, AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doOnSuccess {
                subtitle = it.toString()
                status = true
                iTestStatusUpdateListener.statusUpdate(position)
            }
            .doOnError {
                subtitle = it.message ?: "error:$it"
                status = false
                iTestStatusUpdateListener.statusUpdate(position)
            }
            .ignoreElement()
            .also { completable = it }
}
