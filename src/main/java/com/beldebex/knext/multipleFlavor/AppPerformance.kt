/*
 * Declares paired start and stop calls for a dashboard trace and a Cd trace, plus two string
 * constants. Each stop call takes the last known DeviceConnectionStatus, which may be null.
 */
package com.beldebex.knext.multipleFlavor

import com.beldebex.knext.managers.DeviceConnectionStatus

import javax.inject.Singleton

@Singleton
interface AppPerformance {
    companion object {
        const val DASHBOARD_LOADING_FROM_START_TO_SHOW_CD = "DASHBOARD_LOADING_FROM_START_TO_SHOW_CD"
        const val CD_LIST_LOADING_FROM_START_TO_SHOW = "CD_LIST_LOADING_FROM_START_TO_SHOW"
    }
    fun startDashboardPerformanceTrace()
    fun stopDashboardPerformanceTraceIfNeeded(lastAvailableDeviceStatus: DeviceConnectionStatus?)
    fun startCdPerformanceTrace()
    fun stopCdPerformanceTraceIfNeeded(lastAvailableDeviceStatus: DeviceConnectionStatus?)
}
