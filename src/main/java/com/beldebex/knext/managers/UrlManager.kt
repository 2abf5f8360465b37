/*
 * Records an environment choice as a boolean in SharedPreferences.
 */
package com.beldebex.knext.managers

import android.content.SharedPreferences
import javax.inject.Inject

class UrlManager @Inject constructor(private val sharedPreferences: SharedPreferences) {

    private companion object {
        private const val PREF_FORCE_DEV = "com.keenetic.kn_FORCE_DEV"
    }

    /**
     * Returns false without reading the stored preference.
     */
    val isDevEnvironment: Boolean get() = false

    fun useDevEnvironment () {
        val editor = sharedPreferences.edit()
        // clear() wipes every key in this SharedPreferences, not just the flag. apply() then
        // commits the edit asynchronously.
        editor.clear()
        editor.putBoolean(PREF_FORCE_DEV, true)
        editor.apply()
    }

    fun useProdEnvironment () {
        val editor = sharedPreferences.edit()
        editor.clear()
        editor.putBoolean(PREF_FORCE_DEV, false)
        editor.apply()
    }
}
