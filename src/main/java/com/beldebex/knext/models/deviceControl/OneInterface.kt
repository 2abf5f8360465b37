/*
 * Holds the state of one network interface as a mutable set of nullable fields, keyed by the
 * immutable interfaceName given at construction. Partial snapshots of the same interface are
 * combined through updateFrom, which copies only non-null values from another instance, so a later
 * partial result fills gaps without erasing what an earlier one set. Derived properties such as
 * roles, interfaceType, wifiType, isOnline and displayedName are recomputed from the raw string
 * fields on every read, and nothing is cached. Identity rests on interfaceName alone, so instances
 * stay equal and hash alike across merges whatever their other fields hold.
 */
package com.beldebex.knext.models.deviceControl

import com.beldebex.knext.helpers.parsing.DeviceControlManagerParser
import com.beldebex.knext.helpers.parsing.InternetManagerProfileParser
import com.beldebex.knext.models.connectionsInterface.WifiNetworkInfo
import com.beldebex.knext.models.connectionsInterface.profiles.InternetManagerProfile
import com.beldebex.knext.models.deviceControl.oneInteraceParams.Adsl
import com.beldebex.knext.models.deviceControl.oneInteraceParams.Authentication
import com.beldebex.knext.models.deviceControl.oneInteraceParams.Carrier
import com.beldebex.knext.models.deviceControl.oneInteraceParams.Conflict
import com.beldebex.knext.models.deviceControl.oneInteraceParams.Connect
import com.beldebex.knext.models.deviceControl.oneInteraceParams.Details
import com.beldebex.knext.models.deviceControl.oneInteraceParams.Dsl
import com.beldebex.knext.models.deviceControl.oneInteraceParams.Global
import com.beldebex.knext.models.deviceControl.oneInteraceParams.Ike
import com.beldebex.knext.models.deviceControl.oneInteraceParams.Include
import com.beldebex.knext.models.deviceControl.oneInteraceParams.Inherit
import com.beldebex.knext.models.deviceControl.oneInteraceParams.InterfaceAirtimeFairness
import com.beldebex.knext.models.deviceControl.oneInteraceParams.InterfaceBeamforming
import com.beldebex.knext.models.deviceControl.oneInteraceParams.InterfaceChannel
import com.beldebex.knext.models.deviceControl.oneInteraceParams.InterfaceFastTransition
import com.beldebex.knext.models.deviceControl.oneInteraceParams.Ip
import com.beldebex.knext.models.deviceControl.oneInteraceParams.Ipoe
import com.beldebex.knext.models.deviceControl.oneInteraceParams.Ipsec
import com.beldebex.knext.models.deviceControl.oneInteraceParams.Ipv6
import com.beldebex.knext.models.deviceControl.oneInteraceParams.Ipv6Show
import com.beldebex.knext.models.deviceControl.oneInteraceParams.Iseg
import com.beldebex.knext.models.deviceControl.oneInteraceParams.LinkAggregation
import com.beldebex.knext.models.deviceControl.oneInteraceParams.Mac
import com.beldebex.knext.models.deviceControl.oneInteraceParams.Mobile
import com.beldebex.knext.models.deviceControl.oneInteraceParams.OpenConnect
import com.beldebex.knext.models.deviceControl.oneInteraceParams.OpenVpn
import com.beldebex.knext.models.deviceControl.oneInteraceParams.OperatingMode
import com.beldebex.knext.models.deviceControl.oneInteraceParams.PingCheck
import com.beldebex.knext.models.deviceControl.oneInteraceParams.Proxy
import com.beldebex.knext.models.deviceControl.oneInteraceParams.RoleShow
import com.beldebex.knext.models.deviceControl.oneInteraceParams.SecurityLevel
import com.beldebex.knext.models.deviceControl.oneInteraceParams.Standby
import com.beldebex.knext.models.deviceControl.oneInteraceParams.Summary
import com.beldebex.knext.models.deviceControl.oneInteraceParams.Tunnel
import com.beldebex.knext.models.deviceControl.oneInteraceParams.Vdsl
import com.beldebex.knext.models.deviceControl.oneInteraceParams.Wireguard
import com.beldebex.knext.models.deviceControl.oneInteraceParams.WireguardRc
import com.beldebex.knext.models.deviceControl.segmentInfo.BandSteeringPreference
import com.beldebex.knext.models.interfaceRes.InterfaceIpvcModel
import com.beldebex.knext.models.router.ip.InterfaceIpAccessGroup

