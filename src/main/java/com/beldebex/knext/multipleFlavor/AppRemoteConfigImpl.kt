/*
 * Backs AppRemoteConfig with Firebase Remote Config. On construction it registers a local default
 * for each key, choosing the master URL defaults by brand. It then starts a fetch-and-activate and
 * adds a listener that activates real-time updates. Each property getter reads the active value
 * every time it is accessed. Until an activation finishes, callers see the defaults or values
 * activated earlier. coalaRemoteSettings also parses a JSON string into CoalaRemoteSettings.
 */
package com.beldebex.knext.multipleFlavor

import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.beldebex.coala.helpers.logging.LogHelper
import com.beldebex.knext.BuildConfig
import com.beldebex.knext.managers.CrashManager
import com.beldebex.knext.managers.UrlManager
import javax.inject.Inject

class AppRemoteConfigImpl @Inject constructor(
    val gson: Gson,
    val urlManager: UrlManager,
    val crashManager: CrashManager
) : AppRemoteConfig {

    companion object {
        /**
         * The timeout here is in seconds and is converted to milliseconds when read, so 2 becomes
         * 2000. The same string is used as a fallback when the remote value is empty.
         */
        const val COALA_MESSAGE_POOL_DEFAULT_VALUE = "{\"message_expiration_timeout\":2, \"total_resends_count\":6}"
    }

    private val mFirebaseRemoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
    /**
     * This map serves as the defaults passed to setDefaultsAsync and as the key list that
     * logFetchedParams walks. The runtime type of each value (Long, Boolean, Double or String)
     * chooses which getter is used to log that key.
     */
    private val firebaseRemoteConfigParams = HashMap<String, Any>()

    init {
        firebaseRemoteConfigParams[AppRemoteConfig.CONNECTED_DEVICE_INTERVAL_KEY] = 3L
        firebaseRemoteConfigParams[AppRemoteConfig.RATE_APP_DIALOG_KEY] = false
        firebaseRemoteConfigParams[AppRemoteConfig.REMOTE_CONFIG_INAPP_UPDATE_FLEX_DIALOG] = false
        firebaseRemoteConfigParams[AppRemoteConfig.REMOTE_CONFIG_HELPDESK_ENABLED] = false
        firebaseRemoteConfigParams[AppRemoteConfig.REMOTE_CONFIG_MINIMAL_APP_VERSION] = 1.1
        firebaseRemoteConfigParams[AppRemoteConfig.REMOTE_CONFIG_KEENETIC_FAMILY_APP_BANNER] = false
        firebaseRemoteConfigParams[AppRemoteConfig.COALA_MESSAGE_POOL_SETTINGS] = COALA_MESSAGE_POOL_DEFAULT_VALUE
        firebaseRemoteConfigParams[AppRemoteConfig.BANNER_KN_TO_NC] = false
        firebaseRemoteConfigParams[AppRemoteConfig.TCP_PROXY_ENABLED] = false

        // The brand flag decides which of the two master URL keys gets the default URL; the other
        // key defaults to an empty string.
        if (BuildConfig.IS_KEENETIC_BRAND) {
            firebaseRemoteConfigParams[AppRemoteConfig.KN_GUM_MASTER_URL] = "https://eu.master.router-cloud.example:8082"
            firebaseRemoteConfigParams[AppRemoteConfig.NC_GUM_MASTER_URL] = ""
        }
        else{
            firebaseRemoteConfigParams[AppRemoteConfig.KN_GUM_MASTER_URL] = ""
            firebaseRemoteConfigParams[AppRemoteConfig.NC_GUM_MASTER_URL] = "https://eu.master.router-cloud.example:8082"
        }

        // Setting the defaults runs asynchronously and is not awaited before the fetch starts.
        mFirebaseRemoteConfig.setDefaultsAsync(firebaseRemoteConfigParams)

        fetchParams()
    }

    private fun fetchParams() {
        // The returned task is not observed, so the fetched values become active in the
        // background. Any getter call made before then returns older values.
        mFirebaseRemoteConfig.fetchAndActivate()
        mFirebaseRemoteConfig.addOnConfigUpdateListener(object : ConfigUpdateListener {
            override fun onUpdate(configUpdate: ConfigUpdate) {
                LogHelper.d("Updated keys: " + configUpdate.updatedKeys)
                // A real-time update is activated only when it reports at least one changed key.
                if (configUpdate.updatedKeys.isNotEmpty()) {
                    mFirebaseRemoteConfig.activate().addOnCompleteListener {
                        LogHelper.d("Complete update:")
                    }
                }
            }

            // Errors from the update listener are sent to the crash manager and printed; nothing
            // retries the fetch.
            override fun onError(error: FirebaseRemoteConfigException) {
                crashManager.logThrowable(error)
                error.printStackTrace()
            }
        })
    }

    /**
     * Logs the active value of each defaulted key, reading it with the getter that matches the
     * type of its default. Keys whose default has any other type are skipped.
     */
    private fun logFetchedParams(impl: AppRemoteConfigImpl, it: Task<*>) {
        for (key in impl.firebaseRemoteConfigParams.keys) {
            when (impl.firebaseRemoteConfigParams[key]){
                is Long -> LogHelper.d("Params remote ${key} = ${impl.mFirebaseRemoteConfig.getLong(key)}")
                is Boolean -> LogHelper.d("Params remote ${key} = ${impl.mFirebaseRemoteConfig.getBoolean(key)}")
                is Double -> LogHelper.d("Params remote ${key} = ${impl.mFirebaseRemoteConfig.getDouble(key)}")
                is String -> LogHelper.d("Params remote ${key} = ${impl.mFirebaseRemoteConfig.getString(key)}")
            }
        }
    }

    override val isShowKeeneticFamilyAppBanner: Boolean
        get() = mFirebaseRemoteConfig.getBoolean(AppRemoteConfig.REMOTE_CONFIG_KEENETIC_FAMILY_APP_BANNER)

    override val isShowHelpdesk: Boolean
        get() = mFirebaseRemoteConfig.getBoolean(AppRemoteConfig.REMOTE_CONFIG_HELPDESK_ENABLED)

    override val isShowInAppUpdateDialog: Boolean
        get() = mFirebaseRemoteConfig.getBoolean(AppRemoteConfig.REMOTE_CONFIG_INAPP_UPDATE_FLEX_DIALOG)

    override val minimalAppVersion: Double
        get() = mFirebaseRemoteConfig.getDouble(AppRemoteConfig.REMOTE_CONFIG_MINIMAL_APP_VERSION)

    override val isShowRateAppDialog: Boolean
        get() = mFirebaseRemoteConfig.getBoolean(AppRemoteConfig.RATE_APP_DIALOG_KEY)

    override val connectedDeviceRefreshInterval: Long
        get() = mFirebaseRemoteConfig.getLong(AppRemoteConfig.CONNECTED_DEVICE_INTERVAL_KEY)

    override val coalaRemoteSettings: AppRemoteConfig.CoalaRemoteSettings
        get() {
            // An empty remote string is treated as unset and falls back to the default JSON.
            val settingsAsJsonString = mFirebaseRemoteConfig.getString(AppRemoteConfig.COALA_MESSAGE_POOL_SETTINGS)
                .let {
                    if (it.isEmpty()) {
                        COALA_MESSAGE_POOL_DEFAULT_VALUE
                    } else {
                        it
                    }
                }

            val settingsObject = gson.fromJson(settingsAsJsonString, JsonObject::class.java)

            return AppRemoteConfig.CoalaRemoteSettings(
                messageExpirationTimeoutInMs = settingsObject.get("message_expiration_timeout").asDouble
                    .times(other = 1000).toInt(),
                totalResendCount = settingsObject.get("total_resends_count").asInt
            )
        }

    override val isShowBannerKnToNc: Boolean
        get() = mFirebaseRemoteConfig.getBoolean(AppRemoteConfig.BANNER_KN_TO_NC)

    /**
     * Only the KN key is read, whatever the brand.
     */
    override val gumMasterUrl: String
        get() = mFirebaseRemoteConfig.getString(AppRemoteConfig.KN_GUM_MASTER_URL)

    override val isTcpProxyEnabled: Boolean
        get() = mFirebaseRemoteConfig.getBoolean(
            AppRemoteConfig.TCP_PROXY_ENABLED)
}
