/*
 * Sorts survey entries by the level WiFiManager.calculateSignalLevel derives from each rssi, not
 * by raw rssi.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.wisp

import com.beldebex.knext.managers.WiFiManager
import com.beldebex.knext.models.show.SiteSurveyModel
import kotlin.comparisons.compareValues

// Orders site survey results by signal level, strongest first.
class SignalLevelComparator<T> : Comparator<SiteSurveyModel> {
    override fun compare(first: SiteSurveyModel?, second: SiteSurveyModel?): Int {
        // Passing second before first reverses ascending order; a null argument throws at its !!
        // before any level is computed.
        return compareValues(WiFiManager.calculateSignalLevel(second!!.rssi), WiFiManager.calculateSignalLevel(first!!.rssi))
    }
}
