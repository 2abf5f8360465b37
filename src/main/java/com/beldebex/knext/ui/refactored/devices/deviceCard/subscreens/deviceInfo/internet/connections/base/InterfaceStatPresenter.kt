/*
 * Polls an interface's traffic counters and turns successive byte totals into receive and send
 * rates. startStatLoad starts a timer that fires at once and then every UPDATE_INTERVAL
 * milliseconds. Each tick cancels the pending request and sends a new one, whose result goes to
 * setProfileStat. setProfileStat keeps the previous sample as a baseline and passes totals and
 * rates to the setProfileStatData hook. onDestroy disposes both the timer and the last request.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.base

import com.beldebex.coala.helpers.logging.LogHelper
import com.beldebex.knext.managers.DeviceManager
import com.beldebex.knext.managers.deviceControl.DeviceInterfacesControlManager
import com.beldebex.knext.models.connectionsInterface.ProfileStatInfo
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import kotlin.math.max
import kotlin.math.roundToLong

abstract class InterfaceStatPresenter<T : InterfaceStatEditorScreen>(deviceInterfacesControlManager: DeviceInterfacesControlManager,
                                                                     deviceManager: DeviceManager
): BaseInterfacePresenter<T>(deviceInterfacesControlManager, deviceManager)  {
    private var loadStatisticIntervalDisposable: Disposable? = null
    private var getProfileInfoDisposable: Disposable? = null
    private var previousRxBytes: Long? = null
    private var previousTxBytes: Long? = null
    /**
     * In seconds, taken from the device uptime or, when that is missing, from the local clock.
     */
    private var previousTimestamp = 0

    companion object {
        private const val UPDATE_INTERVAL = 5 * 1000
    }

    override fun onDestroy() {
        super.onDestroy()
        loadStatisticIntervalDisposable?.dispose()
        getProfileInfoDisposable?.dispose()
    }

    protected fun startStatLoad() {
        loadStatisticIntervalDisposable = Observable.interval(0, UPDATE_INTERVAL.toLong(), TimeUnit.MILLISECONDS)
            .doOnNext {
                // Disposing the previous request keeps at most one in flight, so a slow reply
                // cannot land after a newer one.
                getProfileInfoDisposable?.dispose()
                getProfileInfoDisposable = deviceInterfacesControlManager
                    .getProfileInfo(
                        device = routerInfoContainer?.deviceModel,
                        interfaceName = currentProfile.id!!
                    )
                    .subscribe(this::setProfileStat) { LogHelper.w("Stat load failed: ${it.message}") }
                    .also { it.addOnDestroyDisposable() }
            }
            .subscribe()
    }

    private fun setProfileStat(profileStat: ProfileStatInfo) {
        val rx = profileStat.rxBytes
        val tx = profileStat.txBytes
        // A sample missing either counter is dropped, and the previous sample stays as the
        // baseline.
        if (rx != null && tx != null) {
            val rxBytes: Long = rx
            val txBytes: Long = tx
            val uptime: Int? = profileStat.uptime // can be null, the local clock is used then
            val timestamp: Int = uptime ?: (System.currentTimeMillis() / 1000).toInt()
            // The first sample only sets the baseline, so no speed can be shown yet.
            if (previousRxBytes != null) {
                val seconds = timestamp - previousTimestamp
                if (seconds != 0) {
                    // The byte delta is divided by the elapsed `seconds`.
                    // max clamps a negative delta, such as after a counter reset, to 0. For
                    // example, 5,000,000 bytes over 5 s gives 1,000,000 B/s, which is passed on as
                    // 8,000,000 after the ×8 to bits.
                    val rxSpeed = max(0, ((rxBytes - previousRxBytes!!).toDouble() / seconds).roundToLong())
                    val txSpeed = max(0, ((txBytes - previousTxBytes!!).toDouble() / seconds).roundToLong())
                    setProfileStatData(uptime, rxSpeed * 8, txSpeed * 8, rxBytes, txBytes)
                } else { // no time has passed since the previous sample
                    setProfileStatData(uptime, null, null, rxBytes, txBytes)
                }
            } else {
                setProfileStatData(uptime, null, null, rxBytes, txBytes)
            }
            // The baseline moves forward on every valid sample, including the first one and
            // zero-second ones.
            previousRxBytes = rxBytes
            previousTxBytes = txBytes
            previousTimestamp = timestamp
        } else {
            LogHelper.w("Null stat, rx: ${profileStat.rxBytes}, tx: ${profileStat.txBytes}")
        }
    }

    /**
     * No-op hook for subclasses; it receives the raw uptime, which may be null, not the fallback
     * timestamp used for the rates.
     */
    protected open fun setProfileStatData(timestamp: Int?, rxSpeed: Long?, txSpeed: Long?, rx: Long, tx: Long) {}
}
