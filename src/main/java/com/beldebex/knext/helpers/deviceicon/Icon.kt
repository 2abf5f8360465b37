/*
 * Pairs each device category with a drawable, a label string resource and the string key used to
 * match it. getByStringRepresentation scans the entries in declaration order and returns the first
 * whose key equals the input exactly, so matching is case-sensitive. A null or unmatched input
 * yields GENERIC. DeviceIconProvider reads resource and labelResource from whichever entry comes
 * back, so every entry must carry valid values for both.
 */
package com.beldebex.knext.helpers.deviceicon

import com.beldebex.knext.R

/**
 * stringRepresentation is the lookup key; if two entries shared a key, only the one declared
 * earlier could ever be returned.
 */
enum class Icon (val resource: Int,
                 val labelResource: Int,
                 val stringRepresentation: String) {
    APPLIENCE          (R.drawable.device_appliance,          R.string.icon_appliance,          "appliance"),
    AUDIO_PLAYER       (R.drawable.device_audioplayer,        R.string.icon_audioplayer,        "audioPlayer"),
    AUDIO_VIDEO        (R.drawable.device_audiovideo,         R.string.icon_audiovideo,         "audioVideo"),
    CAMERA             (R.drawable.device_camera,             R.string.icon_camera,             "camera"),
    CONTROL            (R.drawable.device_controler,          R.string.icon_control,            "control"),
    CUSTOM_DEVICE      (R.drawable.device_customdevice,       R.string.icon_customdevice,       "customDevice"),
    DESKTOP            (R.drawable.device_computer,           R.string.icon_desktop,            "desktop"),
    GAME_CONSOLE       (R.drawable.device_gamepad,            R.string.icon_game_console,       "gameConsole"),
    GENERIC            (R.drawable.device_generic,            R.string.icon_generic,            "generic"),
    /**
     * Matched by the key guest, not guestDevice.
     */
    GUEST_DEVICE       (R.drawable.device_guest,              R.string.icon_guest,              "guest"),
    HEALTHCARE_DEVICE  (R.drawable.device_healthcare,         R.string.icon_healthcare,         "healthcare"),
    /**
     * The key is heating, so an input of heating resolves to HEATER_COOLING.
     */
    HEATER_COOLING     (R.drawable.device_heating,            R.string.icon_heating,            "heating"),
    HOME_AUTOMATION    (R.drawable.device_home,               R.string.icon_home,               "homeAutomation"),
    LIGHTING           (R.drawable.device_light,              R.string.icon_light,              "lighting"),
    /**
     * The key is all lowercase; an input of mediaPlayer in camel case would not match and would
     * fall back to GENERIC.
     */
    MEDIA_PLAYER       (R.drawable.device_mediaplayer,        R.string.icon_mediaplayer,        "mediaplayer"),
    MOBILE             (R.drawable.device_phone,              R.string.icon_phone,              "mobile"),
    NAS                (R.drawable.device_storage,            R.string.icon_nas,                "nas"),
    NETWORK_EQUIPMENT  (R.drawable.device_networkequipment,   R.string.icon_networkequipment,   "networkEquipment"),
    NOTEBOOK           (R.drawable.device_laptop,             R.string.icon_notebook,           "notebook"),
    PRINTER_FAX        (R.drawable.device_printer,            R.string.icon_printer_and_fax,    "printerFax"),
    ROBOT              (R.drawable.device_robot,              R.string.icon_robot,              "robot"),
    ROUTER             (R.drawable.device_router,             R.string.icon_router,             "router"),
    SECURITY_SYSTEM    (R.drawable.device_security,           R.string.icon_security,           "securitySystem"),
    SENSOR             (R.drawable.device_sensor,             R.string.icon_sensor,             "sensor"),
    SERVER             (R.drawable.device_server,             R.string.icon_server,             "server"),
    SMART_POWER_PLUG   (R.drawable.device_wallsocket,         R.string.icon_smart_power_plug,   "smartPowerPlug"),
    SPEAKER_AMP        (R.drawable.device_speakeramp,         R.string.icon_speakeramp,         "speakerAmp"),
    TABLET             (R.drawable.device_pad,                R.string.icon_tablet,             "tablet"),
    TV                 (R.drawable.device_tv,                 R.string.icon_tv,                 "tv"),
    VOIP               (R.drawable.device_voip,               R.string.icon_voip,               "voip"),
    WEARABLE           (R.drawable.device_wearable,           R.string.icon_wearable,           "wearable"),
    SMARTWATCH         (R.drawable.device_smartwatch,         R.string.icon_smartwatch,         "smartwatch");

    companion object {
        /**
         * Accepts null and returns GENERIC for it, just as for any unmatched string.
         */
        fun getByStringRepresentation(stringRepresentation: String?) : Icon {
            if (stringRepresentation == null)
                return GENERIC

            // This is a linear scan over all entries: return@forEach only skips to the next entry,
            // while the plain return below exits the whole function with the match.
            Icon.values().forEach {
                // The comparison is exact and case-sensitive, so audioplayer does not match
                // AUDIO_PLAYER's key audioPlayer.
                if (it.stringRepresentation != stringRepresentation) {
                    return@forEach
                }

                return it
            }

            // Reached when no entry's key equals the input; for example, Router with a capital R
            // ends up here.
            return GENERIC
        }
    }
}
