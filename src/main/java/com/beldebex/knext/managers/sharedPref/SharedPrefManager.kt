/*
 * Keeps app flags, a counter and a theme choice in the private SharedPreferences file "pref".
 * Every write goes through a private helper that commits synchronously, blocking the caller until
 * the value is stored. The boolean setters only ever store true, so once set these flags stay set
 * through this class. The rate-app check ties its flag to the app version name.
 */
package com.beldebex.knext.managers.sharedPref

import android.content.Context
import android.content.SharedPreferences

import com.beldebex.knext.helpers.DeviceHelper

import javax.inject.Inject

class SharedPrefManager @Inject constructor(private val context: Context) {
    /**
     * Re-fetched from the Context on every access instead of being held in a field.
     */
    private val pref: SharedPreferences get() = context.getSharedPreferences("pref", Context.MODE_PRIVATE)

    /**
     * commit() returns whether the write succeeded, and the public setters discard that result.
     */
    private fun saveString(key: String, value: String) = pref.edit().putString(key, value).commit()
    private fun saveBoolean(key: String, value: Boolean) = pref.edit().putBoolean(key, value).commit()
    private fun saveInt(key: String, value: Int) = pref.edit().putInt(key, value).commit()

    val isHideOldRouterVersionAlert: Boolean get() = pref.getBoolean("isHideOldRouterVersionAlert", false)
    fun setHideOldRouterVersionAlert() {
        saveBoolean("isHideOldRouterVersionAlert", true)
    }

    fun getOldRouterVersionMkShowCount(): Int = pref.getInt("oldRouterVersionMkShowCount", 0)
    fun incOldRouterVersionMkShowCount() {
        // A missing key reads as 0, so the first call stores 1, and a stored 4 becomes 5.
        saveInt("oldRouterVersionMkShowCount", getOldRouterVersionMkShowCount() + 1)
    }

    /**
     * Returns -1 when no theme has been saved yet.
     */
    fun getThemePreference() = pref.getInt(PREF_THEME_MODE, -1)
    fun setThemePreference(themePreference: Int) {
        saveInt(PREF_THEME_MODE, themePreference)
    }

    val isHideDashboardMwsAlert get() = pref.getBoolean("isHideDashboardMwsAlert", false)
    fun setHideDashboardMwsAlert() {
        saveBoolean("isHideDashboardMwsAlert", true)
    }

    /**
     * True only when the saved name matches the current one. For example, saved 2.1 with the app
     * at 2.2 gives false, so the dialog counts as unseen after an update.
     */
    val isRateAppDialogHasBeenShown get() =
            DeviceHelper.getVersionName(context) ==
                    pref.getString(LAST_SHOWN_RATE_APP_DIALOG, "")

    fun setCurrentVersionOfLastShownRateAppDialog() {
        saveString(LAST_SHOWN_RATE_APP_DIALOG, DeviceHelper.getVersionName(context))
    }

    fun isOnboardingShown() = pref.getBoolean(ONBOARDING_SHOWN_STATE, false)
    fun setOnboardingShown() {
        saveBoolean(ONBOARDING_SHOWN_STATE, true)
    }

    val isEulaAccepted get() = pref.getBoolean(EULA_ACCEPTED_STATE, false)
    fun setIsEulaAccepted() {
        saveBoolean(EULA_ACCEPTED_STATE, true)
    }

    companion object {
        // versionName of last shown dialog
        private const val LAST_SHOWN_RATE_APP_DIALOG = "versionOfTheLastShownRateAppDialog"

        // onboarding shown state
        private const val ONBOARDING_SHOWN_STATE = "onboardingShownState"

        private const val EULA_ACCEPTED_STATE = "eulaAcceptedState"

        // theme mode
        private const val PREF_THEME_MODE = "com.keenetic.kn_THEME_PREFERENCE"
    }
}
