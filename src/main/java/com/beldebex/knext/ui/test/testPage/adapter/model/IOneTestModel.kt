/*
 * Base for one runnable test row. Subclasses supply the title, subtitle, a three-state status and
 * an update Completable, and they report changes through the listener using their position.
 */
package com.beldebex.knext.ui.test.testPage.adapter.model

import com.beldebex.coala.MessageDeliveryInfo
import io.reactivex.Completable

abstract class IOneTestModel() {
    var timeout = 60L
    abstract var position: Int
    abstract var iTestStatusUpdateListener: ITestStatusUpdateListener
    val timerTime: Long
        get() = timeout
    abstract val status: Boolean?
    abstract fun reset()
    abstract fun getTitle(): String
    abstract fun getSubtitle(): String
    abstract fun update(): Completable

    /**
     * Each delivery field falls back to "unknown" when the info or the field is null. The leading
     * newline lets the result be appended to a subtitle.
     */
    fun getMessageDeliveryString(messageDeliveryInfo: MessageDeliveryInfo?): String
            = "\nDirect: ${messageDeliveryInfo?.directAttempts ?: "unknown"}" +
            "\nProxy: ${messageDeliveryInfo?.viaProxyAttempts ?: "unknown"}" +
            "\nRetransmits: ${messageDeliveryInfo?.retransmitCount ?: "unknown"} - ${messageDeliveryInfo?.retransmitPercentString() ?: "unknown"}"

}
