/*
 * Models a WISP connection profile on top of the inherited internet profile fields. It holds the
 * network's SSID, security and keys, radio and channel settings, addressing mode and ping-check
 * settings. Most fields start null, but security, channelWidth, the DHCP flags and isHideSsid
 * start with concrete defaults. getMasterName and getPriority_2 derive values from the inherited
 * name and priority. The inbound getter depends on airtimeFairness, so both must be set for
 * inbound to read as enabled.
 */
package com.beldebex.knext.models.connectionsInterface.profiles

import com.beldebex.knext.helpers.parsing.DeviceControlManagerParser
import com.beldebex.knext.models.connectionsInterface.WifiNetworkInfo
import com.beldebex.knext.models.connectionsInterface.encryption.Key
import com.beldebex.knext.models.connectionsInterface.pingCheck.PingCheck
import com.beldebex.knext.models.connectionsInterface.profiles.genericSettings.PingCheckSettings

class WispManagerProfile : InternetManagerProfile, PingCheckSettings {
    var mask: String? = null
    var gateway: String? = null
    var ssid: String? = null
    /**
     * Starts as OPEN, so a profile whose security is never assigned reports an open network.
     */
    var security: WifiNetworkInfo.WifiNetworkSecurity = WifiNetworkInfo.WifiNetworkSecurity.OPEN
    var password: String? = null
    var channel: Int? = null
    /**
     * Defaults to WIDTH_40_ABOVE rather than null, unlike channel and wifiChannel.
     */
    var channelWidth: WifiNetworkInfo.WifiNetworkChannelWidth? = WifiNetworkInfo.WifiNetworkChannelWidth.WIDTH_40_ABOVE
    var wifiChannel: WifiNetworkInfo.WifiChannel? = null
    var wifiType: WifiNetworkInfo.WifiType? = null
    var isAutoChannel = false
    /**
     * Starts empty and is never null. toString prints it through ArrayList's own toString inside
     * extra brackets.
     */
    var encryptionKeys = ArrayList<Key>()

    //DHCP
    var isAutoIp = true
    /**
     * Both DHCP flags default to true, meaning automatic address and automatic DNS until a caller
     * sets them false.
     */
    var isAutoDns = true

    var ap: String? = null
    var countryCode: String? = null
    var bw: String? = null
    var rate: String? = null
    var rssi: String? = null

    // Reported as enabled only when airtime fairness is known and inbound is set to true
    var inbound: Boolean? = null
        get() = airtimeFairness != null && field != null && field!!
    /**
     * Example for the inbound getter: with inbound true and this field null, inbound reads false.
     * If this field is true, or even false, inbound reads true, because the getter checks only
     * that this field is non-null.
     */
    var airtimeFairness: Boolean? = null

    var mode: String? = null

    var isHideSsid: Boolean = false

    //WIFI initial params
    var autoSelfPin: Boolean? = null
    var power: Int? = null
    var wpsEnabled: Boolean? = null
    var txBurst: Boolean? = null
    var rescan: DeviceControlManagerParser.WifiMasterInfo.AutoRescan? = null
    var targetWaketime: Boolean? = null
    var beamforming: Boolean? = null
    var dlMumimo: Boolean? = null
    var ulMumimo: Boolean? = null
    var dlOfdma: Boolean? = null
    var ulOfdma: Boolean? = null
    var qam256: Boolean? = null

    /**
     * Implements PingCheckSettings and stays null until a ping check is assigned.
     */
    override var pingCheck: PingCheck? = null


    @Suppress("unused")
    constructor() {
        interfaceType = InterfaceType.WISP
    }

    /**
     * Only the prefix is checked. A name starting with "WifiMaster0" gives WifiMaster0, and any
     * other name, including an empty one, gives WifiMaster1.
     */
    fun getMasterName(): String {
        return if (name.startsWith("WifiMaster0")) "WifiMaster0" else "WifiMaster1"
    }

    /**
     * A null priority yields 500 instead of throwing, so an unset WISP profile still returns a
     * fixed value.
     */
    override fun getPriority_2(): Int {
        return if (priority != null) priority!! else 500
    }

    override fun toString(): String {
        return "WispManagerProfile{" +
                "mask='" + mask + '\'' +
                ", gateway='" + gateway + '\'' +
                ", ssid='" + ssid + '\'' +
                ", name='" + name + '\'' +
                ", security=" + security +
                ", type='" + type + '\'' +
                ", ip='" + ip + '\'' +
                ", priority=" + priority +
                ", password='" + password + '\'' +
                ", id='" + id + '\'' +
                ", channel=" + channel +
                ", isDefaultGateway=" + isDefaultGateway +
                ", isLinkUp=" + isLinkUp +
                ", channelWidth=" + channelWidth +
                ", isUsedForInternet=" + isUsedForInternet +
                ", isGlobal=" + isGlobal +
                ", index=" + index +
                ", wifiChannel=" + wifiChannel +
                ", description='" + description + '\'' +
                ", isActive=" + isActive +
                ", wifiType=" + wifiType +
                ", currentIp='" + currentIp + '\'' +
                ", currentMask='" + currentMask + '\'' +
                ", currentMac='" + currentMac + '\'' +
                ", interfaceType=" + interfaceType +
                ", isOnline=" + isOnline +
                ", dns1='" + dns1 + '\'' +
                ", dns2='" + dns2 + '\'' +
                ", dns3='" + dns3 + '\'' +
                ", uptime=" + uptime +
                ", securityLevel='" + securityLevel + '\'' +
                ", role='" + role + '\'' +
                ", encryptionKeys=[" + encryptionKeys + "]" +
                ", pingCheck='" + pingCheck + '\'' +
                '}'
    }
}
