/*
 * Holds the settings of one ADSL PVC internet connection. It builds on the Ethernet-based profile
 * and takes ping-check, IP and MTU/TTL settings through the three interfaces whose properties it
 * overrides. The init block fixes the interface type when the object is built. The ATM identifiers
 * vpi and vci start as null, and their string getters turn null into empty text. toString writes
 * inherited and own fields into one line.
 */
package com.beldebex.knext.models.connectionsInterface.profiles.dsl.adsl

import com.beldebex.knext.models.connectionsInterface.ipSettings.IpSettingsType
import com.beldebex.knext.models.connectionsInterface.pingCheck.PingCheck
import com.beldebex.knext.models.connectionsInterface.profiles.EthernetBasedManagerProfile
import com.beldebex.knext.models.connectionsInterface.profiles.InternetManagerProfile
import com.beldebex.knext.models.connectionsInterface.profiles.genericSettings.IpSettings
import com.beldebex.knext.models.connectionsInterface.profiles.genericSettings.MtuTtlSettings
import com.beldebex.knext.models.connectionsInterface.profiles.genericSettings.PingCheckSettings

class AdslManagerProfile : EthernetBasedManagerProfile(), PingCheckSettings, IpSettings, MtuTtlSettings {

    override var pingCheck: PingCheck? = null
    /**
     * A new profile starts with no IP configuration until a caller sets another IpSettingsType.
     */
    override var ipSettingsType = IpSettingsType.NO_IP
    /**
     * Defaults to true, so a new profile has TTL no-decrement switched on.
     */
    override var isNoDecrementTtl = true
    var encapsulationType = EncapsulationType.LLC
    /**
     * Null means not set; vpiString then gives "" rather than "null".
     */
    var vpi: Int? = null
    var vci: Int? = null


    // Falls back to 650 when no priority is set
    override fun getPriority_2(): Int = priority ?: 650


    init {
        // Runs after the superclass constructor, so it replaces any interface type set there with
        // PVC_ADSL.
        interfaceType = InternetManagerProfile.InterfaceType.PVC_ADSL
    }

    /**
     * Names MtuTtlSettings explicitly so that interface's implementation supplies the text form of
     * the MTU.
     */
    override val mtuString get() = super<MtuTtlSettings>.mtuString

    /**
     * For example, vpi 8 gives "8" and a null vpi gives "".
     */
    val vpiString get() = vpi?.toString() ?: ""

    val vciString get() = vci?.toString() ?: ""

    /**
     * New profiles default to ADSL2+ until a caller sets another mode.
     */
    var operatingMode = OperatingMode.ADSL2_PLUS

    var annexType = AnnexType.AUTO

    /**
     * Builds the text by plain concatenation, putting string-like fields in single quotes and
     * printing null fields as "null".
     */
    override fun toString(): String {
        return "AdslManagerProfile{" +
                "mask='" + mask + '\''.toString() +
                ", gateway='" + gateway + '\''.toString() +
                ", mac='" + mac + '\''.toString() +
                ", mtu=" + mtu +
                ", name='" + name + '\''.toString() +
                ", type='" + type + '\''.toString() +
                ", ip='" + ip + '\''.toString() +
                ", id='" + id + '\''.toString() +
                ", isDefaultGateway=" + isDefaultGateway +
                ", isLinkUp=" + isLinkUp +
                ", isUsedForInternet=" + isUsedForInternet +
                ", isGlobal=" + isGlobal +
                ", description='" + description + '\''.toString() +
                ", isActive=" + isActive +
                ", vpi=" + vpi +
                ", vci=" + vci +
                ", interfaceType=" + interfaceType +
                ", encapsulationType='" + encapsulationType + '\''.toString() +
                ", operatingMode=" + operatingMode +
                ", isOnline=" + isOnline +
                ", dns1='" + dns1 + '\''.toString() +
                ", pingCheck=" + pingCheck +
                ", dns2='" + dns2 + '\''.toString() +
                ", ipSettingsType=" + ipSettingsType +
                ", dns3='" + dns3 + '\''.toString() +
                ", isNoDecrementTtl=" + isNoDecrementTtl +
                ", encapsulationType=" + encapsulationType +
                ", annexType=" + annexType +
                '}'.toString()
    }
}
