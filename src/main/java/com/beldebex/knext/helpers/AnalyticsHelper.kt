/*
 * Sends screen views and named events to Firebase Analytics, writing each to the debug log first.
 * Callers mostly pass an EVENT constant, which carries an event name and at most one parameter key
 * and value. logEvent(EVENT) sends that value as written, while logEvent(EVENT, Int) first fills a
 * format placeholder in it. Every event path ends in logEvent(String, String?, String?), which
 * builds a Bundle holding item_id plus the optional parameter. SCREEN holds screen name strings,
 * while logScreen itself takes any plain string.
 */
package com.beldebex.knext.helpers

import android.app.Activity
import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics
import com.beldebex.coala.helpers.logging.LogHelper
import com.beldebex.knext.KNextApplication

import kotlin.jvm.JvmStatic

object AnalyticsHelper {

    @JvmStatic
    fun logScreen(activity: Activity, screenName: String) {
        LogHelper.d("AnalyticsHelper Screen:" + screenName)

        //FIREBASE ANALYTICS
        logScreenFA(activity, screenName)
    }

    //FIREBASE ANALYTICS

    private fun logScreenFA(activity: Activity, screenName: String?) {
        // The Firebase instance is looked up on each call from the application object, not the
        // activity; the null check skips sending when none comes back.
        val defaultTracker: FirebaseAnalytics? = FirebaseAnalytics.getInstance(KNextApplication.instance)
        if(defaultTracker != null) {
            // A null screen class override leaves Firebase to record the activity's own class name
            // beside screenName.
            defaultTracker.setCurrentScreen(activity, screenName, null)
        }
    }

