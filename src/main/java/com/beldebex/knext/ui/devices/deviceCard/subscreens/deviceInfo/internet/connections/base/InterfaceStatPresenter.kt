/*
 * Polls the router for a profile's byte counters every five seconds and turns consecutive samples
 * into rates for the view. startStatLoad drives an interval timer, and each tick fires one profile
 * request. A SerialDisposable holds that request's subscription, so each new request replaces the
 * last one. Each response goes to setProfileStat, which keeps the previous counters and timestamp
 * as state between calls. onDestroy stops both the timer and the request in flight.
 * currentProfile.id must be set whenever a tick fires.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.internet.connections.base

import com.beldebex.infrastructure.logging.LogHelper
import com.beldebex.knext.managers.DeviceControlManager
import com.beldebex.knext.managers.DeviceManager
import com.beldebex.knext.models.connectionsInterface.ProfileStatInfo
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.SerialDisposable
import java.util.concurrent.TimeUnit
import kotlin.math.max
import kotlin.math.roundToLong

abstract class InterfaceStatPresenter<T : InterfaceStatEditorScreen>
(deviceControlManager: DeviceControlManager, deviceManager: DeviceManager) :
        BaseInterfacePresenter<T>(deviceControlManager, deviceManager) {

    companion object {
        /**
         * Milliseconds. This is the poll period.
         */
        private const val UPDATE_INTERVAL = 5000
    }

    /**
     * Holds the interval subscription from startStatLoad.
     */
    private var loadStatisticDisposable: Disposable? = null
    private val statRequestDisposable = SerialDisposable()
    /**
     * Baseline from the last non-null sample; null rx means no sample has been seen yet.
     */
    private var previousRxBytes: Long? = null
    private var previousTxBytes: Long? = null
    private var previousTimestamp: Int = 0

    override fun onDestroy() {
        super.onDestroy()
        // The timer is stopped first so no new request starts after the in-flight one is disposed.
        loadStatisticDisposable?.let { if (!it.isDisposed) it.dispose() }
        statRequestDisposable.dispose()
    }

    protected fun startStatLoad() {
        loadStatisticDisposable = Observable.interval(0, UPDATE_INTERVAL.toLong(), TimeUnit.MILLISECONDS)
                .flatMap {
                    // The request is subscribed here rather than flattened, so the timer never
                    // waits for a response, and a slow reply cannot delay the next tick.
                    deviceControlManager.getProfileInfo(routerInfoContainer?.deviceModel, currentProfile.id!!)
                            .subscribe({
                                setProfileStat(it)
                            }, {
                                LogHelper.w("Stat load failed: ${it.message}")
                            })
                            .also { statRequestDisposable.set(it) }
                    // A placeholder emission so flatMap has an Observable to return; the value is
                    // unused.
                    Observable.just(0)
                }
                .retry()
                .subscribe()
    }

    protected fun setProfileStat(profileStat: ProfileStatInfo) {
        // Samples missing either counter are skipped and leave the baseline unchanged.
        if (profileStat.rxBytes == null || profileStat.txBytes == null)
            LogHelper.w("Null stat, rx: ${profileStat.rxBytes}, tx: ${profileStat.txBytes}")
        else {
            val rx = profileStat.rxBytes!!
            val tx = profileStat.txBytes!!
            val uptime = profileStat.uptime
            // Router uptime serves as the clock when present, with wall-clock seconds as the
            // fallback; the view still receives uptime, which may be null.
            val timestamp = uptime ?: (System.currentTimeMillis() / 1000).toInt()
            if (previousRxBytes != null) {
                // For example, with a previous timestamp of 100 and a current one of 105, delta is
                // 5.
                val delta = timestamp - previousTimestamp
                // The rate divides by the elapsed delta seconds: 2,500,000 bytes in 5 s gives
                // 500,000 B/s, which is 4,000,000 bit/s. Negative results clamp to 0.
                if (delta != 0) {
                    // Bytes per second over the elapsed time, reported in bits
                    viewState.setProfileStatData(uptime,
                            (max(0, ((rx - previousRxBytes!!).toDouble() / delta).roundToLong()) * 8),
                            (max(0, ((tx - previousTxBytes!!).toDouble() / delta).roundToLong()) * 8),
                            rx,
                            tx
                    )
                } else {
                    // With zero elapsed seconds, the rate would divide by zero, so only the raw
                    // counters are sent.
                    viewState.setProfileStatData(uptime,
                            null, null, rx, tx)
                }
            } else {
                // The first sample has no baseline, so no rate can be computed yet.
                viewState.setProfileStatData(uptime,
                        null, null, rx, tx)
            }
            // The baseline moves forward after every non-null sample, including zero-delta ones.
            previousRxBytes = rx
            previousTxBytes = tx
            previousTimestamp = timestamp
        }
    }

}
