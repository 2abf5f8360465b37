/*
 * Static accessors for build and runtime facts: application id, flavour, default locale, and the
 * package's version name and code, all callable from Java through JvmStatic.
 */
package com.beldebex.knext.helpers

import android.content.Context
import com.beldebex.knext.BuildConfig
import com.beldebex.knext.helpers.ktExtensions.versionCode
import com.beldebex.knext.helpers.ktExtensions.versionName
import java.util.Locale

object DeviceHelper {
    @JvmStatic
    fun getAppId(): String = BuildConfig.APPLICATION_ID

    // The flavour names the brand as well as the market, as MultipleFlavorHelper reads it.
    @JvmStatic
    fun isApplicationNc(): Boolean = BuildConfig.FLAVOR.lowercase().contains("netcraze")

    @JvmStatic
    fun getLocale(): Locale = Locale.getDefault()

    /**
     * Compares only the language code, so any region such as ru_RU or ru_UA matches.
     */
    @JvmStatic
    fun isRussianLocale(): Boolean = getLocale().language == "ru"

    @JvmStatic
    fun getVersionName(context: Context): String = context.versionName.orEmpty()

    @JvmStatic
    fun getCodeVersion(context: Context): String = context.versionCode
}
