/*
 * Current-time, expiry and minute-second formatting helpers.
 */
package com.beldebex.knext.helpers

import java.util.Locale

object TimeHelper {
    @JvmStatic
    fun getTimeInMilliseconds(): Long = System.currentTimeMillis()

    // A missing timestamp counts as expired.
    @JvmStatic
    fun isTimeExpired(timestamp: Long?, periodMs: Long): Boolean =
        timestamp == null || getTimeInMilliseconds() - timestamp > periodMs

    // Seconds as "MM:SS".
    @JvmStatic
    fun getMMSS(seconds: Int): String =
        String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60)

    /**
     * Renamed on the JVM because, seen from Java, it would take the same single int as
     * getMMSS(seconds). For example, 125.getMMSS() gives 2 and 5, formatted as "02:05".
     */
    @JvmName("toMMSS")
    fun Int.getMMSS(): String = getMMSS(this)
}
