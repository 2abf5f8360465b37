/*
 * Carries a date and time as nullable fields named by their JSON keys, and turns them into a
 * Calendar with getCalendar.
 */
package com.beldebex.knext.models.show

import com.google.gson.annotations.SerializedName

import java.util.Calendar

data class ShowClockModel(
        @SerializedName("year")
        var year: Int?,

        @SerializedName("month")
        var month: Int?,

        @SerializedName("day")
        var day: Int?,

        @SerializedName("hour")
        var hour: Int?,

        @SerializedName("min")
        var min: Int?,

        @SerializedName("sec")
        var sec: Int?
) {
    fun getCalendar(): Calendar {
        return Calendar.getInstance().let {
            // The six-field set below leaves milliseconds as they were, so clearing them first
            // makes the result whole seconds.
            it.set(Calendar.MILLISECOND, 0)
            // The month is stored 1-based, so 3 becomes Calendar index 2; null fields become 0,
            // and a day of 0 rolls back to the previous month's last day.
            it.set(year ?: 0, month?.minus(1) ?: 0, day ?: 0, hour ?: 0, min ?: 0, sec ?: 0)
            it
        }
    }
}