import java.io.Serializable
import java.util.LinkedList

/**
 * Only interfaceName is a constructor parameter, so the generated copy() and component1() carry
 * just the name, and every field declared in the body of a copy starts at its initializer. equals,
 * hashCode and toString are written out by hand below and replace the generated versions.
 */
data class OneInterface(val interfaceName: String) : Serializable {

    /**
     * Kept apart from the constructor's interfaceName: nothing here links the two, toString prints
     * this one, and updateFrom copies it only when the source's value is non-null.
     */
    var interfaceNameVal: String? = null
    /**
     * An empty string stands for "not set": updateFrom overwrites it only with a non-empty id.
     * isWifiStationInterface and isCaptivePortalInterface compare it exactly and case-sensitively.
     */
    var id: String = ""

    /**
     * Read by isActive, ignoring case, where null counts as inactive. setActive writes only the
     * lowercase values "up" and "down".
     */
    var state: String? = null
    /**
     * isLinkUp compares this with "up" ignoring case, and null counts as down.
     */
    var link: String? = null
    var connected: String? = null
    var description: String? = null
    /**
     * A null value is read as false by isDefaultGateway and therefore by isOnline.
     */
    var defaultgw: Boolean? = null
    var index: Int? = null
    var address: String? = null
    var mask: String? = null
    var uptime: Long? = null
    var label: String? = null
    var hwstate: String? = null
    /**
     * interfaceType passes this string, together with the parsed roles, to
     * InternetManagerProfileParser.getTypeFromString.
     */
    var type: String? = null
    var securityLevel: String? = null
    var ap: String? = null
    var priority: Int? = null
    var mac: String? = null
    var via: String? = null
    /**
     * Raw string that the roles property splits into a list. It may arrive with brackets and
     * quotes, and roles strips these on every read.
     */
    var role: String? = null
    var isGlobal: Boolean? = null
    var group: String? = null
    var bridgeList: ArrayList<String>? = null

    // Wifi station
    var ssid: String? = null
    /**
     * The default is non-null, so updateFrom copies this value from any source that has not
     * explicitly set it to null. Merging a freshly built instance that never touched security
     * therefore resets the target to OPEN.
     */
    var security: WifiNetworkInfo.WifiNetworkSecurity? = WifiNetworkInfo.WifiNetworkSecurity.OPEN
    var rssi: String? = null
    var bssid: String? = null
    var channel: Int? = null
    var mode: String? = null
    var wpsEnabled: Boolean? = null
    /**
     * Defaults to an empty string rather than null, so updateFrom copies it from every source that
     * leaves it untouched. A target's password is replaced by "" in that case.
     */
    var password: String? = ""
    var bw: String? = null
    var countryCode: String? = null
    var rate: String? = null
    var txBurst: Boolean? = null
    var power: Int? = null

    // Wifi master
    var schedule: String? = null
    var autoSelfPin: Boolean? = null
    var mlo: Boolean? = null
    var rescan: DeviceControlManagerParser.WifiMasterInfo.AutoRescan? = null

    // Mobile
    var operator: String? = null
    var plmn: String? = null
    var product: String? = null
    var plugged: String? = null
    var imei: String? = null
    var imsi: String? = null
    var temperature: Double? = null
    var transceiver: String? = null

    // profiles
    var profile: String? = null

    // security-level
    var globalObj: Global? = null
    var public: Boolean? = null
    var securityLevelObj: SecurityLevel? = null


