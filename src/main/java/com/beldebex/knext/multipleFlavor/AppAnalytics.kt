/*
 * Defines the analytics contract and the catalogue of screen and event ids that the app reports.
 * Callers use the companion object, which forwards every call to one lazily created
 * AppAnalyticsImpl, so init must reach that shared instance before any logging is sent. An EVENT
 * carries a reported id and an optional single parameter given as a name and a value. Several
 * constants share one id and differ only in that value. The implementation turns each event into
 * an analytics event name and a bundle of parameters.
 */
package com.beldebex.knext.multipleFlavor

import android.app.Activity
import android.content.Context

interface AppAnalytics {
    /**
     * Static-style entry points: each function only delegates to the shared instance, so callers
     * need no AppAnalytics reference of their own.
     */
    companion object {
        /**
         * The instance is created by whichever companion call comes first and is reused
         * afterwards. Kotlin's default lazy is synchronized, so concurrent first calls still
         * produce a single AppAnalyticsImpl.
         */
        private val instance: AppAnalytics by lazy { AppAnalyticsImpl() }
        /**
         * Must run before the logging calls: AppAnalyticsImpl sets its tracker only here, and
         * until then screens and events are dropped by its null-safe tracker calls.
         */
        fun init(ctx: Context, cid: String) = instance.init(ctx, cid)
        fun logScreen(activity: Activity, screenName: String) = instance.logScreen(activity, screenName)
        /**
         * Sends the event's id, plus its argId/argValue pair when both are non-empty; the value is
         * sent exactly as stored, with no formatting.
         */
        fun logEvent(event: EVENT) = instance.logEvent(event)
        /**
         * Substitutes value into the event's argValue template. Only a template containing '%'
         * works, so among these constants only addKeentic_foundDevices passes, and every other
         * constant throws RuntimeException.
         */
        fun logEvent(event: EVENT, value: Int) = instance.logEvent(event, value)
        /**
         * Free-form event: the implementation adds a fixed version parameter and copies each map
         * entry, cutting values longer than 100 characters. A null map means no extra parameters.
         */
        fun logEvent(name: String, eventParams: HashMap<String, String>?) = instance.logEvent(name, eventParams)
    }

    /**
     * AppAnalyticsImpl reads only ctx here; cid is not passed on.
     */
    fun init(ctx: Context, cid: String)

    /**
     * screenName is reported as given, and the activity is passed with it to the backend's
     * current-screen call.
     */
    fun logScreen(activity: Activity, screenName: String)

    fun logEvent(event: EVENT)

    fun logEvent(event: EVENT, value: Int)

    fun logEvent(name: String, eventParams: HashMap<String, String>?)

    /**
     * Each constant's id is the string reported for that screen. Ids are explicit strings, so
     * renaming a constant leaves its reported id unchanged. Most ids equal the constant's name,
     * but the two uppercase constants use different ids with a "screen_" prefix.
     */
    enum class SCREEN(val id: String) {
        dashboard("dashboard"),
        keeneticList("keeneticList"),
        DEVICE_CARD("screen_devicecard"),
        keeneticLogs("keeneticLogs"),
        keeneticUsers("keeneticUsers"),
        keeneticEditUser("keeneticEditUser"),
        keeneticCreateUser("keeneticCreateUser"),
        KEENETIC_OS("screen_keeneticos"),
        keeneticConnectionSelect("keeneticConnectionSelect"),
        keeneticConnectionCreate("keeneticConnectionCreate"),
        keeneticConnectionEdit("keeneticConnectionEdit"),
        keeneticSegmentCreate("keeneticSegmentCreate"),
        keeneticSegmentEdit("keeneticSegmentEdit"),
        keeneticNat("keeneticNat"),
        connectedDevicesList("connectedDevicesList"),
        connectedDevice("connectedDevice"),
        connectedDeviceIcon("connectedDeviceIcon"),
        familyProfileList("familyProfileList"),
        familyProfile("familyProfile"),
        familyProfileDevices("familyProfileDevices"),
        familyProfileDevicesAdd("familyProfileDevicesAdd"),
        account("account"),
        changePassword("changePassword"),
        addKeenetic("addKeenetic"),
        qrCodeScreen("qrCodeScreen"),
        addKeeneticWifi("addKeeneticWifi"),
        addKeeneticCid("addKeeneticCid"),
        addKeeneticAuth("addKeeneticAuth"),
        addKeeneticWithName("addKeeneticWithName"),
        network("network"),
        networkAdd("networkAdd"),

        authEmail("authEmail"),
        authRegister("authRegister"),
        authLogin("authLogin")
    }

