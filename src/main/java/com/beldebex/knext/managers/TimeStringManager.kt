/*
 * Formats a duration in seconds as an optional localized day count followed by the time text
 * produced by fromSecondsToHHMMSSWithoutTimeZone.
 */
package com.beldebex.knext.managers

import com.beldebex.knext.R
import com.beldebex.knext.helpers.ktExtensions.fromSecondsToHHMMSSWithoutTimeZone
import javax.inject.Inject

class TimeStringManager @Inject constructor(private val stringManager: AndroidStringManager) {

    fun getDDDaysHHMMss(
        time: Long?,
        defaultValue: String = ""
    ): String {
        time ?: return defaultValue

        val hhmmss = time.fromSecondsToHHMMSSWithoutTimeZone()
        // The day prefix appears only above 86400 seconds, since the comparison is strict. The
        // count is integer division, so 90061 s gives 90061000 / 86400000 = 1 day.
        val days = if (time * 1000 > 24 * 60 * 60 * 1000) {
            stringManager.getString(
                R.string.global_uptime_days,
                (time * 1000) / (24 * 60 * 60 * 1000)
            ) + " "
        } else ""

        return days + hhmmss
    }
}
