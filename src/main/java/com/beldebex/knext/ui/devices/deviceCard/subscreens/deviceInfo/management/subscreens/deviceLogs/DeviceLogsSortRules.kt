/*
 * Defines the two log filters (all entries or errors only). Each filter maps to a label read from
 * the application's string resources, and a list position maps back to a filter.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.deviceLogs

import com.beldebex.knext.KNextApplication
import com.beldebex.knext.R

enum class DeviceLogsSortRules {
    ALL,
    ERROR;


    fun getDisplayedName(): String {
        return when (this) {
            ALL -> {
                KNextApplication.instance.getString(R.string.activity_device_logs_sort_all)
            }

            ERROR -> {
                KNextApplication.instance.getString(R.string.activity_device_logs_sort_error)
            }
            else ->
                KNextApplication.instance.getString(R.string.activity_device_logs_sort_all)
        }
    }

    companion object {
        /**
         * The array is rebuilt on every read, so each read resolves the strings through the
         * application instance again. Its entries follow declaration order: index 0 is ALL and
         * index 1 is ERROR, matching their ordinals.
         */
        @JvmStatic
        val sortNames: Array<String>
            get() = arrayOf(ALL.getDisplayedName(), ERROR.getDisplayedName())

        /**
         * A position of 1 gives ERROR. Any value that is not one of the two ordinals (for example
         * -1 or 5) falls back to ALL.
         */
        @JvmStatic
        fun getByOrdinal(ordinal: Int): DeviceLogsSortRules {

            return when (ordinal) {
                ALL.ordinal -> {
                    ALL
                }

                ERROR.ordinal -> {
                    ERROR
                }
                else -> ALL
            }
        }
    }
}
