/*
 * Times dashboard loading and connected-device list loading with Firebase Performance traces. Each
 * start call creates and starts a new trace and stores it in an expiring map under the trace name.
 * The matching stop call takes the trace out of the map, adds the last device connection status as
 * an attribute when one is given, and stops it. A stop call does nothing unless a stored trace is
 * still present under its key.
 */
package com.beldebex.knext.multipleFlavor

import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import com.beldebex.knext.managers.DeviceConnectionStatus
import net.jodah.expiringmap.ExpirationPolicy
import net.jodah.expiringmap.ExpiringMap
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class AppPerformanceImpl @Inject constructor() : AppPerformance {

    companion object{
        private const val DASHBOARD_LOADING_PERFORMANCE_TRACE = "DASHBOARD_LOADING_FROM_START_TO_SHOW_CD"
        private const val CD_LIST_LOADING_PERFORMANCE_TRACE = "CD_LIST_LOADING_FROM_START_TO_SHOW"
        private const val MAIN_DEVICE_CONNECTION_STATUS_ATTRIBUTE = "main_device_connection_status"
    }

    /**
     * Holds the running traces between their start and stop calls. With the ACCESSED policy each
     * entry expires five minutes after it was last accessed, and after that a stop call finds
     * nothing to stop.
     */
    private val performances: ExpiringMap<String, Trace> = ExpiringMap.builder()
        .expirationPolicy(ExpirationPolicy.ACCESSED)
        .expiration(5L, TimeUnit.MINUTES).build()

    override fun startDashboardPerformanceTrace(){
        val dashboardLoadingTrace = FirebasePerformance.getInstance()
            .newTrace(DASHBOARD_LOADING_PERFORMANCE_TRACE)
        dashboardLoadingTrace.start()
        performances[DASHBOARD_LOADING_PERFORMANCE_TRACE] = dashboardLoadingTrace
    }

    override fun stopDashboardPerformanceTraceIfNeeded(lastAvailableDeviceStatus: DeviceConnectionStatus?){
        if(performances.containsKey(DASHBOARD_LOADING_PERFORMANCE_TRACE)){
            // The trace is removed before it is stopped, so a second stop call fails the
            // containsKey check and the same trace is stopped at most once.
            val trace = performances.remove(DASHBOARD_LOADING_PERFORMANCE_TRACE)

            // The attribute is written only for a non-null status, and its value is the status's
            // toString().
            lastAvailableDeviceStatus?.let {
                trace?.putAttribute(
                    MAIN_DEVICE_CONNECTION_STATUS_ATTRIBUTE,
                    it.toString()
                )
            }

            trace?.stop()
        }
    }

    override fun startCdPerformanceTrace(){
        val cdPerformanceTrace = FirebasePerformance.getInstance()
            .newTrace(CD_LIST_LOADING_PERFORMANCE_TRACE)
        cdPerformanceTrace.start()
        performances[CD_LIST_LOADING_PERFORMANCE_TRACE] = cdPerformanceTrace
    }

    /**
     * Works the same way as the dashboard stop, but on the connected-device list trace key.
     */
    override fun stopCdPerformanceTraceIfNeeded(lastAvailableDeviceStatus: DeviceConnectionStatus?){
        if(performances.containsKey(CD_LIST_LOADING_PERFORMANCE_TRACE)){
            val trace = performances.remove(CD_LIST_LOADING_PERFORMANCE_TRACE)

            lastAvailableDeviceStatus?.let {
                trace?.putAttribute(
                    MAIN_DEVICE_CONNECTION_STATUS_ATTRIBUTE,
                    it.toString()
                )
            }

            trace?.stop()
        }
    }


}
