/*
 * Read-only access to remotely configured feature flags and settings. The companion holds the
 * Remote Config key strings that implementations look up, and each property is resolved through
 * one of these keys.
 */
package com.beldebex.knext.multipleFlavor

import javax.inject.Singleton

@Singleton
interface AppRemoteConfig{
    /**
     * Each constant is a Remote Config parameter key, not a value. Implementations also use the
     * same strings as keys for their local defaults.
     */
    companion object {
        const val REMOTE_CONFIG_MINIMAL_APP_VERSION = "minimal_app_version"
        const val REMOTE_CONFIG_INAPP_UPDATE_FLEX_DIALOG = "android_inapp_update_flex_dialog"
        const val REMOTE_CONFIG_HELPDESK_ENABLED = "helpdesk_enable"
        const val REMOTE_CONFIG_KEENETIC_FAMILY_APP_BANNER = "fp_promo"
        const val CONNECTED_DEVICE_INTERVAL_KEY = "cd_refresh_time"
        const val RATE_APP_DIALOG_KEY = "show_rate_app"
        const val COALA_MESSAGE_POOL_SETTINGS = "coala_message_pool_settings"
        const val BANNER_KN_TO_NC = "showNetcraze"
        const val KN_GUM_MASTER_URL = "kn_gum_master_url"
        const val NC_GUM_MASTER_URL = "nc_gum_master_url"
        const val TCP_PROXY_ENABLED = "tcp_proxy"
    }

    val isShowRateAppDialog: Boolean
    val isShowKeeneticFamilyAppBanner: Boolean
    val isShowHelpdesk: Boolean
    val isShowInAppUpdateDialog: Boolean
    val minimalAppVersion: Double
    val connectedDeviceRefreshInterval: Long
    /**
     * Both fields come from one JSON-valued parameter rather than two separate keys.
     */
    val coalaRemoteSettings: CoalaRemoteSettings
    val isShowBannerKnToNc: Boolean
    val gumMasterUrl: String
    val isTcpProxyEnabled: Boolean

    /**
     * The timeout is in milliseconds, while the resend count is a plain number of retries.
     */
    data class CoalaRemoteSettings(val messageExpirationTimeoutInMs: Int, val totalResendCount: Int)
}