    // rc interface
    var embedded: Boolean? = null
    var openVpn: OpenVpn? = null
    var openConnect: OpenConnect? = null
    var ipvc: InterfaceIpvcModel? = null
    var rcMac: Mac? = null
    var wireguardRc: WireguardRc? = null


    var details: Details? = null
    var summary: Summary? = null
    var standby: Standby? = null
    var bandSteeringPreference: BandSteeringPreference? = null
    var ipv6Show: Ipv6Show? = null
    var carrier: Map<String, Carrier>? = null
    var iseg: Iseg? = null

    var dlMumimo: Boolean? = null
    var ulMumimo: Boolean? = null
    var dlOfdma: Boolean? = null
    var ulOfdma: Boolean? = null

    // dsl
    var dsl: Dsl? = null
    var adsl: Adsl? = null
    var vci: Int? = null
    var vpi: Int? = null
    var ds_intd_rate: Long? = null
    var ds_fast_rate: Long? = null
    var us_intd_rate: Long? = null
    var us_fast_rate: Long? = null
    var ds_attain: Long? = null
    var us_attain: Long? = null
    var ds_noise: Double? = null
    var us_noise: Double? = null
    var ds_power: Double? = null
    var us_power: Double? = null
    var ds_atten: Double? = null
    var us_atten: Double? = null
    var vdsl: Vdsl? = null

    var mtu: Int? = null
    var tx_queue_length: Int? = null
    var standard: String? = null
    var line: String? = null
    var no_carrier: Int? = null
    var hw: String? = null
    var driver: String? = null
    var bandwidth: String? = null
    var apn: String? = null
    var tac: String? = null
    var phyCellId: String? = null
    var sectorId: String? = null
    var earfcn: String? = null
    var band: String? = null
    var fail: String? = null
    var fw: String? = null
    var connection_state: String? = null
    var operatingMode: OperatingMode? = null
    var mobileFromInterface: Mobile? = null


    var enbId: String? = null
    var sim: String? = null
    var sfpCombo: Boolean? = null

    var maxDlThroughput: Long? = null
    var maxUlThroughput: Long? = null
    var ulFreq: Long? = null
    var dlFreq: Long? = null
    var distance: Long? = null


    var rsrp: String? = null
    var rsrq: String? = null
    var cinr: String? = null
    var ecio: String? = null

    var roleListFromShow: List<RoleShow>? = null
    var rename: String? = null
    var conflict: Conflict? = null

    var up: Boolean? = null

    var peer: String? = null
    var connect: Connect? = null
    var authType: String? = null
    var ike: Ike? = null
    var ipsec: Ipsec? = null
    var tunnel: Tunnel? = null
    var mobile: String? = null
    var opmode: String? = null
    var ipoe: Ipoe? = null
    var rrm: Boolean? = null
    var interfaceFastTransition: InterfaceFastTransition? = null
    var backhaul: Boolean? = null
    var interfaceAirtimeFairness: InterfaceAirtimeFairness? = null
    var targetWaketime: Boolean? = null
    var vht: Boolean? = null
    var interfaceBeamforming: InterfaceBeamforming? = null

    var ipAccessGroupList: ArrayList<InterfaceIpAccessGroup>? = null

    /**
     * The setter never stores the caller's object. It builds a new InterfaceChannel from width,
     * channel and isAutoChannel, so later changes to the passed object do not leak in. Assigning
     * null still stores an InterfaceChannel whose three values are all null, so the field is
     * non-null after any assignment.
     */
    var interfaceChannel: InterfaceChannel? = null
        set(value) {
            field = InterfaceChannel(value?.width, value?.channel, value?.isAutoChannel)
        }

    /**
     * The getter falls back to interfaceName when the stored value is null or empty, so reads
     * never return null. For example, with interfaceName "Bridge0" and nothing stored, it returns
     * "Bridge0".
     */
    var innerInterfaceName: String? = null
        get() = if (field.isNullOrEmpty()) interfaceName else field


