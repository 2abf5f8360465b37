package com.beldebex.knext.helpers

object NumberParseHelper {
    // Parses a number from text; null or unparsable text gives defaultValue.
    @JvmStatic
    fun getIntFromString(value: String?, defaultValue: Int? = null): Int? =
        value?.toIntOrNull() ?: defaultValue

    @JvmStatic
    fun getLongFromString(value: String?, defaultValue: Long?): Long? =
        value?.toLongOrNull() ?: defaultValue

    @JvmStatic
    fun getDoubleFromString(value: String?, defaultValue: Double?): Double? =
        value?.toDoubleOrNull() ?: defaultValue
}
