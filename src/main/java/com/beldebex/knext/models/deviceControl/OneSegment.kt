/*
 * Holds the settings of one network segment: its naming, addressing, switch and VLAN ports,
 * per-band Wi-Fi interfaces and segment options. addInterfacesFromList fills the wifi2 and wifi5
 * lists by matching interfacesNames against an InterfacesList, so interfacesNames must be set
 * first. That call also keeps the list, which securityLevel then reads and writes through. The
 * first interface in each band list is treated as that band's main interface, and both getInclude
 * and isIdenticallyWifi compare those two entries.
 */
package com.beldebex.knext.models.deviceControl

import android.text.TextUtils
import com.beldebex.knext.R
import com.beldebex.knext.models.connectionsInterface.WifiNetworkInfo
import com.beldebex.knext.models.deviceControl.oneInteraceParams.Ip
import com.beldebex.knext.models.deviceControl.oneInteraceParams.Iseg
import com.beldebex.knext.models.deviceControl.segmentInfo.BandSteeringPreference
import com.beldebex.knext.models.deviceControl.segmentInfo.DhcpInfo
import com.beldebex.knext.models.deviceControl.segmentInfo.IgmpInfo
import com.beldebex.knext.models.deviceControl.segmentInfo.WpaEap
import com.beldebex.knext.models.deviceControl.segmentInfo.wacl.SegmentWirelessAccessControlData
import com.beldebex.knext.models.schedule.Schedule
import java.io.Serializable
import java.util.regex.Pattern

class OneSegment(val name: String) : Serializable {
    lateinit var interfaceName: String
    lateinit var description: String
    var iappKey: String? = null
    @Deprecated(level = DeprecationLevel.WARNING, message = "Migrate to OneSegment.ip")
    var gateway: String? = null
    @Deprecated(level = DeprecationLevel.WARNING, message = "Migrate to OneSegment.ip")
    var ipAddress: String? = null
    @Deprecated(level = DeprecationLevel.WARNING, message = "Migrate to OneSegment.ip")
    var mask: String? = null
    var rename: String? = null
    var schedule: String? = null
    var segmentTrafficShapeLimit: Int = 0
    var segmentTrafficUpstreamLimit: Int? = null
    var isHardwareDisabled: Boolean? = null
    var isMainSegment = false
        private set
    var ip: Ip? = null

    private var wifi2InterfaceSchedule: Schedule? = null
    private var wifi5InterfaceSchedule: Schedule? = null

    // Last character of the segment name
    val id: String
        get() = name.substring(name.length - 1)

    @JvmOverloads
    fun getInclude(excludeName: String = ""): String {
        val include2: String = (if (haveWifi2Interface()) {
            mainWifi2Interface?.let { it ->
                if (it.ssid == null) ""
                else if (it.interfaceName != excludeName) it.interfaceName else ""
            }
        } else "") ?: ""

        val include5: String = (if (haveWifi5Interface()) {
            mainWifi5Interface?.let { it ->
                if (it.ssid == null) ""
                else if (it.interfaceName != excludeName) it.interfaceName else ""
            }
        } else "") ?: ""

        return include2 + (if ((include2.isNotEmpty()) && (include5.isNotEmpty())) "," else "") + include5
    }

    fun haveWifi2Interface(): Boolean {
        return wifi2Interfaces.isNotEmpty()
    }

    fun haveWifi5Interface(): Boolean {
        return wifi5Interfaces.isNotEmpty()
    }

    var isIgmpEnabled = false
    var igmpInfo: IgmpInfo? = null
    var wacl: SegmentWirelessAccessControlData? = null
    var wpaEap: WpaEap? = null
    var iseg: Iseg? = null
    var vlan: String? = null

    /**
     * Nothing shown sets isMainSegment back to false, so the main flag cannot be cleared once set.
     */
    fun setMain() {
        this.isMainSegment = true
    }

    var interfacesNames: Array<String> = arrayOf()

    var portList: MutableList<String> = ArrayList()
        private set

    /**
     * An empty array, or one holding a single null or empty entry, gives an empty list. Otherwise
     * every entry is copied as-is, and the ports getter drops empty entries later.
     */
    fun setPorts(ports: Array<String>) {
        portList = if (ports.isEmpty() || ports.size == 1 && (ports[0] == null || ports[0]!!.isEmpty()))
            ArrayList()
        else ports.toMutableList()
    }

