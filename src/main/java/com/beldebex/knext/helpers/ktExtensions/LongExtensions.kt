/*
 * Long versions of the time formatting in IntExtensions, plus traffic formatting of byte counts.
 */
package com.beldebex.knext.helpers.ktExtensions

import com.beldebex.knext.helpers.TrafficFormatter

/**
 * A null byte count is formatted as 0.
 */
fun Long?.fromBytesToHumanTrafficValue() = TrafficFormatter.formatAmount(this ?: 0)
fun Long.toTimeStringValueWithZero() = if(this < 10) "0$this" else this.toString()
fun Long.fromSecondsToHHMMSSWithoutTimeZone() =
        "${(this / 3600 % 24).toTimeStringValueWithZero()}:${(this/60 % 60).toTimeStringValueWithZero()}:${(this % 60).toTimeStringValueWithZero()}"
