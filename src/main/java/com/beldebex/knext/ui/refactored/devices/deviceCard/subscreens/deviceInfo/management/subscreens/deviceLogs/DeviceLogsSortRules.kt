/*
 * Defines the two log filters, ALL and ERROR. Their ordinals match the positions in getSortNames,
 * which the presenter shows in the sort dialog and maps back to a filter through getByOrdinal.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.deviceLogs

import com.beldebex.knext.KNextApplication
import com.beldebex.knext.R

enum class DeviceLogsSortRules {
    ALL,
    ERROR;

    /**
     * Resolved from the application's string resources on each access through
     * KNextApplication.instance.
     */
    val displayedName: String
        get() = when(this) {
            ALL -> KNextApplication.instance.getString(R.string.activity_device_logs_sort_all)
            ERROR -> KNextApplication.instance.getString(R.string.activity_device_logs_sort_error)
        }

    companion object {
        @JvmStatic
        fun getSortNames(): Array<String> {
            return arrayOf(
                ALL.displayedName,
                ERROR.displayedName
            )
        }

        @JvmStatic
        fun getByOrdinal(ordinal: Int): DeviceLogsSortRules {
            // Any out-of-range position, including a negative one, falls back to ALL instead of
            // throwing.
            return when(ordinal) {
                0 -> ALL
                1 -> ERROR
                else -> ALL
            }
        }
    }
}
