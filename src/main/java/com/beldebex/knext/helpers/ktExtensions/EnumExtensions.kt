/*
 * Saves an enum in SharedPreferences as its ordinal and reads it back; -1 marks a missing or null
 * value, which yields the default.
 */
package com.beldebex.knext.helpers.ktExtensions

import android.content.SharedPreferences

inline fun <reified T: Enum<T>> SharedPreferences.getEnum(key: String, default: T): T {
    val index = this.getInt(key, -1)

    return if(index >= 0) {
        enumValues<T>()[index]
    } else default
}

fun <T: Enum<T>> SharedPreferences.Editor.putEnum(key: String, value: T?): SharedPreferences.Editor {
    return this.putInt(key, value?.ordinal ?: -1)
}