    /**
     * Skips empty entries and any port already present in the text built so far, then removes the
     * trailing comma; for example ["1","2","1",""] gives "1,2".
     */
    val ports: String get() {
        val ret = StringBuilder()
        for (s in portList) {
            if (s.isNotEmpty() && !ret.toString().split(",").contains(s)) ret.append(s).append(",")
        }
        if (ret.isNotEmpty()) ret.deleteCharAt(ret.length - 1)
        return ret.toString()
    }

    //vlan
    private var freePorts: List<String> = ArrayList()
    var vlanPortsList: MutableList<String> = ArrayList()
        private set
    var busyVlanPorts: List<String> = ArrayList()

    /**
     * Uses the same empty-input rule as setPorts.
     */
    fun setFreePorts(ports: Array<String>) {
        freePorts = if (ports.isEmpty() || ports.size == 1 && (ports[0] == null || ports[0]!!.isEmpty()))
            ArrayList()
        else ports.toList()
    }

    //common
    val innerName: String get() {
        // Uses rename only when it is non-null and non-empty; otherwise it falls back to name.
        return if (rename?.isNotEmpty() == true) rename!! else name
    }

    /**
     * This constructor is the only way to set isNewSegment, since its setter is private.
     */
    constructor(name: String, isNewSegment: Boolean, interfacesList: InterfacesList?) : this(name) {
        this.isNewSegment = isNewSegment
        this.interfacesList = interfacesList
    }

    //wifi
    val wifi2Interfaces = ArrayList<OneInterface>()
    val wifi5Interfaces = ArrayList<OneInterface>()

    fun addNewWifi2Interface(wifi2Interface: OneInterface) {
        // contains relies on OneInterface equality, so a duplicate is ignored and the first
        // interface added stays the main one.
        if (!wifi2Interfaces.contains(wifi2Interface)) wifi2Interfaces.add(wifi2Interface)
    }

    fun addNewWifi5Interface(wifi5Interface: OneInterface) {
        if (!wifi5Interfaces.contains(wifi5Interface)) wifi5Interfaces.add(wifi5Interface)
    }

    /**
     * Marks both bands as removed and clears a flag only when an interface for that band is found.
     * The existing band lists are kept, and new matches are appended to them.
     */
    fun addInterfacesFromList(interfacesList: InterfacesList) {
        this.interfacesList = interfacesList
        isWifi2Removed = true
        isWifi5Removed = true
        for (it in interfacesNames) {
            // Only names containing "AccessPoint" are considered Wi-Fi interfaces.
            if (!it.contains("AccessPoint")) continue

            val oneInterface = interfacesList.getInterfaceByName(it)
            // The wifi2 prefix is tested first, and a name that matches neither band prefix is
            // ignored.
            if (oneInterface.interfaceName.startsWith(
                    WifiNetworkInfo.getWifiNetwork(
                        WifiNetworkInfo.WifiType.Wifi2Network
                    ).interfaceName
                )
            ) {
                wifi2Interfaces.add(oneInterface)
                isWifi2Removed = false
            } else if (oneInterface.interfaceName.startsWith(
                    WifiNetworkInfo.getWifiNetwork(
                        WifiNetworkInfo.WifiType.Wifi5Network
                    ).interfaceName
                )
            ) {
                wifi5Interfaces.add(oneInterface)
                isWifi5Removed = false
            }
        }
    }

    /**
     * Returns true only when both bands have a main interface, the wifi2 SSID is non-empty, and
     * the SSID, password, security and schedule are all equal. Because the wifi2 SSID must be
     * non-empty, equality means the wifi5 SSID is non-empty too.
     */
    fun isIdenticallyWifi(): Boolean {
        if ((!haveWifi2Interface()) || (!haveWifi5Interface())) return false
        if (TextUtils.isEmpty(mainWifi2Interface!!.ssid)) return false
        if (mainWifi2Interface!!.ssid != mainWifi5Interface!!.ssid) return false
        if (!passwordsAreEquals(
                mainWifi2Interface!!.password,
                mainWifi5Interface!!.password
            )
        ) return false
        if (mainWifi2Interface!!.security != mainWifi5Interface!!.security) return false
        if (mainWifi2Interface!!.schedule != (mainWifi5Interface!!.schedule)) return false
        return true
    }