    /**
     * id is the reported event name. argId and argValue form one optional parameter and default to
     * empty, which hasArguments treats as no parameter. Several constants share an id and differ
     * only in argValue. For example, all connectedDevice_statistic_traffic_* constants report
     * "connectedDevice_statistic_traffic" with scale set to hour, day, day30, month or year.
     */
    enum class EVENT(val id: String, val argId: String = "", val argValue: String = "") {

        keeneticList_delete("keeneticList_delete"),

        keenetic_reboot("keenetic_reboot"),
        keenetic_reset("keenetic_reset"),
        keenetic_delete("keenetic_delete"),
        keenetic_system("keenetic_system"),
        keenetic_network("keenetic_network"),
        keenetic_statistic("keenetic_statistic"),
        /**
         * The integer argValue goes through the secondary constructor, so this constant stores
         * scale as the string "10".
         */
        keenetic_statistic_cpu_10("keenetic_statistic_cpu", "scale", 10),
        keenetic_statistic_cpu_60("keenetic_statistic_cpu", "scale", 60),
        keenetic_statistic_traffic_hour("keenetic_statistic_traffic", "scale", "hour"),
        keenetic_statistic_traffic_day("keenetic_statistic_traffic", "scale", "day"),
        keenetic_statistic_traffic_day30("keenetic_statistic_traffic", "scale", "day30"),
        keenetic_statistic_traffic_month("keenetic_statistic_traffic", "scale", "month"),
        keenetic_statistic_traffic_year("keenetic_statistic_traffic", "scale", "year"),

        keeneticLogs_clear("keeneticLogs_clear"),

        keeneticUsers_delete("keeneticUsers_delete"),

        keeneticEditUser_save("keeneticEditUser_save"),

        keeneticCreateUser_save("keeneticCreateUser_save"),

        keeneticFirmware_save("keeneticFirmware_save"),

        keeneticConnectionCreate_save("keeneticConnectionCreate_save"),

        keeneticConnectionEdit_save("keeneticConnectionEdit_save"),
        keeneticConnectionEdit_delete("keeneticConnectionEdit_delete"),

        keeneticSegmentCreate_save("keeneticSegmentCreate_save"),

        keeneticSegmentEdit_save("keeneticSegmentEdit_save"),

        keeneticSegmentEdit_delete("keeneticSegmentEdit_delete"),

        /**
         * These four constants share one id and send the chosen column in the "sort" parameter.
         */
        keeneticNat_sort_source("keeneticNat_sort", "sort", "source"),
        keeneticNat_sort_dest("keeneticNat_sort", "sort", "dest"),
        keeneticNat_sort_service("keeneticNat_sort", "sort", "service"),
        keeneticNat_sort_sended("keeneticNat_sort", "sort", "sended"),

        connectedDevicesList_sort_name("connectedDevicesList_sort", "sort", "name"),
        connectedDevicesList_sort_access("connectedDevicesList_sort", "sort", "access"),
        connectedDevicesList_sort_segment("connectedDevicesList_sort", "sort", "segment"),
        connectedDevicesList_sort_keenetic("connectedDevicesList_sort", "sort", "keenetic"),
        connectedDevicesList_sort_ip("connectedDevicesList_sort", "sort", "ip"),

        /**
         * 0 and 1 become the strings "0" and "1" through the Int constructor: blocked sends
         * limit=0 and unlimited sends limit=1.
         */
        connectedDevice_speedLimit_blocked("connectedDevice_speedLimit", "limit", 0),
        connectedDevice_speedLimit_unlimited("connectedDevice_speedLimit", "limit", 1),

        connectedDevice_register("connectedDevice_register"),

        connectedDevice_rename("connectedDevice_rename"),

        connectedDevice_statistic_traffic_hour("connectedDevice_statistic_traffic", "scale", "hour"),
        connectedDevice_statistic_traffic_day("connectedDevice_statistic_traffic", "scale", "day"),
        connectedDevice_statistic_traffic_day30("connectedDevice_statistic_traffic", "scale", "day30"),
        connectedDevice_statistic_traffic_month("connectedDevice_statistic_traffic", "scale", "month"),
        connectedDevice_statistic_traffic_year("connectedDevice_statistic_traffic", "scale", "year"),

        connectedDevice_delete("connectedDevice_delete"),

        connectedDeviceIcon_select("connectedDeviceIcon_select"),

        familyProfileList_add("familyProfileList_add"),

        familyProfileList_changeActivity("familyProfileList_changeActivity"),

        familyProfile_rename("familyProfile_rename"),

        familyProfile_editAvatar("familyProfile_editAvatar"),

        familyProfile_changeActivity("familyProfile_changeActivity"),
        familyProfile_delete("familyProfile_delete"),

