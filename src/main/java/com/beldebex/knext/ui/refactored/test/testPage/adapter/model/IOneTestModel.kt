/*
 * Base for one row of the device test list: update() runs the check and fills title, subtitle and
 * a nullable status, and the subclasses report each change to the listener by position. The shared
 * helpers format delivery counters and transfer rates.
 */
package com.beldebex.knext.ui.refactored.test.testPage.adapter.model

import com.beldebex.coala.MessageDeliveryInfo

import io.reactivex.Completable

abstract class IOneTestModel {
    abstract var iTestStatusUpdateListener: ITestStatusUpdateListener
    abstract var position: Int

    abstract val title: String
    abstract val subtitle: String
    abstract val status: Boolean?

    open val isNeedWaitAfterTest = false

    abstract fun reset()

    abstract fun update(): Completable

    fun getMessageDeliveryString(messageDeliveryInfo: MessageDeliveryInfo?): String {
        with(messageDeliveryInfo) {
            // A null info prints N/A for every counter, and R appears only when RARB is null.
            return "\nD: ${this?.directAttempts ?: "N/A"} P: ${this?.viaProxyAttempts ?: "N/A"} ${if (this?.numberOfReceiveArqBlockAlreadyReceived != null) "RARB: ${this.numberOfReceiveArqBlockAlreadyReceived ?: "N/A"}" else "R: ${this?.retransmitCount ?: "N/A"}"}"
        }

    }

    fun getBigResponseInfo(messageDeliveryInfo: MessageDeliveryInfo?): String {
        if (messageDeliveryInfo == null) return "null info"
        messageDeliveryInfo.run {
            // The rate is dataSize*1000/timeDiff/1024, so dataSize 2048000 with timeDiff 1000
            // gives 2000; a missing timeDiff divides by 1.
            return "${(dataSize ?: 0).times(1000).div(timeDiff ?: 1).div(1024)} kByte/s, dataSize:$dataSize, time:$timeDiff ms${getMessageDeliveryString(this)}"
        }
    }


    var timeout = 60L
    val timerTime: Long
        get() = timeout
}
