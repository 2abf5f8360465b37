/*
 * Base model for one internet connection profile: configured settings, live status fields and a
 * kind taken from InterfaceType. Profiles are ordered by display name (the description if it is
 * non-empty, otherwise the name) and then by type. equals reuses that ordering, so two profiles
 * with the same display name and type count as equal. getInterfaceStatus folds the active, link
 * and gateway flags into one status. A companion list shared by all profiles supports lookup by
 * name.
 */
package com.beldebex.knext.models.connectionsInterface.profiles

import com.beldebex.knext.models.deviceControl.oneInteraceParams.OneInterfaceStatus

import java.io.Serializable

abstract class InternetManagerProfile : Serializable, Comparable<InternetManagerProfile> {
    /**
     * Only PVC_INET, PVC_MISC, PVC_IPTV and PVC_VOIP carry a role; every other entry keeps the
     * empty default.
     */
    enum class InterfaceType(val role: String = "") {
        ETHERNET,
        PPPOE,
        PPTP,
        L2TP,
        L2TP_IPSEC,
        PVC_INET("inet"),
        PVC_MISC("misc"),
        PVC_IPTV("iptv"),
        PVC_VOIP("voip"),
        PVC_NO_ROLE,
        PVC_ADSL,
        VDSL,
        WISP,
        MODEM,
        OPEN_VPN,
        WIREGUARD,
        IKE,
        IKE2,
        SSTP,
        UNKNOWN,
        DSL,
        PROXY,
        OPENCONNECT,
        ACCESSPOINT,
        TUNNELSIXINFOUR;

        /**
         * PPPoE and the tunnel kinds listed give true; ETHERNET, the PVC and DSL kinds, WIREGUARD
         * and the rest give false.
         */
        fun isVpnLikeConnection() =
            when (this) {
                PPPOE,
                PPTP,
                L2TP,
                L2TP_IPSEC,
                OPEN_VPN,
                SSTP,
                IKE,
                IKE2,
                OPENCONNECT -> true

                else -> false
            }
    }

    lateinit var name: String
    var type: String? = null
    var ip: String? = null
    var priority: Int? = null
    /**
     * Each subclass supplies the effective priority; EthernetManagerProfile returns 700 when
     * priority is null.
     */
    abstract fun getPriority_2(): Int
    var id: String? = null
    var isDefaultGateway: Boolean? = null
    var isLinkUp: Boolean? = null
    /**
     * Volatile, so a write made on one thread is seen by reads on other threads.
     */
    @Volatile
    var isUsedForInternet = false
    var isGlobal: Boolean? = null

    var index: Int? = null
    var description: String? = null

    var isActive: Boolean? = null

    var currentIp: String? = null
    var currentMask: String? = null
    var currentMac: String? = null
    var interfaceType = InterfaceType.UNKNOWN
    var isOnline: Boolean? = null
    var dns1: String? = null
    var dns2: String? = null
    var dns3: String? = null
    var uptime: Long? = null
    var securityLevel: String? = null
    var role: String? = null
    var ipv6: String? = null
    /**
     * A null or empty description falls back to name, and reading name before it is set throws.
     */
    private val nameForShown: String?
        get() = if (description != null && description!!.isNotEmpty()) description else name

    fun getInterfaceStatus(): OneInterfaceStatus {
        // The checks run in order: inactive wins over link down, which wins over default gateway.
        // Each flag must be non-null when it is reached, or !! throws.
        return if (!isActive!!) {
            OneInterfaceStatus.DISABLED_INTERFACE
        } else if (!isLinkUp!!) {
            OneInterfaceStatus.LINK_DOWN_INTERFACE
        } else if (isDefaultGateway!!) {
            OneInterfaceStatus.MAIN_INTERFACE
        } else OneInterfaceStatus.RESERVE_INTERFACE
    }

    override operator fun compareTo(other: InternetManagerProfile): Int {
        // Null display names sort first. For example, with both names "eth", a null type against
        // type "x" gives -1.
        val thisName = this.nameForShown ?: return if (other.nameForShown != null) -1 else 0
        if (other.nameForShown == null) return 1
        val compare = thisName.compareTo(other.nameForShown!!)
        if (compare != 0) return compare
        return if (type == null) {
            if (other.type != null) -1 else 0
        } else {
            if (other.type == null) return 1
            type!!.compareTo(other.type!!)
        }
    }

    /**
     * True exactly when compareTo finds the same display name and type, whatever the other fields
     * hold.
     */
    override fun equals(other: Any?): Boolean {
        return other is InternetManagerProfile && 0 == other.compareTo(this)
    }

    override fun toString(): String {
        return "InternetManagerProfile{" +
                "name='" + name + '\''.toString() +
                ", type='" + type + '\''.toString() +
                ", ip='" + ip + '\''.toString() +
                ", priority=" + priority +
                ", id='" + id + '\''.toString() +
                ", isDefaultGateway=" + isDefaultGateway +
                ", isLinkUp=" + isLinkUp +
                ", isUsedForInternet=" + isUsedForInternet +
                ", isGlobal=" + isGlobal +
                ", index=" + index +
                ", description='" + description + '\''.toString() +
                ", isActive=" + isActive +
                ", currentIp='" + currentIp + '\''.toString() +
                ", currentMask='" + currentMask + '\''.toString() +
                ", currentMac='" + currentMac + '\''.toString() +
                ", interfaceType=" + interfaceType +
                ", isOnline=" + isOnline +
                ", dns1='" + dns1 + '\''.toString() +
                ", dns2='" + dns2 + '\''.toString() +
                ", dns3='" + dns3 + '\''.toString() +
                ", uptime=" + uptime +
                ", securityLevel='" + securityLevel + '\''.toString() +
                ", role='" + role + '\''.toString() +
                '}'.toString()
    }

    companion object {
        /**
         * One list is shared by every profile class and is read by getProfile.
         */
        var profiles: MutableList<InternetManagerProfile> = ArrayList()
        /**
         * Linear scan by name only. With duplicate names the earliest entry wins, and no match
         * returns null.
         */
        fun getProfile(name: String): InternetManagerProfile? {
            for (p in profiles) {
                if (p.name == name) return p
            }
            return null
        }
    }
}