    var ip: Ip? = null
    var wireguard: Wireguard? = null
    var authentication: Authentication? = null
    var wwanAddress: String? = null
    var sinr: String? = null
    var ipv6: Ipv6? = null
    var pingCheck: PingCheck? = null

    var linkAggregation: LinkAggregation? = null

    var include: List<Include>? = null
    var inherit: Inherit? = null

    var proxy: Proxy? = null

    /**
     * Kept private behind getUsedby and setUsedBy. getUsedby returns a new empty list when this is
     * null without storing it, so items added to that returned list are lost.
     */
    private var usedby: ArrayList<String>? = null

    var ipvcObject: InterfaceIpvcModel? = null
    var ipvcRoleMap: Map<String, String>? = null

    var hideSsid: Boolean? = null

    // utils
    fun getUsedby(): ArrayList<String> = usedby ?: ArrayList()

    /**
     * Stores the caller's list itself and not a copy, so later changes the caller makes to it show
     * through getUsedby. Passing null makes getUsedby return fresh empty lists again.
     */
    fun setUsedBy(usedBy: ArrayList<String>?) {
        usedby = usedBy
    }

    /**
     * Built anew on each read, so changes to the returned list never reach role. A null or empty
     * role gives an empty list; any other value is cleaned and split on commas.
     */
    val roles: LinkedList<String>
        get() = if (role == null || role!!.length == 0) LinkedList()
        else {
            val r = LinkedList<String>()
            // The regex removes every ']', '[' and '"' character wherever it appears. For example,
            // ["inet","misc"] becomes inet,misc.
            val roleWithOutBrackets = role!!.replace("(]|\\[|\")".toRegex(), "")
            // Parts are not trimmed, so "[\"a\", \"b\"]" gives "a" and " b". "[]" cleans to an
            // empty string and yields a list holding one empty string.
            r.addAll(roleWithOutBrackets.split(",".toRegex()))
            r
        }

    /**
     * Recomputed on every read from type and the parsed roles, so both updates to type and updates
     * to role change the result.
     */
    val interfaceType: InternetManagerProfile.InterfaceType
        get() = InternetManagerProfileParser.getTypeFromString(type, roles)

    val isActive: Boolean
        get() = state?.equals("up", true) ?: false

    /**
     * The lambda is invoked at once with (). Only WISP interfaces get a type: a name starting with
     * "WifiMaster0" maps to Wifi2Network, and any other name, such as "WifiMaster1/WifiStation0",
     * maps to Wifi5Network. Every other interface type gives null.
     */
    val wifiType: WifiNetworkInfo.WifiType?
        get() = {
            if (interfaceType == InternetManagerProfile.InterfaceType.WISP)
                if (interfaceName.startsWith("WifiMaster0"))
                    WifiNetworkInfo.WifiType.Wifi2Network
                else WifiNetworkInfo.WifiType.Wifi5Network
            else null
        }()

    /**
     * A non-empty description wins. Otherwise innerInterfaceName is used, and because that getter
     * already falls back to interfaceName, the trailing elvis is never reached.
     */
    val displayedName: String
        get() = if (!description.isNullOrEmpty()) description!! else innerInterfaceName ?: interfaceName

    /**
     * True when either source says public: the string securityLevel equals "public" ignoring case,
     * or securityLevelObj has its public flag set to true. Nulls on both sides give false.
     */
    val isSecurityLevelPublic: Boolean
        get() = securityLevel?.equals("public", true) == true || securityLevelObj?.public == true

    /**
     * Only changes the local state field, which isActive reads back. Sending the change anywhere
     * is left to the caller.
     */
    fun setActive(checked: Boolean) {
        state = if (checked) "up" else "down"
    }

    fun isDefaultGateway(): Boolean = defaultgw ?: false

    fun isLinkUp(): Boolean = (link?.equals("up", true)
            ?: false)

