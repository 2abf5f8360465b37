/*
 * Holds the settings and live status of a modem internet connection as one profile object:
 * identity and network fields, SIM state, signal readings and up to three extra info strings. It
 * extends the shared internet profile and marks itself as the modem interface type at
 * construction. It takes part in ping checking through the pingCheck property. Extra info lines
 * are appended with addAt, read back by position and reset with clearAtList. A refresh should
 * clear the list before adding again, or the old entries stay in front.
 */
package com.beldebex.knext.models.connectionsInterface.profiles

import com.beldebex.knext.helpers.UsbModemHelper
import com.beldebex.knext.models.connectionsInterface.pingCheck.PingCheck
import com.beldebex.knext.models.connectionsInterface.profiles.genericSettings.PingCheckSettings
import com.beldebex.knext.models.connectionsInterface.profiles.modem.BandLists
import com.beldebex.knext.models.connectionsInterface.profiles.modem.TtlModifyType
import com.beldebex.knext.models.schedule.Schedule
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.modem.model.ModemNetworkType
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.pppoe.model.AuthMethod

open class ModemManagerProfile : InternetManagerProfile(), PingCheckSettings {
    var mobile : String? = null
    var operator : String? = null
    var plmn : String? = null
    var product : String? = null
    var roaming : Boolean = false
    var connection_state : String? = null
    var isPlugged : Boolean = false
    var schedule : Schedule? = null
    var login : String? = null
    var password : String? = null
    var qmiSimCardState: UsbQmiSimCardState? = null
    var isIpv6Enabled: Boolean? = null
    var isIgnoreDns: Boolean? = null

    override var pingCheck : PingCheck? = null
    var modemType: UsbModemHelper.ModemType? = null
    var usbApn : String? = null
    var usbComment : String? = null
    var usbQmiNetworkType: ModemNetworkType? = null
    /**
     * Unlike usbQmiNetworkType, this never starts null and defaults to AUTO.
     */
    var cellularStandard: ModemNetworkType = ModemNetworkType.AUTO
    /**
     * Starts as an object with both values null rather than as null, so readers find an instance
     * until something assigns null.
     */
    var ttlModifyType: TtlModifyType? = TtlModifyType(null, null)
    var phone: String? = null
    var bandLists: BandLists? = null
    var wwanAddress: String? = null
    var authenticationType: AuthMethod = AuthMethod.NONE
    var fw: String? = null
    var imei: String? = null

    init {
        // Runs after the parent constructor, so it replaces whatever interface type the parent
        // set; a subclass init can still change it afterwards.
        interfaceType = InternetManagerProfile.InterfaceType.MODEM
    }

    // Default priority for modem connections when none is set
    override fun getPriority_2(): Int = priority ?: 300

    /**
     * Kept in insertion order, and only non-empty strings get in, so index 0 is the first accepted
     * value.
     */
    private val atList = mutableListOf<String>()
    fun haveExtraInfo(): Boolean {
        return atList.isNotEmpty()
    }

    /**
     * Null and empty input is dropped silently, but duplicates are kept; for example addAt("a"),
     * addAt(""), addAt("a") leaves two entries.
     */
    fun addAt(str: String?) {
        str?.let {
            if(it.isNotEmpty()) {
                atList.add(it)
            }
        }
    }

    fun clearAtList(){
        atList.clear()
    }


    /**
     * Position reads return "" instead of throwing when the list is shorter; with one entry,
     * getAt2 and getAt3 both give "".
     */
    fun getAt1():String{
        return if(atList.size > 0) atList[0] else ""
    }
    fun getAt2():String{
        return if(atList.size > 1) atList[1] else ""
    }
    fun getAt3():String{
        return if(atList.size > 2) atList[2] else ""
    }

    // Signal values fall back to a dash placeholder when missing or empty
    // Both null and "" count as missing and come back as "—". The getter therefore never
    // returns null or an empty string.
    var cinr: String? = null
        get() = field.takeIf { !it.isNullOrEmpty() } ?: "—"

    var ecio: String? = null
        get() = field.takeIf { !it.isNullOrEmpty() } ?: "—"

    var rssi: String? = null
        get() = field.takeIf { !it.isNullOrEmpty() } ?: "—"

    /**
     * Includes atList and many inherited fields in one line; cinr, ecio and rssi are not part of
     * it.
     */
    override fun toString(): String {
        return "ModemManagerProfile{" +
                "name='" + name + '\''.toString() +
                ", type='" + type + '\''.toString() +
                ", priority=" + priority +
                ", id='" + id + '\''.toString() +
                ", login='" + login + '\''.toString() +
                ", index=" + index +
                ", password='" + password + '\''.toString() +
                ", description='" + description + '\''.toString() +
                ", phone='" + phone + '\''.toString() +
                ", isActive=" + isActive +
                ", modemType=" + modemType +
                ", isPlugged=" + isPlugged +
                ", schedule=" + schedule +
                ", pingCheck=" + pingCheck +
                ", atList=" + atList +
                ", isOnline=" + isOnline +
                ", usbApn='" + usbApn + '\''.toString() +
                ", usbComment='" + usbComment + '\''.toString() +
                ", authenticationType=" + authenticationType +
                '}'.toString()
    }

    enum class UsbQmiSimCardState {
        READY, NOT_INSERTED, INVALID, PIN_CODE_CHECKING, PIN_CODE_REQUIRED, PIN_BLOCK, PIN_WRONG, UNKNOWN;

        companion object {
            fun getStateFromStringValue(stringValue : String?) : UsbQmiSimCardState {
                // Matching is exact and case-sensitive: null, "ready" or any unlisted text all map
                // to UNKNOWN.
                return when(stringValue) {
                    "READY" -> READY
                    "NOT_INSERTED" -> NOT_INSERTED
                    "INVALID" -> INVALID
                    "PIN_CODE_CHECKING" -> PIN_CODE_CHECKING
                    "PIN_CODE_REQUIRED" -> PIN_CODE_REQUIRED
                    "PIN_BLOCK" -> PIN_BLOCK
                    "PIN_WRONG" -> PIN_WRONG
                    else -> UNKNOWN
                }
            }
        }
    }
}
