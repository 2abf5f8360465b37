/*
 * Turns byte amounts and bit rates into display strings made of a scaled number and a unit label
 * read from app resources. Byte amounts scale by powers of 1024 through getDivider and
 * getAmountUnit, and bit rates by powers of 1000 through getBitsDivider and getBitsSpeedUnit. Each
 * pair uses the same thresholds, so the number and its unit always agree. Unit lookups read
 * KNextApplication.instance.resources, so that instance must exist before any call that adds a
 * unit.
 */
package com.beldebex.knext.helpers

import com.beldebex.knext.KNextApplication
import com.beldebex.knext.R
import java.util.Locale
import kotlin.jvm.JvmStatic
import kotlin.math.roundToInt

object TrafficFormatter {
    private const val BYTES_MULTIPLIER: Long = 1024
    const val BITS_MULTIPLIER :Long = 1000

    /**
     * Always one decimal; for example 1500 is divided by 1000 to give "1.5" followed by the kbit/s
     * label.
     */
    @JvmStatic fun formatSpeedInBits(bitsPerSecond: Long): String {
        val s = "%.1f %s"
        return String.format(s, bitsPerSecond.toDouble() / getBitsDivider(bitsPerSecond), getBitsSpeedUnit(bitsPerSecond))
    }

    /**
     * Rounds to a whole number; for example 1500 gives "2" with the kbit/s label.
     */
    fun formatSpeedInBitsWithoutDelimeter(bitsPerSecond: Long): String {
        val s = "%.0f %s"
        return String.format(s, bitsPerSecond.toDouble() / getBitsDivider(bitsPerSecond), getBitsSpeedUnit(bitsPerSecond))
    }

    fun formatSpeedInBitsWithoutAutoDelimiter(bitsPerSecond: Long): String {
        // Keeps a decimal only above 1000 when the rate is not an exact multiple of its unit;
        // 2,000,000 gives "2", 1500 gives "1.5", and exactly 1000 gives "1".
        if (bitsPerSecond > BITS_MULTIPLIER && bitsPerSecond % getBitsDivider(bitsPerSecond) != 0L) {
            return formatSpeedInBits(bitsPerSecond)
        }
        return formatSpeedInBitsWithoutDelimeter(bitsPerSecond)
    }

    /**
     * For example 1536 bytes is divided by 1024 to give "1.5" with the KB label.
     */
    fun formatAmount(bytes: Long): String {
        val s = "%.1f %s"
        return String.format(s, bytes.toDouble() / getDivider(bytes), getAmountUnit(bytes))
    }

    /**
     * Returns only the number, scaled by powers of 1024 and formatted in the default locale; 1536
     * gives "1.50", 12800 gives "12.5", and 153600 gives "150".
     */
    fun formatBitSpeedValue(bytes: Long): String {
        val speedValue = bytes.toDouble() / getDivider(bytes)
        val s: String
        // Values within 1E-5 of a whole number drop their decimals, so 15360 (exactly 15.0) gives
        // "15".
        if (speedValue > 100.0 || Math.abs(speedValue.roundToInt() - speedValue) < 1E-5) {
            s = "%.0f"
        } else if (speedValue > 10.0) {
            s = "%.1f"
        } else {
            s = "%.2f"
        }
        return java.lang.String.format(Locale.getDefault(), s, speedValue)
    }

    // The value is scaled by the unit of maxTrafficValue so all chart labels share one unit
    fun formatAmountForChart(bytes: Long, isNeedAddUnit: Boolean, maxTrafficValue: Long): String {
        // For example, with a maximum of 5,242,880 the divider is 1,048,576, so 524,288 becomes
        // 0.5 and is shown as "0.50".
        val speedValue = bytes.toDouble() / getDivider(maxTrafficValue)
        val s: String
        if (speedValue > 100.0 || Math.abs(speedValue.roundToInt() - speedValue) < 1E-5) {
            s = "%." + 0 + "f"
        } else if (speedValue > 10.0) {
            s = "%." + 1 + "f"
        } else {
            s = "%." + 2 + "f"
        }

        val speedString = String.format(s, speedValue)
        // The unit also comes from maxTrafficValue, matching the scale used above.
        return speedString + (if (isNeedAddUnit) " " + getAmountUnit(maxTrafficValue) else "")
    }

