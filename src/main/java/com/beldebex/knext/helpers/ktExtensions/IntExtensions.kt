/*
 * Formats seconds as zero-padded HH:MM:SS with hours wrapping at 24, so 90061 gives "01:01:01".
 */
package com.beldebex.knext.helpers.ktExtensions

fun Int.toTimeStringValueWithZero(): String {
    return if(this < 10) "0$this" else this.toString()
}

fun Int.fromSecondsToHHMMSSWithoutTimeZone() =
        "${(this / 3600 % 24).toTimeStringValueWithZero()}:${(this/60 % 60).toTimeStringValueWithZero()}:${(this % 60).toTimeStringValueWithZero()}"
