/*
 * Models one host record parsed by Gson from JSON, with mesh, Wi-Fi, DHCP and filtering details
 * that are mostly optional or defaulted. The Android Parcel round trip carries only hostname, mac,
 * ip and name. Every other property falls back to its constructor default, so a parcelled copy is
 * usually not equal to its source. Java serialization goes through Serializable instead, and the
 * three nested holder classes also implement it. equals and hashCode compare all 35 properties.
 */
package com.beldebex.knext.models.deviceControl

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.beldebex.knext.models.connectedDevice.TrafficShape
import java.io.Serializable

/**
 * Some JSON keys differ from the property names: "_11" becomes wifi11Protocols, "mac-access"
 * becomes wacl and "interface" becomes _interface. The mld list is read through
 * MloListDeserializer rather than Gson's default list handling. Not every parameter has a default,
 * so there is no no-arg constructor, and Gson creates instances without running this one; defaults
 * such as access = "" are then not applied to missing keys.
 */
data class KnownHostInfo(
    @SerializedName("hostname") val hostname: String,
    @SerializedName("mac") val mac: String,
    @SerializedName("ip") val ip: String?,
    @SerializedName("name") val name: String,
    @SerializedName("isContainsMws") val isContainsMws: Boolean? = null,
    @SerializedName("active") val active: Boolean = false,
    @SerializedName("access") val access: String = "",
    @SerializedName("schedule") val schedule: String? = null,
    @SerializedName("interface") val _interface: Interface? = null,
    @SerializedName("link") val link: String? = null,
    @SerializedName("mws") val mws: Mws? = null,
    @SerializedName("registered") val registered: Boolean = false,
    @SerializedName("mode") val mode: String? = null,
    @SerializedName("ap") val ap: String? = null,
    @SerializedName("rssi") val rssi: Int? = null,
    @SerializedName("txrate") val txrate: Int? = null,
    @SerializedName("speed") val speed: Int? = null,
    @SerializedName("uptime") val uptime: Int? = null,
    @SerializedName("ssid") val ssid: String? = null,
    @SerializedName("rxbytes") val rxbytes: String? = null,
    @SerializedName("txbytes") val txbytes: String? = null,
    @SerializedName("mcs") val mcs: Int? = null,
    @SerializedName("ht") val ht: Int? = null,
    @SerializedName("traffic-shape") val trafficShape: TrafficShape? = null,
    @SerializedName("firstSeen") val firstSeen: Int? = null,
    @SerializedName("lastSeen") val lastSeen: Int? = null,
    @SerializedName("dhcp") val dhcp: Dhcp? = null,
    @SerializedName("dns-filter") val dnsFilter: DnsFilter? = null,
    @SerializedName("_11") val wifi11Protocols: MutableList<String>? = null,
    @SerializedName("txss") val txss: Int? = null,
    @SerializedName("system-mode") val systemMode: String? = null,
    @SerializedName("priority") val priority: Int? = null,
    @SerializedName("mac-access") val wacl: HashMap<String, String>? = null,
    @SerializedName("via") val via: String? = null,
    @SerializedName("mld") @JsonAdapter(MloListDeserializer::class) val mld: MutableList<Mld> ? = null
) : Serializable, Parcelable {

    // Without an explicit flag, the presence of mesh info decides
    fun getIsContainsMws(): Boolean {
        // The explicit flag wins even against the data: isContainsMws = false with a non-null mws
        // returns false, while isContainsMws = null with a non-null mws returns true.
        return isContainsMws ?: (mws != null)
    }

    // Reads the four strings in exactly the order writeToParcel wrote them. The !! on hostname,
    // mac and name throws if a null was written there, while ip stays nullable. All other
    // properties take their defaults, for example active = false and mws = null.
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!) {
    }

    // Lists only hostname, name, dnsFilter and mws. dnsFilter prints through its own toString, so
    // the text shows its engine and profile.
    override fun toString(): String {
        return "KnownHostInfo(hostname='$hostname', name='$name', dnsFilter='$dnsFilter', mws='$mws')"
    }

    // Holds fields that Gson fills by reflection after calling the no-arg constructor; both stay
    // null when the JSON object omits them.
    class DnsFilter() : Serializable {
        var engine: String? = null
        var profile: String? = null

        override fun toString(): String {
            return "DnsFilter(engine=$engine, profile=$profile)"
        }
    }

    class Dhcp() : Serializable {
        var static: Boolean? = null
        var expires: Int? = null
    }

    class Interface() : Serializable {
        var id: String? = null
        var description: String? = null
        var name: String? = null
    }

    // The write order here must match the read order in the Parcel constructor, otherwise fields
    // are read into the wrong slots. Only these four values survive parcelling.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(hostname)
        parcel.writeString(mac)
        parcel.writeString(ip)
        parcel.writeString(name)
    }


    // Returns 0 because no file descriptors are written.
    override fun describeContents(): Int {
        return 0
    }

    // Fields are compared one by one with ==, so nulls match only nulls. DnsFilter, Dhcp and
    // Interface do not override equals and are compared by reference. Two records parsed
    // separately with identical dhcp objects are therefore unequal unless both dhcp values are
    // null.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is KnownHostInfo) return false

        if (hostname != other.hostname) return false
        if (mac != other.mac) return false
        if (ip != other.ip) return false
        if (name != other.name) return false
        if (isContainsMws != other.isContainsMws) return false
        if (active != other.active) return false
        if (access != other.access) return false
        if (schedule != other.schedule) return false
        if (_interface != other._interface) return false
        if (link != other.link) return false
        if (mws != other.mws) return false
        if (registered != other.registered) return false
        if (mode != other.mode) return false
        if (ap != other.ap) return false
        if (rssi != other.rssi) return false
        if (txrate != other.txrate) return false
        if (speed != other.speed) return false
        if (uptime != other.uptime) return false
        if (ssid != other.ssid) return false
        if (rxbytes != other.rxbytes) return false
        if (txbytes != other.txbytes) return false
        if (mcs != other.mcs) return false
        if (ht != other.ht) return false
        if (trafficShape != other.trafficShape) return false
        if (firstSeen != other.firstSeen) return false
        if (lastSeen != other.lastSeen) return false
        if (dhcp != other.dhcp) return false
        if (dnsFilter != other.dnsFilter) return false
        if (wifi11Protocols != other.wifi11Protocols) return false
        if (txss != other.txss) return false
        if (systemMode != other.systemMode) return false
        if (priority != other.priority) return false
        if (wacl != other.wacl) return false
        if (via != other.via) return false
        if (mld != other.mld) return false

        return true
    }

    // Follows the 31-multiplier scheme over the same properties that equals checks, so equal
    // records hash alike. Nullable Ints add their raw value and null adds 0; for example, rssi =
    // -60 contributes -60. Booleans contribute 1231 for true and 1237 for false.
    override fun hashCode(): Int {
        var result = hostname.hashCode()
        result = 31 * result + mac.hashCode()
        result = 31 * result + (ip?.hashCode() ?: 0)
        result = 31 * result + name.hashCode()
        result = 31 * result + (isContainsMws?.hashCode() ?: 0)
        result = 31 * result + active.hashCode()
        result = 31 * result + access.hashCode()
        result = 31 * result + (schedule?.hashCode() ?: 0)
        result = 31 * result + (_interface?.hashCode() ?: 0)
        result = 31 * result + (link?.hashCode() ?: 0)
        result = 31 * result + (mws?.hashCode() ?: 0)
        result = 31 * result + registered.hashCode()
        result = 31 * result + (mode?.hashCode() ?: 0)
        result = 31 * result + (ap?.hashCode() ?: 0)
        result = 31 * result + (rssi ?: 0)
        result = 31 * result + (txrate ?: 0)
        result = 31 * result + (speed ?: 0)
        result = 31 * result + (uptime ?: 0)
        result = 31 * result + (ssid?.hashCode() ?: 0)
        result = 31 * result + (rxbytes?.hashCode() ?: 0)
        result = 31 * result + (txbytes?.hashCode() ?: 0)
        result = 31 * result + (mcs ?: 0)
        result = 31 * result + (ht ?: 0)
        result = 31 * result + (trafficShape?.hashCode() ?: 0)
        result = 31 * result + (firstSeen ?: 0)
        result = 31 * result + (lastSeen ?: 0)
        result = 31 * result + (dhcp?.hashCode() ?: 0)
        result = 31 * result + (dnsFilter?.hashCode() ?: 0)
        result = 31 * result + (wifi11Protocols?.hashCode() ?: 0)
        result = 31 * result + (txss ?: 0)
        result = 31 * result + (systemMode?.hashCode() ?: 0)
        result = 31 * result + (priority ?: 0)
        result = 31 * result + (wacl?.hashCode() ?: 0)
        result = 31 * result + (via?.hashCode() ?: 0)
        result = 31 * result + (mld?.hashCode() ?: 0)
        return result
    }

    // Naming the companion CREATOR exposes it as the static CREATOR field on the class, which is
    // where Android's Parcel looks for it. newArray returns an array of nulls for the caller to
    // fill.
    companion object CREATOR : Parcelable.Creator<KnownHostInfo> {
        override fun createFromParcel(parcel: Parcel): KnownHostInfo {
            return KnownHostInfo(parcel)
        }

        override fun newArray(size: Int): Array<KnownHostInfo?> {
            return arrayOfNulls(size)
        }
    }
}
