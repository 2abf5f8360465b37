/*
 * Turns an RSSI value into a signal level from 0 to 5 and a percentage in steps of 20; null gives
 * 0.
 */
package com.beldebex.knext.managers

object WiFiManager {
    fun calculateSignalLevel(rssi: Int?): Int {
        if (rssi == null) {
            return 0
        }

        return when {
            rssi > -50 -> 5
            rssi > -77 -> 4
            rssi > -84 -> 3
            rssi > -97 -> 2
            rssi > -110 -> 1

            else -> 0
        }
    }

    fun getSignalLevelPercent(rssi: Int?): Int {
        return calculateSignalLevel(rssi) * 20
    }
}
