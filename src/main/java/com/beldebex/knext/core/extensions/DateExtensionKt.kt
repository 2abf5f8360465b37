/*
 * Formats a Date as text using fixed or caller-given SimpleDateFormat patterns in the device's
 * default locale and time zone, with a new formatter built on each call.
 */
package com.beldebex.knext.core.extensions

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun Date.formatByPatternDotsDateTimeDefaults(): String {
    return SimpleDateFormat("HH:mm dd.MM.yyyy", Locale.getDefault()).format(this)
}
fun Date.formatByPatternSlashDateTimeAmPmDefaults(): String {
    // hh is the 12-hour clock and a the AM/PM marker, for example 03:05 PM.
    return SimpleDateFormat("dd/MM/yyyy hh:mm a ",Locale.getDefault()).format(this)
}
fun Date.formatByPatternDotsDateDefaults(): String {
    return SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(this)
}

fun Date.formatByPatternTimeDefaults(): String {
    return SimpleDateFormat("HH:mm", Locale.getDefault()).format(this)
}

fun Date.formatByCustomPattern(pattern: String): String {
    return SimpleDateFormat(pattern, Locale.getDefault()).format(this)
}