        familyProfile_statistic_traffic_hour("familyProfile_statistic_traffic", "scale", "hour"),
        familyProfile_statistic_traffic_day("familyProfile_statistic_traffic", "scale", "day"),
        familyProfile_statistic_traffic_day30("familyProfile_statistic_traffic", "scale", "day30"),
        familyProfile_statistic_traffic_month("familyProfile_statistic_traffic", "scale", "month"),
        familyProfile_statistic_traffic_year("familyProfile_statistic_traffic", "scale", "year"),

        familyProfileDevices_delete("familyProfileDevices_delete"),

        familyProfileDevicesAdd_new("familyProfileDevicesAdd_new"),

        account_rename("account_rename"),
        /**
         * Every language constant has the same id; only the lang parameter value differs.
         */
        account_notificationLang_ru("account_notificationLang", "lang", "ru"),
        account_notificationLang_tr("account_notificationLang", "lang", "tr"),
        account_notificationLang_en("account_notificationLang", "lang", "en"),
        account_removeClient("account_removeClient"),
        account_quit("account_quit"),

        changePassword_save("changePassword_save"),


        /**
         * argValue is a format template, not a value. Log this constant through logEvent(event,
         * value) so that '%s' is replaced; for example, value 3 sends count="3". The
         * single-argument logEvent would send the literal "%s", because hasArguments is true for
         * this constant.
         */
        addKeentic_foundDevices("addKeentic_foundDevices", "count", "%s"),
        connectWifi_copyPassword("connectWifi_copyPassword"),
        addKeeneticCid_search("addKeeneticCid_search"),
        addKeeneticCid_error("addKeeneticCid_error"),

        network_delete("network_delete"),

        authLogin_restorePassword("authLogin_restorePassword"),


        screen_start("screen_start"),
        screen_signin("screen_signin"),
        screen_signup("screen_signup"),

        screen_netfriend_1("screen_netfriend_1"),


        button_start_enter("button_start_enter"),
        /**
         * Error constants carry a fixed readable message as the "error" parameter, and both
         * variants here share the id button_start_enter_error.
         */
        button_start_enter_error_invalid("button_start_enter_error", "error", "Invalid email"),
        button_start_enter_error_wrong_or_network_error("button_start_enter_error", "error", "Wrong email or network error"),

        button_signin("button_signin"),
        button_signup("button_signup"),

        button_signin_error_invalid_emal_or_password("button_signin_error", "error", "Invalid login or password"),
        button_signin_error_wrong_data_or_network_error("button_signin_error", "error", "Wrong auth data or network error"),

        button_signup_error_invalid_data("button_signup_error", "error", "Invalid user data"),
        button_signup_error_wrong_data_or_network_error("button_signup_error", "error", "Wrong auth data or network error"),

        screen_networks("screen_networks"),

        button_networks_adddevice("button_networks_adddevice"),

        button_dashboard_adddevice("button_dashboard_adddevice"),

        button_devices_adddevice("button_devices_adddevice"),

        screen_adddevice_local("screen_adddevice_local"),

        button_adddevice_wifi("button_adddevice_wifi"),
        button_adddevice_cid("button_adddevice_cid"),

        adddevice_error("adddevice_error"),
        adddevice_cid_error_notfound("adddevice_cid_error_notfound"),
        adddevice_error_wrongpass("adddevice_error_wrongpass"),

        screen_adddevice_login("screen_adddevice_login"),
        button_adddevice_login_add("button_adddevice_login_add"),

        screen_adddevice_name("screen_adddevice_name"),

        /**
         * Uppercase constants with lowercase ids: the id, not the constant name, is what gets
         * sent.
         */
        FIRMWARE_DOWNLOAD_STARTED("firmware_download_started"),
        FIRMWARE_DOWNLOAD_SUCCESS("firmware_download_success"),
        FIRMWARE_DOWNLOAD_ERROR("firmware_download_error"),


        SCREEN_ADDDEVICE_DONE("screen_adddevice_done");

        /**
         * Lets constants pass a number as argValue. It is stored via toString, so hasArguments and
         * formatting treat it like any other string.
         */
        constructor(id: String, argId: String, argValue: Int) : this(id, argId, argValue.toString())

        /**
         * Throws instead of returning the template unformatted when argValue has no '%'.
         * String.format uses the default locale; with "%s" and 42 the result is "42".
         */
        fun getFormattedArgValue(value: Int) =
                if (argValue.contains("%")) String.format(argValue, value)
                else throw RuntimeException("AppAnalytics::EVENT::getFormattedArgValue error, try to format:" + argValue)

        /**
         * Both parts must be non-empty. Constants built with only an id keep the empty defaults
         * and so report no parameter.
         */
        fun hasArguments() = argId.isNotEmpty() && argValue.isNotEmpty()
    }
}
