/*
 * Holds shared constants: integer request codes for permission and activity results, string keys
 * for intent extras and stored preferences, and the notification channel id.
 */
package com.beldebex.knext.others

object Consts {
    /**
     * The request codes 1 to 4 are distinct so result callbacks can tell the requests apart, and a
     * new code needs an unused number.
     */
    const val PERMISSIONS_REQUEST_CODE_CAMERA = 1
    const val PERMISSIONS_REQUEST_CODE_READ_EXTERNAL_STORAGE = 2
    const val KEYCLOAK_REQUEST_CODE = 3
    const val PERMISSIONS_REQUEST_CODE_NOTIFICATIONS = 4

    const val EXTRA_INTERNET_SECURITY_SERVICE = "EXTRA_INTERNET_SECURITY_SERVICE"
    const val PREFS_CURRENT_NETWORK_UID = "PREFS_CURRENT_NETWORK_UID"
    const val PREFS_REMEMBER_NETWORK = "PREFS_REMEMBER_NETWORK"
    const val PREFS_WIFI_SYSTEM_ON_NETWORK = "WIFI_SYSTEM_ON_NETWORK_"
    const val EXTRA_KNOWN_HOSTS = "EXTRA_KNOWN_HOSTS"
    /**
     * The string value, not the constant name, is the key, and several values differ from their
     * names. Changing a PREFS_ value leaves data already stored under the old key unread.
     */
    const val IS_NEED_UPDATE_NETWORKS_LIST_ON_DASHBOARD = "IS_NEED_UPDATE_NETWORKS_LIST"

    const val SEARCH_DEVICE_ACTIVITY_CLOSE_FLAG = "SEARCH_DEVICE_ACTIVITY_CLOSE_FLAG"

    const val EXTRA_SCHEDULE = "EXTRA_SCHEDULE"
    const val EXTRA_CURRENT_SCHEDULE_ID = "EXTRA_CURRENT_SCHEDULE_ID"
    const val PREFS_PUSH_TOKEN = "PREFS_PUSH_TOKEN"
    const val PREFS_NUMBER_OF_NOTIFICATION_PERMISSION_REQUEST_SHOWED = "PREFS_NUMBER_OF_NOTIFICATION_PERMISSION_SHOWED"
    const val EXTRA_DEVICE_MODEL = "DEVICE_MODEL"
    const val NEW_REGION_DATA = "NEW_REGION_DATA"
    /**
     * FCMReceivingService builds every notification on this channel id.
     */
    const val NOTIFICATION_CHANNEL_ID: String = "KNext"
}