    private fun passwordsAreEquals(wifi2Password: String?, wifi5Password: String?): Boolean {
        return wifi2Password == wifi5Password
    }

    /**
     * Each flag stays true until addInterfacesFromList finds an interface for its band, and
     * clearWifi2 or clearWifi5 sets it back to true.
     */
    var isWifi2Removed = true
    var isWifi5Removed = true

    fun clearWifi2() {
        this.isWifi2Removed = true
        wifi2Interfaces.clear()
    }

    fun clearWifi5() {
        this.isWifi5Removed = true
        wifi5Interfaces.clear()
    }

    var wifiBandRestrictionsByMac = HashMap<String, Int>()
    var bandSteeringPreference: BandSteeringPreference = BandSteeringPreference.DISABLED

    var isNewSegment = false
        private set

    /**
     * Takes the first run of digits anywhere in name, otherwise the last character. For example,
     * "Seg12x" gives 12, while a name with no digits throws NumberFormatException in toInt.
     */
    val index: Int get() {
        val matcher = Pattern.compile("\\d+").matcher(name)
        return (if (matcher.find()) matcher.group(0) else name.substring(name.length - 1)).toInt()
    }

    var interfacesList: InterfacesList? = null
        private set

    @Deprecated(level = DeprecationLevel.WARNING, message = "Migrate to OneSegment.ip")
    var dnsServers: List<String> = ArrayList()

    /**
     * A null assignment is ignored, so once dhcpInfo is set it cannot be cleared back to null.
     */
    var dhcpInfo: DhcpInfo? = null
        set(value) {
            if (value != null)
                field = value
        }
    var peerIsolation = false

    var isNatEnabled: Boolean = true

    /**
     * Reads the value from the interface in interfacesList whose name equals this segment's name,
     * and returns null when no list is held.
     */
    var securityLevel: String?
    get() {
        if (interfacesList == null) return null

        return interfacesList!!.getInterfaceByName(name).securityLevel
    }
    set(securityLevel) {
        // Writing does nothing when there is no list or when the lookup finds no interface.
        if (interfacesList == null) return
        if (interfacesList!!.getInterfaceByName(name) == null) return
        interfacesList!!.getInterfaceByName(name).securityLevel = securityLevel
    }

    /**
     * The values are copied into a new mutable list, so later changes to the caller's list are not
     * seen here.
     */
    fun setVlanPorts(vlanPorts: List<String>) {
        this.vlanPortsList = vlanPorts.toMutableList()
    }

    /**
     * Uses the same de-duplication and trailing-comma removal as ports.
     */
    val vlanPorts: String get() {
        val ret = StringBuilder()
        for (s in vlanPortsList) {
            if (s.isNotEmpty() && !ret.toString().split(",").contains(s)) ret.append(s).append(",")
        }
        if (ret.isNotEmpty()) ret.deleteCharAt(ret.length - 1)
        return ret.toString()
    }

    /**
     * The main interface is the earliest one added to the band list.
     */
    val mainWifi2Interface: OneInterface? get() =
        if (wifi2Interfaces.isNotEmpty()) wifi2Interfaces[0] else null

    val mainWifi5Interface: OneInterface? get() =
        if (wifi5Interfaces.isNotEmpty()) wifi5Interfaces[0] else null

    override fun toString(): String {
        // An unset lateinit description prints as null instead of throwing
        // UninitializedPropertyAccessException.
        return "OneSegment{" +
                "name='" + name + '\''.toString() +
                ", description='" + (if (::description.isInitialized) description else null) + '\''.toString() +
                ", rename='" + rename + '\''.toString() +
                ", isMainSegment =" + isMainSegment +
                ", iseg =" + iseg +
                '}'.toString()
    }

    enum class FastTransitionMode {
        DISABLED,
        ENABLED_ON_WIFI2,
        ENABLED_ON_WIFI5,
        ENABLED_ON_BOTH,
        ENABLED_ON_BOTH_SEPARATELY
    }

    enum class DhcpStatus {
        Enabled,
        Disabled,
        Relay;

        /**
         * Maps each status to the string resource id shown for it in the segment editor.
         */
        val stringResource: Int
            get() = when (this) {
                Enabled -> R.string.activity_segments_editor_dhcp_enabled
                Disabled -> R.string.activity_segments_editor_dhcp_disabled
                Relay -> R.string.activity_segments_editor_dhcp_relay
            }
    }
}