    /**
     * Aims at about three significant digits: 1536 gives "1.50", 51200 gives "50.0", and 153600
     * gives "150"; unlike the formatters above, the boundaries use >=.
     */
    fun formatAmountThreeDigits(bytes: Long): String {
        var s: String = "%.2f %s"
        val b = bytes.toDouble() / getDivider(bytes)
        if (b >= 100) {
            s = "%.0f %s"
        } else if (b >= 10) {
            s = "%.1f %s"
        }
        return String.format(s, b, getAmountUnit(bytes))
    }

    private fun getBitsSpeedUnit(bytes: Long): String {
        val resources = KNextApplication.instance.resources

        // Rates below 1000, including zero and negatives, use the plain bit/s label.
        if (bytes < BITS_MULTIPLIER) {
            return resources.getString(R.string.bits_per_second)
        }

        if (bytes < BITS_MULTIPLIER * BITS_MULTIPLIER) {
            return resources.getString(R.string.kbits_per_second)
        }

        if (bytes < BITS_MULTIPLIER * BITS_MULTIPLIER * BITS_MULTIPLIER) {
            return resources.getString(R.string.mbits_per_second)
        }

        if (bytes < BITS_MULTIPLIER * BITS_MULTIPLIER * BITS_MULTIPLIER * BITS_MULTIPLIER) {
            return resources.getString(R.string.gbits_per_second)
        }

        // Every rate of at least 1000^4 uses the tera label.
        return resources.getString(R.string.tbits_per_second)
    }

    /**
     * Thresholds mirror getDivider, so callers can pair this label with a number scaled by that
     * divider.
     */
    fun getAmountUnit(bytes: Long): String {
        val resources = KNextApplication.instance.resources

        if (bytes < BYTES_MULTIPLIER) {
            return resources.getString(R.string.activity_dashboard_b)
        }

        if (bytes < BYTES_MULTIPLIER * BYTES_MULTIPLIER) {
            return resources.getString(R.string.activity_dashboard_kb)
        }

        if (bytes < BYTES_MULTIPLIER * BYTES_MULTIPLIER * BYTES_MULTIPLIER) {
            return resources.getString(R.string.activity_dashboard_mb)
        }

        if (bytes < BYTES_MULTIPLIER * BYTES_MULTIPLIER * BYTES_MULTIPLIER * BYTES_MULTIPLIER) {
            return resources.getString(R.string.activity_dashboard_gb)
        }

        return resources.getString(R.string.activity_dashboard_tb)
    }

    /**
     * Returns the largest power of 1024 not above bytes, capped at 1024^4; zero and negative
     * values get 1, so they are not scaled.
     */
    private fun getDivider(bytes: Long): Long {
        if (bytes < BYTES_MULTIPLIER) {
            return 1
        }

        if (bytes < BYTES_MULTIPLIER * BYTES_MULTIPLIER) {
            return BYTES_MULTIPLIER
        }

        if (bytes < BYTES_MULTIPLIER * BYTES_MULTIPLIER * BYTES_MULTIPLIER) {
            return BYTES_MULTIPLIER * BYTES_MULTIPLIER
        }

        return if (bytes < BYTES_MULTIPLIER * BYTES_MULTIPLIER * BYTES_MULTIPLIER * BYTES_MULTIPLIER) {
            BYTES_MULTIPLIER * BYTES_MULTIPLIER * BYTES_MULTIPLIER
        } else BYTES_MULTIPLIER * BYTES_MULTIPLIER * BYTES_MULTIPLIER * BYTES_MULTIPLIER
    }

    /**
     * Same steps with 1000; for example 999,999 gives 1000, and 1,000,000 gives 1,000,000.
     */
    fun getBitsDivider(bytes: Long): Long {
        if (bytes < BITS_MULTIPLIER) {
            return 1
        }

        if (bytes < BITS_MULTIPLIER * BITS_MULTIPLIER) {
            return BITS_MULTIPLIER
        }

        if (bytes < BITS_MULTIPLIER * BITS_MULTIPLIER * BITS_MULTIPLIER) {
            return BITS_MULTIPLIER * BITS_MULTIPLIER
        }

        return if (bytes < BITS_MULTIPLIER * BITS_MULTIPLIER * BITS_MULTIPLIER * BITS_MULTIPLIER) {
            BITS_MULTIPLIER * BITS_MULTIPLIER * BITS_MULTIPLIER
        } else BITS_MULTIPLIER * BITS_MULTIPLIER * BITS_MULTIPLIER * BITS_MULTIPLIER
    }
}
