/*
 * Checks that a URL answers over HTTP by running a blocking OkHttp request and showing the
 * response line as a row in a test list. update wraps the call in a Completable, sets subtitle and
 * status from the response, and notifies the listener with this row's position. reset returns the
 * row to pending.
 */
package com.beldebex.knext.ui.refactored.test.testPage.adapter.model.items

import com.beldebex.knext.helpers.ktExtensions.rx.composeBase
import com.beldebex.knext.ui.refactored.test.testPage.adapter.model.IOneTestModel
import com.beldebex.knext.ui.refactored.test.testPage.adapter.model.ITestStatusUpdateListener

import io.reactivex.Completable

import kotlin.io.use

import okhttp3.OkHttpClient
import okhttp3.Request

class UrlAvailability(
    override var position: Int,
    override var iTestStatusUpdateListener: ITestStatusUpdateListener,
    val url: String,
    private val okHttpClient: OkHttpClient
) : IOneTestModel() {
    override var status: Boolean? = null
        private set
    override var subtitle = ""
        private set

    override val title: String get() = "${position + 1}. Check '$url' availability"

    override fun reset() {
        status = null
        subtitle = ""
        iTestStatusUpdateListener.statusUpdate(position)
    }

    override fun update(): Completable {
        status = null
        return Completable.create { emitter ->
            try {
                // use closes the response once the row is updated. Any code other than 200, for
                // example 404, still completes normally but sets status to false.
                okHttpClient.newCall(Request.Builder().url(url).build()).execute().use {
                    val code = it.code
                    val protocol = it.protocol
                    val message = it.message
                    subtitle = "code:$code protocol:$protocol message:'$message'"
                    status = it.code == 200
                    iTestStatusUpdateListener.statusUpdate(position)
                    emitter.onComplete()
                }
            } catch (e: Throwable) {
                subtitle = e.message ?: "error:$e"
                status = false
                iTestStatusUpdateListener.statusUpdate(position)
                // tryOnError does not throw when the subscriber has already disposed, and the
                // failure is still shown in the row.
                emitter.tryOnError(e)
            }
        }.composeBase()
    }
}