    /**
     * Both conditions are needed: link must be "up" in any case and defaultgw must be true. For
     * example, link "UP" with defaultgw null gives false.
     */
    val isOnline: Boolean get() = isLinkUp() && isDefaultGateway()

    /**
     * Maps a null priority to 0, so callers can compare or sort without null checks.
     */
    val nonnullPriority: Int
        get() = if (priority == null) 0 else priority!!

    /**
     * Kotlin's nullable String.equals with ignoreCase returns false for a null plugged, so only a
     * "yes" in any case gives true.
     */
    fun isPlugged(): Boolean = plugged.equals("yes", true)

    /**
     * Matches exactly the two ids shown, case-sensitively. An empty or unset id never matches.
     */
    val isWifiStationInterface: Boolean get() =
        id == "WifiMaster0/WifiStation0" || id == "WifiMaster1/WifiStation0"

    /**
     * Exact, case-sensitive comparison of id with "Chilli0".
     */
    val isCaptivePortalInterface: Boolean get() = id == "Chilli0"

    /**
     * The text labels interfaceNameVal as interfaceName and label as inherit, so it does not show
     * the constructor's interfaceName.
     */
    override fun toString(): String {
        return "OneInterface{" +
                "id='" + id + '\''.toString() +
                ", interfaceName='" + interfaceNameVal + ", " +
                "index='" + index +
                ", inherit='" + label + "}"
    }

    /**
     * Two instances are equal when their interfaceName values match, whatever their other fields
     * hold, so an instance built from a partial parse finds its fuller counterpart in sets and
     * maps.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OneInterface) return false

        if (interfaceName != other.interfaceName) return false

        return true
    }

    /**
     * Uses the same single field as equals, which keeps the two consistent for hash-based
     * collections.
     */
    override fun hashCode(): Int {
        return interfaceName.hashCode()
    }

