/*
 * Stores an enum in SharedPreferences as its ordinal, with -1 standing for null or unset, and
 * reads it back by that ordinal.
 */
package com.beldebex.knext.core.extensions

import android.content.SharedPreferences

inline fun <reified T : Enum<T>> SharedPreferences.getEnum(key: String, default: T): T {
    val value = getInt(key, -1)
    return if (value >= 0) enumValues<T>()[value] else default
}

fun <T : Enum<T>> SharedPreferences.Editor.putEnum(key: String, value: T?): SharedPreferences.Editor =
    putInt(key, value?.ordinal ?: -1)
