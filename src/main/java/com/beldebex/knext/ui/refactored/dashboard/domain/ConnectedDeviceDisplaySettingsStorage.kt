/*
 * Declares a store for how the connected-device list is grouped, displayed and sorted. It offers
 * three read-write modes, a current DisplaySettings snapshot that combines them, and an Observable
 * of such snapshots for callers that react to changes.
 */
package com.beldebex.knext.ui.refactored.dashboard.domain

import com.beldebex.knext.ui.refactored.dashboard.model.ConnectedDeviceDisplayMode
import com.beldebex.knext.ui.refactored.dashboard.model.ConnectedDeviceGroupMode
import com.beldebex.knext.ui.refactored.dashboard.model.ConnectedDeviceSortMode
import io.reactivex.Observable

interface ConnectedDeviceDisplaySettingsStorage {

    var groupMode: ConnectedDeviceGroupMode
    var displayMode: ConnectedDeviceDisplayMode
    var sortMode: ConnectedDeviceSortMode

    fun observeSettings(): Observable<DisplaySettings>
    val displaySettings: DisplaySettings

    /**
     * Immutable snapshot of the three modes, so each emission carries one consistent set of
     * values.
     */
    data class DisplaySettings(
        val groupMode: ConnectedDeviceGroupMode,
        val displayMode: ConnectedDeviceDisplayMode,
        val sortMode: ConnectedDeviceSortMode,
    )
}
