/*
 * Holds the settings of one VDSL internet connection. It has the same base class and ping-check,
 * IP and MTU/TTL interfaces as the ADSL profile, and its init block sets the interface type to
 * VDSL. It adds a DSL profile list, a PSD mask, a frequency type and the OneSegment entries listed
 * as using it. toString joins all of these into one line.
 */
package com.beldebex.knext.models.connectionsInterface.profiles.dsl.vdsl

import android.util.Pair

import com.beldebex.knext.models.connectionsInterface.ipSettings.IpSettingsType
import com.beldebex.knext.models.connectionsInterface.pingCheck.PingCheck
import com.beldebex.knext.models.connectionsInterface.profiles.EthernetBasedManagerProfile
import com.beldebex.knext.models.connectionsInterface.profiles.InternetManagerProfile
import com.beldebex.knext.models.connectionsInterface.profiles.genericSettings.IpSettings
import com.beldebex.knext.models.connectionsInterface.profiles.genericSettings.MtuTtlSettings
import com.beldebex.knext.models.connectionsInterface.profiles.genericSettings.PingCheckSettings
import com.beldebex.knext.models.deviceControl.OneSegment

import java.util.ArrayList
import java.util.LinkedList

class VdslManagerProfile : EthernetBasedManagerProfile(), PingCheckSettings, IpSettings, MtuTtlSettings {

    override var pingCheck: PingCheck? = null
    override var ipSettingsType = IpSettingsType.NO_IP
    override var isNoDecrementTtl = true

    // Falls back to 650 when no priority is set
    override fun getPriority_2(): Int = priority ?: 650

    init {
        // Runs after the superclass constructor, so it replaces any interface type set there with
        // VDSL.
        interfaceType = InternetManagerProfile.InterfaceType.VDSL
    }

    /**
     * Names MtuTtlSettings explicitly so that interface's implementation supplies the text form of
     * the MTU.
     */
    override val mtuString get() = super<MtuTtlSettings>.mtuString

    /**
     * New profiles default to INET until a caller sets another mode.
     */
    var operatingMode = OperatingMode.INET

    /**
     * Each entry pairs a String with a Boolean, in insertion order. Every instance starts with its
     * own empty list.
     */
    var profilesList = LinkedList<Pair<String, Boolean>>()


    /**
     * Empty text until a value is assigned.
     */
    var psdMask = ""
    var frequencyType = FrequencyType.AUTO

    /**
     * Starts as a fresh empty list for each instance. Callers fill it with the OneSegment objects
     * tied to this profile.
     */
    var usedBy = ArrayList<OneSegment>()

    override fun toString(): String {


        // Unlike the ADSL version, this text includes priority and role, and it quotes
        // frequencyType and usedBy as strings.
        return "VdslManagerProfile{" +
                "mask='" + mask + '\''.toString() +
                ", gateway='" + gateway + '\''.toString() +
                ", mtu=" + mtu +
                ", name='" + name + '\''.toString() +
                ", type='" + type + '\''.toString() +
                ", priority=" + priority +
                ", id='" + id + '\''.toString() +
                ", isDefaultGateway=" + isDefaultGateway +
                ", isLinkUp=" + isLinkUp +
                ", isUsedForInternet=" + isUsedForInternet +
                ", isGlobal=" + isGlobal +
                ", description='" + description + '\''.toString() +
                ", isActive=" + isActive +
                ", pingCheck=" + pingCheck +
                ", ipSettingsType=" + ipSettingsType +
                ", isOnline=" + isOnline +
                ", isNoDecrementTtl=" + isNoDecrementTtl +
                ", dns1='" + dns1 + '\''.toString() +
                ", dns2='" + dns2 + '\''.toString() +
                ", operatingMode=" + operatingMode +
                ", dns3='" + dns3 + '\''.toString() +
                ", profilesList=" + profilesList +
                ", role='" + role + '\''.toString() +
                ", psdMask='" + psdMask + '\''.toString() +
                ", frequencyType='" + frequencyType + '\''.toString() +
                ", usedBy='" + usedBy + '\''.toString() +
                '}'.toString()

    }
}
