/*
 * Formats numbers for display: byte and bit counts with 1024-based prefixes, uptimes as day, hour,
 * minute and second phrases, and chart timestamps per data interval. It also turns "host:port"
 * strings into socket addresses. All text comes from string and plural resources read through
 * KNextApplication.instance, so these methods need the application instance to exist.
 */
package com.beldebex.knext.helpers

import android.annotation.SuppressLint
import com.beldebex.coala.helpers.logging.LogHelper
import com.beldebex.knext.KNextApplication
import com.beldebex.knext.R
import com.beldebex.knext.managers.DataServiceManager
import com.beldebex.knext.managers.DataServiceManager.IntervalOfData.CALENDAR_MONTH
import com.beldebex.knext.managers.DataServiceManager.IntervalOfData.DAY
import com.beldebex.knext.managers.DataServiceManager.IntervalOfData.HOUR
import com.beldebex.knext.managers.DataServiceManager.IntervalOfData.MIN_10
import com.beldebex.knext.managers.DataServiceManager.IntervalOfData.MONTH
import com.beldebex.knext.managers.DataServiceManager.IntervalOfData.WEEK
import com.beldebex.knext.managers.DataServiceManager.IntervalOfData.YEAR
import com.beldebex.knext.managers.StatisticManager.Companion.Period
import java.net.InetSocketAddress
import java.util.Calendar
import java.util.Date
import kotlin.jvm.JvmStatic

object ConvertHelper {

    @JvmStatic
    fun getHumanReadableByteString(bytes: Long): String = getHumanReadableBitOrByteString(bytes, true)

    @JvmStatic
    fun getHumanReadableBitString(bytes: Long): String = getHumanReadableBitOrByteString(bytes, false)

    /**
     * Values below 1024 are printed as they are with the plain unit. Otherwise exp =
     * floor(log1024(bytes)) picks the prefix and the value is divided by 1024^exp; e.g. 1536 gives
     * exp 1, the first prefix character and 1.5.
     */
    private fun getHumanReadableBitOrByteString(bytes: Long, isBytes: Boolean): String { //in bytes
        return if (bytes < UNIT) {
            String.format(KNextApplication.instance.getString(if (isBytes) R.string.convert_byte_string else R.string.convert_bit_string), bytes)
        } else {
            val b = bytes.toDouble()
            val exp = (Math.log(b) / Math.log(UNIT.toDouble())).toInt()
            // The prefix is the character of convert_templates at index exp - 1, and
            // Long.MAX_VALUE gives exp 6, so that string needs characters up to index 5.
            val pre = "" + KNextApplication.instance.getString(R.string.convert_templates)[exp - 1]
            String.format(KNextApplication.instance.getString(if (isBytes) R.string.convert_byte_template else R.string.convert_bit_template), b / Math.pow(UNIT.toDouble(), exp.toDouble()), pre)
        }
    }

    @JvmStatic
    fun parseAddressFromString(s: String?): InetSocketAddress? {
        if (s == null) return null
        LogHelper.d("parseAddressFromString $s")
        val st = s.split(":")
        return InetSocketAddress(st[0], Integer.parseInt(st[1]))
    }

    /**
     * Splits the seconds into days, hours, minutes and seconds, then shows the largest non-zero
     * unit and the one after it, adding minutes to days when isNeedAlwaysShowMinutes is set. E.g.
     * 90061 splits into 1 day, 1 hour, 1 minute and 1 second, shown as days and hours.
     */
    @JvmStatic
    fun getHumanReadableUptimeString(uptimeInSeconds: Long, isNeedAlwaysShowMinutes: Boolean = false): String {
        var uptimeInSeconds = uptimeInSeconds.toInt()
        val uptimeStringBuilder = StringBuilder()
        val sec = uptimeInSeconds % 60
        uptimeInSeconds /= 60
        val min = uptimeInSeconds % 60
        uptimeInSeconds /= 60
        val hr = uptimeInSeconds % 24
        uptimeInSeconds /= 24
        val day = uptimeInSeconds
        val dayString =
            KNextApplication.instance.resources.getQuantityString(R.plurals.convert_days_string, day.toInt(), day.toInt())
        val hrString =
            KNextApplication.instance.resources.getQuantityString(R.plurals.convert_hours_string, hr.toInt(), hr.toInt())
        val minString =
            KNextApplication.instance.resources.getQuantityString(R.plurals.convert_min_string, min.toInt(), min.toInt())
        val secString =
            KNextApplication.instance.resources.getQuantityString(R.plurals.convert_sec_string, sec.toInt(), sec.toInt())
        if (day > 0) {
            uptimeStringBuilder.append(if (isNeedAlwaysShowMinutes) "$dayString $hrString $minString" else "$dayString $hrString")
        } else if (hr > 0) {
            uptimeStringBuilder.append("$hrString $minString")
        } else {
            uptimeStringBuilder.append("$minString $secString")
        }

        return uptimeStringBuilder.toString()
    }

    @SuppressLint("DefaultLocale")
    @JvmStatic
    fun getFormattedTime(timeInMilliSeconds: Long?, intervalOfData: DataServiceManager.IntervalOfData?): String? {
        val date = Date(timeInMilliSeconds!!)
        val cal = Calendar.getInstance()
        cal.time = date
        return when (intervalOfData) {
            // Minutes and hours are zero-padded to two digits, e.g. 9:05 gives "09:05".
            HOUR, MIN_10 -> {
                //H:M
                var sm = cal.get(Calendar.MINUTE).toString()
                val m = cal.get(Calendar.MINUTE)
                if (m < 10) sm = "0$m"
                var sh = cal.get(Calendar.HOUR_OF_DAY).toString()
                val h = cal.get(Calendar.HOUR_OF_DAY)
                if (h < 10) sh = "0$h"
                "$sh:$sm"
            }
            DAY -> {
                //H
                var sh = cal.get(Calendar.HOUR_OF_DAY).toString()
                val h = cal.get(Calendar.HOUR_OF_DAY)
                if (h < 10) sh = "0$h"
                KNextApplication.instance.getString(R.string.chart_hour_template, sh)

            }
            // Calendar.MONTH is zero-based, hence the +1; e.g. 7 March gives "07.03".
            WEEK, MONTH, CALENDAR_MONTH -> {
                //DM
                var sd = cal.get(Calendar.DAY_OF_MONTH).toString()
                val d = cal.get(Calendar.DAY_OF_MONTH)
                if (d < 10) sd = "0$d"
                var sm = (cal.get(Calendar.MONTH) + 1).toString()
                val m = cal.get(Calendar.MONTH) + 1
                if (m < 10) sm = "0$m"
                "$sd.$sm"
            }
            YEAR ->
                Period.Year.getDateForTooltip(timeInMilliSeconds)


            else -> null

        }
    }

    private const val UNIT = 1024

}
