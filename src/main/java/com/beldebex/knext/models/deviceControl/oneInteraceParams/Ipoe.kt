/*
 * Models IPoE port and VLAN assignments, where each field is a comma-separated string taken from
 * JSON. Helper methods split these strings into lists: port getters parse each token to Int and
 * drop any that fail, while VLAN getters keep the raw string tokens.
 */
package com.beldebex.knext.models.deviceControl.oneInteraceParams

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Ipoe : Serializable {
        @Expose
        @SerializedName("inet-port")
        var inetPort: String? = null
        @Expose
        @SerializedName("inet-vlan")
        var inetVlan: String? = null
        @Expose
        @SerializedName("iptv-port")
        var iptvPort: String? = null
        @Expose
        @SerializedName("iptv-vlan")
        var iptvVlan: String? = null
        @Expose
        @SerializedName("voip-port")
        var voipPort: String? = null
        @Expose
        @SerializedName("voip-vlan")
        var voipVlan: String? = null

        @Expose
        @SerializedName("free-port")
        var freePort: String? = null

        @Expose
        @SerializedName("busy-vlan")
        var busyVlan: String? = null

    /**
     * This is a plain class rather than a data class, so equals and hashCode stay identity-based;
     * only toString is overridden.
     */
    override fun toString(): String {
        return "Ipoe(inetPort=$inetPort, inetVlan=$inetVlan, iptvPort=$iptvPort, iptvVlan=$iptvVlan, voipPort=$voipPort, voipVlan=$voipVlan, freePort=$freePort, busyVlan=$busyVlan)"
    }
    /**
     * Tokens are not trimmed, so "1, 2,x" yields [1], because " 2" and "x" both fail toIntOrNull;
     * a null field gives an empty list.
     */
    fun getInetPortList() = inetPort?.split(",")?.mapNotNull { it.toIntOrNull() } ?: emptyList()
    fun getVoipPortList() = voipPort?.split(",")?.mapNotNull { it.toIntOrNull() } ?: emptyList()
    fun getIptvPortList() = iptvPort?.split(",")?.mapNotNull { it.toIntOrNull() } ?: emptyList()

    /**
     * VLAN tokens stay untrimmed strings, so "10,20" gives ["10","20"].
     */
    private fun getInetVlanList() = inetVlan?.split(",") ?: emptyList()
    private fun getVoipVlanList() = voipVlan?.split(",") ?: emptyList()

    fun getIptvVlanList() = iptvVlan?.split(",") ?: emptyList()

    fun getBusyVlanList() = busyVlan?.split(",") ?: emptyList()

    /**
     * Concatenates inet, VoIP and IPTV VLANs in that order without removing duplicates; busy VLANs
     * are not included.
     */
    fun getAllVlanList() = getInetVlanList() + getVoipVlanList() + getIptvVlanList()
}