    /**
     * Each constant's id is the string meant to be sent as a screen name. Most ids equal the
     * constant's name, but DEVICE_CARD and KEENETIC_OS map to screen_devicecard and
     * screen_keeneticos, so code must read id, not name.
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
        authLogin("authLogin");
    }

    /**
     * id is the Firebase event name, and argId and argValue form one optional parameter, with
     * empty strings meaning none. Several constants share an id and differ only in argValue, so
     * one event such as keenetic_statistic_traffic is reported with a scale parameter of hour,
     * day, day30, month or year.
     */
    enum class EVENT(
        val id:String,
        val argId:String = "",
        val argValue:String = "") {

        //<editor-fold desc="SIMPLE KEENETIC">
        keeneticList_delete("keeneticList_delete"),
        keenetic_reboot("keenetic_reboot"),
        keenetic_reset("keenetic_reset"),
        keenetic_delete("keenetic_delete"),
        keenetic_system("keenetic_system"),
        keenetic_network("keenetic_network"),
        keenetic_statistic("keenetic_statistic"),
        /**
         * Int values go through the secondary constructor and are stored as text, so 10 becomes
         * the string 10.
         */
        keenetic_statistic_cpu_10("keenetic_statistic_cpu", "scale",  10),
        keenetic_statistic_cpu_60("keenetic_statistic_cpu", "scale",  60),
        keenetic_statistic_traffic_hour ("keenetic_statistic_traffic", "scale", "hour"),
        keenetic_statistic_traffic_day  ("keenetic_statistic_traffic", "scale", "day"),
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
         * All four NAT sort constants send keeneticNat_sort; only the sort parameter value tells
         * them apart.
         */
        keeneticNat_sort_source("keeneticNat_sort", "sort","source"),
        keeneticNat_sort_dest("keeneticNat_sort", "sort","dest"),
        keeneticNat_sort_service("keeneticNat_sort", "sort","service"),
        keeneticNat_sort_sended("keeneticNat_sort", "sort","sended"),

        connectedDevicesList_sort_name("connectedDevicesList_sort", "sort","name"),
        connectedDevicesList_sort_access("connectedDevicesList_sort", "sort","access"),
        connectedDevicesList_sort_segment("connectedDevicesList_sort", "sort","segment"),
        connectedDevicesList_sort_keenetic("connectedDevicesList_sort", "sort","keenetic"),
        connectedDevicesList_sort_ip("connectedDevicesList_sort", "sort","ip"),

        /**
         * Speed limit choices are sent as the limit parameter, 0 for blocked and 1 for unlimited,
         * both stored as text.
         */
        connectedDevice_speedLimit_blocked("connectedDevice_speedLimit", "limit",  0),
        connectedDevice_speedLimit_unlimited("connectedDevice_speedLimit", "limit",  1),

        connectedDevice_register("connectedDevice_register"),
        connectedDevice_rename("connectedDevice_rename"),

        connectedDevice_statistic_traffic_hour ("connectedDevice_statistic_traffic", "scale", "hour"),
        connectedDevice_statistic_traffic_day  ("connectedDevice_statistic_traffic", "scale",  "day"),
        connectedDevice_statistic_traffic_day30("connectedDevice_statistic_traffic", "scale",  "day30"),
        connectedDevice_statistic_traffic_month("connectedDevice_statistic_traffic", "scale",  "month"),
        connectedDevice_statistic_traffic_year("connectedDevice_statistic_traffic", "scale",  "year"),

        connectedDevice_delete("connectedDevice_delete"),

        connectedDeviceIcon_select("connectedDeviceIcon_select"),

        familyProfileList_add("familyProfileList_add"),
        familyProfileList_changeActivity("familyProfileList_changeActivity"),

        familyProfile_rename("familyProfile_rename"),
        familyProfile_editAvatar("familyProfile_editAvatar"),
        familyProfile_changeActivity("familyProfile_changeActivity"),
        familyProfile_delete("familyProfile_delete"),

        familyProfile_statistic_traffic_hour ("familyProfile_statistic_traffic", "scale", "hour"),
        familyProfile_statistic_traffic_day  ("familyProfile_statistic_traffic", "scale",  "day"),
        familyProfile_statistic_traffic_day30("familyProfile_statistic_traffic", "scale",  "day30"),
        familyProfile_statistic_traffic_month("familyProfile_statistic_traffic", "scale",  "month"),
        familyProfile_statistic_traffic_year("familyProfile_statistic_traffic", "scale",  "year"),

        familyProfileDevices_delete("familyProfileDevices_delete"),

        familyProfileDevicesAdd_new("familyProfileDevicesAdd_new"),

        account_rename("account_rename"),
        /**
         * The notification language choice goes in the lang parameter as a two-letter code.
         */
        account_notificationLang_ru("account_notificationLang", "lang","ru"),
        account_notificationLang_tr("account_notificationLang", "lang","tr"),
        account_notificationLang_en("account_notificationLang", "lang","en"),
        account_removeClient("account_removeClient"),
        account_quit("account_quit"),

        changePassword_save("changePassword_save"),

        /**
         * This is the only constant whose value holds a placeholder, so log it with
         * logEvent(EVENT, Int): logEvent(addKeentic_foundDevices, 3) sends count=3, while the
         * single-argument overload would send the literal %s.
         */
        addKeentic_foundDevices("addKeentic_foundDevices", "count","%s"),

        connectWifi_copyPassword("connectWifi_copyPassword"),
        addKeeneticCid_search("addKeeneticCid_search"),
        addKeeneticCid_error("addKeeneticCid_error"),

        network_delete("network_delete"),

        /**
         * The constants below continue with leading commas; the error ones send a readable message
         * as the value of the error parameter.
         */
        authLogin_restorePassword("authLogin_restorePassword")


        //</editor-fold>

        //<editor-fold desc="NETFRIEND">
        ,screen_start("screen_start")
        ,screen_signin("screen_signin")
        ,screen_signup("screen_signup")
        ,screen_netfriend_1("screen_netfriend_1")

        ,button_start_enter("button_start_enter")
        ,button_start_enter_error_invalid("button_start_enter_error","error", "Invalid email")
        ,button_start_enter_error_wrong_or_network_error("button_start_enter_error","error", "Wrong email or network error")
        ,button_signin("button_signin")
        ,button_signup("button_signup")
        ,button_signin_error_invalid_emal_or_password("button_signin_error","error", "Invalid login or password")
        ,button_signin_error_wrong_data_or_network_error("button_signin_error","error", "Wrong auth data or network error")
        ,button_signup_error_invalid_data("button_signup_error","error", "Invalid user data")
        ,button_signup_error_wrong_data_or_network_error("button_signup_error","error", "Wrong auth data or network error")

        //networks
        ,screen_networks("screen_networks")
        ,button_networks_adddevice("button_networks_adddevice")

        //dashboard
        ,button_dashboard_adddevice("button_dashboard_adddevice")


        //devices
        ,button_devices_adddevice("button_devices_adddevice")

        ,screen_adddevice_local("screen_adddevice_local")
        ,button_adddevice_wifi("button_adddevice_wifi")
        ,button_adddevice_cid("button_adddevice_cid")
        ,adddevice_error("adddevice_error")
        ,adddevice_cid_error_notfound("adddevice_cid_error_notfound")
        ,adddevice_error_wrongpass("adddevice_error_wrongpass")

        ,screen_adddevice_login("screen_adddevice_login")
        ,button_adddevice_login_add("button_adddevice_login_add")


        ,screen_adddevice_name("screen_adddevice_name")

        //</editor-fold>

        ,FIRMWARE_DOWNLOAD_STARTED("firmware_download_started")
        ,FIRMWARE_DOWNLOAD_SUCCESS("firmware_download_success")
        ,FIRMWARE_DOWNLOAD_ERROR("firmware_download_error")
        ,SCREEN_ADDDEVICE_DONE("screen_adddevice_done")

        /**
         * Ends the constant list. The last four constants have upper-case names but lower-case ids
         * such as firmware_download_started, so the name is not what is sent.
         */
        ;

        constructor(id:String, argId:String, argValue:Int): this(id, argId, argValue.toString())

        /**
         * Fills argValue with value through String.format, so %s and 5 give 5. Any constant
         * without a percent sign, such as keenetic_reboot with its empty value, throws
         * RuntimeException instead.
         */
        fun getFormattedArgValue(value:Int):String {
            if (!argValue.contains("%"))
                throw RuntimeException("AnalyticsHelper::EVENT::getFormattedArgValue error, try to format:$argValue")
            return String.format(argValue, value)
        }
        /**
         * True only when both key and value are non-empty, for example false for keenetic_reboot
         * and true for keenetic_statistic_cpu_10; both sides are always evaluated because and does
         * not short-circuit.
         */
        fun hasArguments(): Boolean = argId.isNotEmpty() and argValue.isNotEmpty()
    }

