/*
 * Formats a date as time, then day.month.year, in the device's default locale, building a new
 * formatter on each call.
 */
package com.beldebex.knext.helpers.ktExtensions

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun Date.formatByPatternDotsDateTimeDefaults(): String =
        SimpleDateFormat(
            "HH:mm dd.MM.yyyy",
            Locale.getDefault()
        ).format(this)
