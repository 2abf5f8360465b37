/*
 * Times two loading flows with Firebase Performance traces: one for the dashboard and one for the
 * list under the CD name. Each start method creates and starts a trace, then stores it in an
 * expiring map under a fixed key. The matching stop method removes the trace, tags it with the
 * device connection status when one is given, and stops it. A stop with no stored trace does
 * nothing, so it can be called repeatedly.
 */
package com.beldebex.knext.managers

import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import net.jodah.expiringmap.ExpirationPolicy
import net.jodah.expiringmap.ExpiringMap

@Singleton
class FirebasePerformanceManager @Inject constructor() {

    companion object {
        private const val DASHBOARD_LOADING_FROM_START_TO_SHOW_CD =
            "DASHBOARD_LOADING_FROM_START_TO_SHOW_CD"
        private const val CD_LIST_LOADING_FROM_START_TO_SHOW = "CD_LIST_LOADING_FROM_START_TO_SHOW"
    }

    /**
     * An entry disappears once it has not been read or written for five minutes, so a stop
     * arriving later than that finds nothing and stops no trace.
     */
    private val performances: ExpiringMap<String, Trace> = ExpiringMap.builder()
        .expirationPolicy(ExpirationPolicy.ACCESSED)
        .expiration(5, TimeUnit.MINUTES)
        .build()

    fun startDashboardPerformanceTrace() {
        val performance = FirebasePerformance.getInstance()
            .newTrace(DASHBOARD_LOADING_FROM_START_TO_SHOW_CD)
        performance.start()
        // Storing under a fixed key replaces any trace left from an earlier start of the same
        // name.
        performances[DASHBOARD_LOADING_FROM_START_TO_SHOW_CD] = performance
    }

    fun stopDashboardPerformanceTraceIfNeeded(lastAvailableDeviceStatus: DeviceConnectionStatus?) {
        if (performances.containsKey(DASHBOARD_LOADING_FROM_START_TO_SHOW_CD)) {
            // The remove can still yield null if the entry expired after the containsKey check,
            // which is why the calls below use safe calls.
            val performance = performances.remove(DASHBOARD_LOADING_FROM_START_TO_SHOW_CD)
            if (lastAvailableDeviceStatus != null) {
                performance?.putAttribute(
                    "main_device_connection_status",
                    lastAvailableDeviceStatus.toString()
                )
            }
            performance?.stop()
        }
    }

    fun startCdPerformanceTrace() {
        val performance = FirebasePerformance.getInstance()
            .newTrace(CD_LIST_LOADING_FROM_START_TO_SHOW)
        performance.start()
        performances[CD_LIST_LOADING_FROM_START_TO_SHOW] = performance
    }

    fun stopCdPerformanceTraceIfNeeded(lastAvailableDeviceStatus: DeviceConnectionStatus?) {
        if (performances.containsKey(CD_LIST_LOADING_FROM_START_TO_SHOW)) {
            val performance = performances.remove(CD_LIST_LOADING_FROM_START_TO_SHOW)
            if (lastAvailableDeviceStatus != null) {
                performance?.putAttribute(
                    "main_device_connection_status",
                    lastAvailableDeviceStatus.toString()
                )
            }
            performance?.stop()
        }
    }

}