    @JvmStatic
    fun logEvent(event:EVENT) {
        val eventId = event.id
        val argId = event.argId
        val argValue = event.argValue
        when {
            // Constants without a parameter go through with a null key and value, so the Bundle
            // holds only item_id; a constant with a parameter sends argValue unformatted.
            event.hasArguments() -> logEvent(eventId,argId,argValue)
            else -> logEvent(eventId)
        }
    }

    /**
     * Formats before logging, so a constant without a placeholder throws before anything is
     * written to the log or sent.
     */
    @JvmStatic
    fun logEvent(event:EVENT, value:Int) {
        val eventId = event.id
        val argId = event.argId
        val argValue = event.getFormattedArgValue(value)
        logEvent(eventId,argId,argValue)
    }

    fun logEvent(eventId: String, argId: String? = null, argValue: String? = null) {
        LogHelper.d("logEvent, eventId:$eventId, argId:$argId, argValue:$argValue")

        //FIREBASE ANALYTICS
        logEventFA(eventId, argId, argValue)
    }

    //FIREBASE ANALYTICS

    private fun logEventFA(eventId: String, argId: String?, argValue: String?) {
        val defaultTracker: FirebaseAnalytics? = FirebaseAnalytics.getInstance(KNextApplication.instance)
        val params = Bundle()
        // item_id repeats the event name inside the parameters, so every event carries it next to
        // the optional parameter.
        params.putString("item_id", eventId)
        // Both must be non-null. An empty string still counts, but logEvent(EVENT) never passes
        // one, since hasArguments routes such constants to the null defaults.
        if(argId != null && argValue != null)
            params.putString(argId, argValue)
        if(defaultTracker != null) {
            // Nothing is sent when getInstance gives back null; the debug log line has been
            // written already.
            defaultTracker.logEvent(eventId, params)
        }
    }
}
