/*
 * Shifts each day in an array one day forward, with Saturday wrapping to Sunday.
 */
@file:JvmName("ScheduleKt")

package com.beldebex.knext.models.schedule

fun Array<Schedule.NdmDayOfWeek>.incDays(): List<Schedule.NdmDayOfWeek> =
    map { it.nextDay }
