/*
 * Lists notification events and pairs each constant with the string code held in its type field.
 * The constant names and the codes differ in form, so any conversion between them has to go
 * through that field.
 */
package com.beldebex.knext.models.userAccount

enum class NotificationsEvent(val type: String) {
    ONLINE("device_online"),
    OFFLINE("device_offline"),
    SWITCH_CONNECTION("device_switch_connection"),
    STARTED("device_started"),
    UPDATED_RELEASE("device_updated_release"),

    DEVICE_WIFI_ENABLED("device_wifi_enabled"),
    DEVICE_WIFI_DISABLED("device_wifi_disabled"),
    DEVICE_USER_ADDED("device_user_added"),
    DEVICE_SCHEDULE_RESTORED("device_schedule_restored"),
    DEVICE_SCHEDULE_DELETED("device_schedule_deleted"),

    FP_STATE_CHANGED("fp_state_changed"),

    DEVICE_NEIGHBOUR("device_neighbour"),
    DEVICE_NEIGHBOUR_APPEARED("device_neighbour_appeared")
}