    /**
     * Merges another snapshot into this one field by field. A non-null source value replaces the
     * current one, and a null source value leaves the current one untouched, so a merge can never
     * clear a field. interfaceName is a val and is never changed. Lists, maps and nested objects
     * are assigned by reference and end up shared between the two instances; interfaceChannel is
     * the exception, since it is rebuilt.
     */
    fun updateFrom(oneInterface: OneInterface) {
        oneInterface.embedded?.let { embedded = it }
        oneInterface.openVpn?.let { openVpn = it }
        oneInterface.openConnect?.let { openConnect = it }
        oneInterface.ipvc?.let { ipvc = it }
        oneInterface.rcMac?.let { rcMac = it }
        oneInterface.wireguardRc?.let { wireguardRc = it }
        oneInterface.details?.let { details = it }
        oneInterface.summary?.let { summary = it }
        oneInterface.standby?.let { standby = it }
        oneInterface.bandSteeringPreference?.let { bandSteeringPreference = it }
        oneInterface.ipv6Show?.let { ipv6Show = it }
        oneInterface.mobileFromInterface?.let { mobileFromInterface = it }
        oneInterface.carrier?.let { carrier = it }
        oneInterface.iseg?.let { iseg = it }
        oneInterface.temperature?.let { temperature = it }
        oneInterface.plmn?.let { plmn = it }
        oneInterface.earfcn?.let { earfcn = it }
        oneInterface.sinr?.let { sinr = it }
        oneInterface.sectorId?.let { sectorId = it }
        oneInterface.enbId?.let { enbId = it }
        oneInterface.sim?.let { sim = it }
        oneInterface.sfpCombo?.let { sfpCombo = it }
        oneInterface.roleListFromShow?.let { roleListFromShow = it }
        oneInterface.label?.let { label = it }
        oneInterface.ipvcObject?.let { ipvcObject = it }
        oneInterface.pingCheck?.let { pingCheck = it }
        oneInterface.ipv6?.let { ipv6 = it }

        oneInterface.dsl?.let { dsl = it }
        oneInterface.adsl?.let { adsl = it }
        oneInterface.vdsl?.let { vdsl = it }
        oneInterface.operatingMode?.let { operatingMode = it }

        oneInterface.include?.let { include = it }
        oneInterface.inherit?.let { inherit = it }
        oneInterface.interfaceNameVal?.let { interfaceNameVal = it }
        oneInterface.rename?.let { rename = it }
        oneInterface.conflict?.let { conflict = it }

        oneInterface.up?.let { up = it }
        oneInterface.peer?.let { peer = it }
        oneInterface.connect?.let { connect = it }
        oneInterface.authType?.let { authType = it }
        oneInterface.ike?.let { ike = it }
        oneInterface.ipsec?.let { ipsec = it }
        oneInterface.tunnel?.let { tunnel = it }
        oneInterface.authentication?.let { authentication = it }
        oneInterface.rate?.let { rate = it }
        oneInterface.bw?.let { bw = it }
        oneInterface.ap?.let { ap = it }
        oneInterface.wwanAddress?.let { wwanAddress = it }
        oneInterface.ip?.let { ip = it }
        oneInterface.wireguard?.let { wireguard = it }
        oneInterface.vci?.let { vci = it }
        oneInterface.vpi?.let { vpi = it }
        oneInterface.profile?.let { profile = it }
        oneInterface.ds_intd_rate?.let { ds_intd_rate = it }
        oneInterface.ds_fast_rate?.let { ds_fast_rate = it }
        oneInterface.us_intd_rate?.let { us_intd_rate = it }
        oneInterface.us_fast_rate?.let { us_fast_rate = it }
        oneInterface.ds_attain?.let { ds_attain = it }
        oneInterface.us_attain?.let { us_attain = it }
        oneInterface.ds_noise?.let { ds_noise = it }
        oneInterface.us_noise?.let { us_noise = it }
        oneInterface.ds_power?.let { ds_power = it }
        oneInterface.us_power?.let { us_power = it }
        oneInterface.ds_atten?.let { ds_atten = it }
        oneInterface.us_atten?.let { us_atten = it }
        oneInterface.mtu?.let { mtu = it }
        oneInterface.tx_queue_length?.let { tx_queue_length = it }
        oneInterface.standard?.let { standard = it }
        oneInterface.line?.let { line = it }
        oneInterface.no_carrier?.let { no_carrier = it }
        oneInterface.hw?.let { hw = it }
        oneInterface.driver?.let { driver = it }
        oneInterface.bandwidth?.let { bandwidth = it }
        oneInterface.maxDlThroughput?.let { maxDlThroughput = it }
        oneInterface.maxUlThroughput?.let { maxUlThroughput = it }
        oneInterface.ulFreq?.let { ulFreq = it }
        oneInterface.dlFreq?.let { dlFreq = it }
        oneInterface.distance?.let { distance = it }
        oneInterface.apn?.let { apn = it }
        oneInterface.tac?.let { tac = it }
        oneInterface.bssid?.let { bssid = it }
        oneInterface.phyCellId?.let { phyCellId = it }
        oneInterface.band?.let { band = it }
        oneInterface.imsi?.let { imsi = it }
        oneInterface.fail?.let { fail = it }
        oneInterface.fw?.let { fw = it }
        oneInterface.connection_state?.let { connection_state = it }
        oneInterface.imei?.let { imei = it }
        oneInterface.securityLevelObj?.let { securityLevelObj = it }
        oneInterface.globalObj?.let { globalObj = it }

        oneInterface.opmode?.let { opmode = it }
        oneInterface.public?.let { public = it }
        oneInterface.dlMumimo?.let { dlMumimo = it }
        oneInterface.ulMumimo?.let { ulMumimo = it }
        oneInterface.dlOfdma?.let { dlOfdma = it }
        oneInterface.ulOfdma?.let { ulOfdma = it }

        oneInterface.rssi?.let { rssi = it }
        oneInterface.rsrp?.let { rsrp = it }
        oneInterface.cinr?.let { cinr = it }
        oneInterface.rsrq?.let { rsrq = it }
        oneInterface.ecio?.let { ecio = it }

        oneInterface.mobile?.let { mobile = it }
        oneInterface.product?.let { product = it }
        oneInterface.operator?.let { operator = it }
        oneInterface.transceiver?.let { transceiver = it }
        oneInterface.ipoe?.let { ipoe = it }
        oneInterface.rrm?.let { rrm = it }
        oneInterface.interfaceFastTransition?.let { interfaceFastTransition = it }
        oneInterface.backhaul?.let { backhaul = it }
        oneInterface.interfaceAirtimeFairness?.let { interfaceAirtimeFairness = it }
        oneInterface.targetWaketime?.let { targetWaketime = it }
        oneInterface.vht?.let { vht = it }
        oneInterface.interfaceBeamforming?.let { interfaceBeamforming = it }

        oneInterface.ipAccessGroupList?.let { ipAccessGroupList = it }

        oneInterface.connected?.let { connected = it }
        oneInterface.description?.let { description = it }
        oneInterface.securityLevel?.let { securityLevel = it }
        oneInterface.link?.let { link = it }
        oneInterface.type?.let { type = it }
        oneInterface.address?.let { address = it }
        oneInterface.mask?.let { mask = it }

        oneInterface.mac?.let { mac = it }
        oneInterface.state?.let { state = it }
        oneInterface.defaultgw?.let { defaultgw = it }
        oneInterface.priority?.let { priority = it }

        // id uses an emptiness check in place of a null check because its "unset" value is the
        // empty string.
        if (oneInterface.id.isNotEmpty()) {
            id = oneInterface.id
        }

        oneInterface.isGlobal?.let { isGlobal = it }
        oneInterface.uptime?.let { uptime = it }
        oneInterface.index?.let { index = it }
        oneInterface.role?.let { role = it }
        oneInterface.plugged?.let { plugged = it }
        oneInterface.via?.let { via = it }
        oneInterface.ssid?.let { ssid = it }
        // Because security defaults to OPEN, this branch runs for nearly every source and
        // overwrites the current value, unless the source set security to null.
        oneInterface.security?.let { security = it }
        // An untouched source carries the empty-string default, so this replaces the current
        // password with "".
        oneInterface.password?.let { password = it }
        oneInterface.wpsEnabled?.let { wpsEnabled = it }
        oneInterface.autoSelfPin?.let { autoSelfPin = it }
        oneInterface.mode?.let { mode = it }

        oneInterface.countryCode?.let { countryCode = it }
        oneInterface.channel?.let { channel = it }
        oneInterface.power?.let { power = it }
        oneInterface.txBurst?.let { txBurst = it }
        oneInterface.rescan?.let { rescan = it }
        oneInterface.group?.let { group = it }
        // usedby is private, but it can be read here because oneInterface is the same class. The
        // list is shared with the source after the merge.
        oneInterface.usedby?.let { usedby = it }
        oneInterface.schedule?.let { schedule = it }
        oneInterface.bridgeList?.let { bridgeList = it }
        // The getter never returns null, so this always runs. A source with no stored name hands
        // over its own interfaceName, which then becomes this instance's stored
        // innerInterfaceName.
        oneInterface.innerInterfaceName?.let { innerInterfaceName = it }

        oneInterface.ipvcRoleMap?.let { ipvcRoleMap = it }
        oneInterface.hideSsid?.let { hideSsid = it }
        oneInterface.linkAggregation?.let { linkAggregation = it }
        // Builds a new InterfaceChannel, which the setter then rebuilds once more, so the two
        // instances do not share the channel object.
        oneInterface.interfaceChannel?.let {
            interfaceChannel =
                InterfaceChannel(it.width, it.channel, it.isAutoChannel)
        }

        oneInterface.hwstate?.let { hwstate = it }
        oneInterface.proxy?.let { proxy = it }
        oneInterface.mlo?.let { mlo = it }
    }

}
