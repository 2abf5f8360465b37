/*
 * Reads feature flags and tuning values from Firebase Remote Config. Construction registers a
 * local default for every key it reads, then starts a fetch-and-activate without waiting for it.
 * Each getter therefore returns the default until fetched values are activated, and the remote
 * value afterwards. Every getter simply reads the currently active value for one key.
 */
package com.beldebex.knext.managers

import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.beldebex.coala.helpers.logging.LogHelper
import java.util.HashMap
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RemoteConfigManager @Inject constructor() {
    /**
     * Declared before the init block so that it is already set when init registers defaults and
     * starts the fetch.
     */
    private val mFirebaseRemoteConfig: FirebaseRemoteConfig =
        FirebaseRemoteConfig.getInstance()

    /**
     * Holds each key with its default value; the value's runtime type also decides which typed
     * getter logParams uses for that key.
     */
    private val firebaseRemoteConfigParams: MutableMap<String, Any>

    fun isShowKeeneticFamilyAppBanner(): Boolean {
        return mFirebaseRemoteConfig.getBoolean(REMOTE_CONFIG_KEENETIC_FAMILY_APP_BANNER)
    }

    fun isShowHelpdesk(): Boolean {
        return mFirebaseRemoteConfig.getBoolean(REMOTE_CONFIG_HELPDESK_ENABLED)
    }

    fun isShowInAppUpdateDialog(): Boolean {
        return mFirebaseRemoteConfig.getBoolean(REMOTE_CONFIG_INAPP_UPDATE_FLEX_DIALOG)
    }

    fun getMinimalAppVersion(): Double {
        return mFirebaseRemoteConfig.getDouble(REMOTE_CONFIG_MINIMAL_APP_VERSION)
    }

    fun isShowRateAppDialog(): Boolean {
        return mFirebaseRemoteConfig.getBoolean(RATE_APP_DIALOG_KEY)
    }

    init {
        firebaseRemoteConfigParams = HashMap()
        // The defaults are a refresh interval of 3 as a Long, a minimal app version of 1.1, and
        // every boolean flag off.
        firebaseRemoteConfigParams[CONNECTED_DEVICE_INTERVAL_KEY] = 3L
        firebaseRemoteConfigParams[RATE_APP_DIALOG_KEY] = false
        firebaseRemoteConfigParams[REMOTE_CONFIG_INAPP_UPDATE_FLEX_DIALOG] = false
        firebaseRemoteConfigParams[REMOTE_CONFIG_HELPDESK_ENABLED] = false
        firebaseRemoteConfigParams[REMOTE_CONFIG_MINIMAL_APP_VERSION] = 1.1
        firebaseRemoteConfigParams[REMOTE_CONFIG_KEENETIC_FAMILY_APP_BANNER] = false
        // Both this call and the fetch return tasks that are not awaited, so construction finishes
        // before either completes.
        mFirebaseRemoteConfig.setDefaultsAsync(firebaseRemoteConfigParams)
        fetchParams()
    }

    private fun fetchParams() {
        mFirebaseRemoteConfig.fetchAndActivate()
    }

    // Logs the current value of every known remote config parameter.
    private fun logParams(task: Task<*>) {
        // Keys whose default is not a Long, Boolean, Double or String match no branch and are
        // skipped without any log line.
        for (key in firebaseRemoteConfigParams.keys) {
            val defaultValue = firebaseRemoteConfigParams[key]
            if (defaultValue is Long) {
                LogHelper.d(
                    key + " = " + mFirebaseRemoteConfig.getLong(key)
                )
            } else if (defaultValue is Boolean) {
                LogHelper.d(
                    key + " = " + mFirebaseRemoteConfig.getBoolean(key)
                )
            } else if (defaultValue is Double) {
                LogHelper.d(
                    key + " = " + mFirebaseRemoteConfig.getDouble(key)
                )
            } else if (defaultValue is String) {
                LogHelper.d(
                    key + " = " + mFirebaseRemoteConfig.getString(key)
                )
            }
        }
    }

    /**
     * Reads the key as a Long; until a fetched value is active, this returns the default of 3.
     */
    fun getConnectedDeviceRefreshInterval(): Long {
        return mFirebaseRemoteConfig.getLong(CONNECTED_DEVICE_INTERVAL_KEY)
    }

    companion object {
        const val CONNECTED_DEVICE_INTERVAL_KEY = "cd_refresh_time"
        const val RATE_APP_DIALOG_KEY = "show_rate_app"
        const val REMOTE_CONFIG_INAPP_UPDATE_FLEX_DIALOG = "android_inapp_update_flex_dialog"
        const val REMOTE_CONFIG_HELPDESK_ENABLED = "helpdesk_enable"
        const val REMOTE_CONFIG_MINIMAL_APP_VERSION = "minimal_app_version"
        const val REMOTE_CONFIG_KEENETIC_FAMILY_APP_BANNER = "fp_promo"
    }
}
