/*
 * Converts router responses, already parsed into Gson JsonObject and JsonArray trees, into the
 * app's model objects. Some methods walk the tree by hand, reading required keys directly and
 * optional ones through JsonParserHelper. Others hand a subtree to the injected Gson with a
 * TypeToken describing the target list or class. The only shared state is that Gson instance and
 * the key-name constants at the end of the class, and no method depends on another having run
 * first. The longer paths are parseIpDhcp (pools, relay and NAT folded into one IpInfo),
 * parseNatConnections (three responses merged into an IP-to-name cache that annotates each NAT
 * row) and parseSwitchesFromInterfaceList (port classification).
 */
package com.beldebex.knext.helpers.parsing

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.beldebex.coala.helpers.logging.LogHelper
import com.beldebex.knext.helpers.ServiceNameHelper
import com.beldebex.knext.models.connectedDevice.TrafficShapeTemp
import com.beldebex.knext.models.connectionsInterface.NatConnection
import com.beldebex.knext.models.connectionsInterface.Switch
import com.beldebex.knext.models.connectionsInterface.WifiNetworkInfo
import com.beldebex.knext.models.deviceControl.DeviceIdentificationInfo
import com.beldebex.knext.models.deviceControl.DeviceInfo
import com.beldebex.knext.models.deviceControl.InterfacesList
import com.beldebex.knext.models.deviceControl.IpInfo
import com.beldebex.knext.models.deviceControl.KnownHostInfo
import com.beldebex.knext.models.deviceControl.OneSegment
import com.beldebex.knext.models.deviceControl.SystemDeviceInfo
import com.beldebex.knext.models.deviceControl.applications.ApplicationInfo
import com.beldebex.knext.models.deviceControl.segmentInfo.DhcpInfo
import com.beldebex.knext.models.router.AccessListItem
import com.beldebex.knext.models.router.InternetStatus
import com.beldebex.knext.models.router.internetSafety.InternetSafetyAssignedHost
import com.beldebex.knext.models.router.ip.DhcpHostModel
import com.beldebex.knext.models.router.ip.HttpSslAcmeListModel
import com.beldebex.knext.models.router.ip.IpArp
import com.beldebex.knext.models.router.ip.IpHotspotHost
import com.beldebex.knext.models.router.ip.IpRouteModel
import com.beldebex.knext.models.router.ip.IpStaticModel
import com.beldebex.knext.models.router.ip.IpTrafficShapeUnknownHostModel
import com.beldebex.knext.models.router.ip.RcIpHotspotHostModel
import com.beldebex.knext.models.router.ip.ShowIpRouteModel
import com.beldebex.knext.models.router.ip.ShowIpv6RouteModel
import com.beldebex.knext.models.router.ip.rc.LockoutPolicyModel
import com.beldebex.knext.models.router.ip.rc.RemoteAccessIpModel
import com.beldebex.knext.models.router.ip.rc.RemoteAccessIpModels
import com.beldebex.knext.models.show.AcmeModel
import com.beldebex.knext.models.show.SiteSurveyModel
import com.beldebex.knext.models.show.ip.ServiceModel
import com.beldebex.knext.models.show.rc.RcPingcheckModel
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.models.userAccount.device.DeviceType
import com.beldebex.knext.models.wps.WpsStatus
import java.util.LinkedList

/**
 * Holds no mutable state of its own; every method reads only its arguments, the injected Gson and
 * the private key constants, so one instance can be reused for any number of responses.
 */
class DeviceControlManagerParser (private val gson: Gson) {

    /**
     * Expects the path show.identification.servicetag to exist. A missing level makes get() return
     * null and the following asJsonObject or asString throws instead of yielding an empty result.
     */
    fun parseDeviceIdentificationInfo(jsonObject: JsonObject): DeviceIdentificationInfo {
        val showObj = jsonObject.get("show").asJsonObject
        val identObj = showObj.get("identification").asJsonObject
        val sn = identObj.getAsJsonPrimitive("servicetag").asString
        return DeviceIdentificationInfo(sn)
    }

    /**
     * The vendor, device, hw_id, release and ndw.components keys are required and read directly,
     * while manufacturer, region and title go through JsonParserHelper.getString with a fallback.
     * The release key is read twice: once as the required constructor version and again as the
     * optional release field.
     */
    fun parseDeviceInfo(jsonObject: JsonObject): DeviceInfo {
        val obj = jsonObject.get("show").asJsonObject.get("version").asJsonObject
        val vendor = obj.get(KEY_VENDOR).asString
        val model = obj.get(KEY_DEVICE).asString
        val hwId = obj.get(KEY_HW_ID).asString
        val version = obj.get(KEY_RELEASE).asString

        val ndwObj = obj.get(KEY_NDW).asJsonObject
        val str = ndwObj.get(KEY_COMPONENTS).asString
        // The components string is split on commas with no trimming. For example "base,wifi,usb"
        // becomes ["base","wifi","usb"], and a null or empty value gives an empty array rather
        // than [""].
        val componentsStr = if (!str.isNullOrEmpty()) str.split(",").toTypedArray()
        else arrayOf()

        val result = DeviceInfo(model, version, hwId, componentsStr, vendor)
        result.manufacturer = JsonParserHelper.getString(obj, KEY_MANUFACTURER, "")
        result.release = JsonParserHelper.getString(obj, KEY_RELEASE, "")
        result.region = JsonParserHelper.getString(obj, KEY_REGION, "")
        result.title = JsonParserHelper.getString(obj, KEY_TITLE, "")

        return result
    }

    /**
     * Treats every top-level key as an application name whose value must be a JSON boolean. The
     * result follows the object's key order, so {"ssh":true,"ftp":false} yields ssh ON followed by
     * ftp OFF.
     */
    fun parseServices(jsonObject: JsonObject): MutableList<ApplicationInfo> {
        val result = ArrayList<ApplicationInfo>()
        for (appName in jsonObject.keySet()){
            val status =
                if (jsonObject.get(appName).asBoolean)
                    ApplicationInfo.Status.ON
                else
                    ApplicationInfo.Status.OFF
            result.add(
                ApplicationInfo(
                    appName,
                    status
                )
            )
        }
        return result
    }

    /**
     * Returns true only when the key under show.rc.service equals serviceName exactly and its
     * value is true. An absent name, or a false value, gives false. The show.rc.service path
     * itself must exist.
     */
    fun getServiceActiveStatus(jsonObject: JsonObject, serviceName: String): Boolean {
        val services = jsonObject.getAsJsonObject("show")
            .getAsJsonObject("rc")
            .getAsJsonObject("service")
        for (name in services.keySet()) {
            if (name == serviceName && services.get(name).asBoolean)
                return true
        }
        return false
    }

    fun parseKnownHosts(json: JsonObject): ArrayList<KnownHostInfo> {
        val jsonArr = json.getAsJsonArray("host")
        // An anonymous TypeToken subclass keeps the generic element type at runtime, so Gson knows
        // to build KnownHostInfo items rather than raw maps. Gson's default List implementation is
        // ArrayList, which matches the declared return type.
        val listType = object : TypeToken<List<KnownHostInfo>>() {}.type
        return gson.fromJson(jsonArr, listType)
    }


    /**
     * Both sections are optional. For each DHCP pool, one DhcpInfo is passed to the IpInfo under
     * the interface it is bound to. Each relay LAN interface then gets its own Relay entry.
     * Finally, every interface listed in the nat array is marked as NAT-enabled.
     */
    fun parseIpDhcp(jsonObject: JsonObject): IpInfo {
        val result = IpInfo()

        //DHCP
        if (jsonObject.has(KEY_DHCP)) {
            val dhcpObj = jsonObject.getAsJsonObject(KEY_DHCP)

            //DHCP: POOLS
            val poolObj = dhcpObj.getAsJsonObject(KEY_POOL)
            for ((poolName, value) in poolObj.entrySet()) {
                // A pool without a bind object keeps ifname as null and dhcpStatus at the DhcpInfo
                // default. It is still passed to setIsInterfaceDhcpEnabled below, together with
                // its range, lease, gateway and DNS fields.
                var ifname: String? = null
                val curDhcpInfo = DhcpInfo()
                curDhcpInfo.poolName = poolName;
                val oneDhcpObj = value.asJsonObject

                if (oneDhcpObj.has(KEY_BIND)) {
                    val bindObj = oneDhcpObj.getAsJsonObject(KEY_BIND)
                    ifname = bindObj.getAsJsonPrimitive(KEY_INTERFACE).asString
                    // The enabled flag is evaluated only for bound pools, so Enabled or Disabled
                    // is decided solely by JsonParserHelper.getEnabled on the pool object.
                    if (JsonParserHelper.getEnabled(oneDhcpObj)) {
                        curDhcpInfo.dhcpStatus = OneSegment.DhcpStatus.Enabled
                    }
                    else curDhcpInfo.dhcpStatus = OneSegment.DhcpStatus.Disabled
                } else {
                    LogHelper.i("Ip dhcp don't contains bind")
                }

                //range
                if (oneDhcpObj.has(KEY_RANGE)) {
                    val rangeObj = oneDhcpObj.getAsJsonObject(KEY_RANGE)
                    if (rangeObj.has(KEY_BEGIN)) {
                        curDhcpInfo.dhcpStartAddress = rangeObj.get(KEY_BEGIN).asString
                    }
                    if (rangeObj.has(KEY_SIZE)) {
                        curDhcpInfo.dhcpPoolSize = rangeObj.get(KEY_SIZE).asInt
                    }
                }

                //lease
                if (oneDhcpObj.has(KEY_LEASE)) {
                    // The lease must be numeric for asInt. A non-numeric string would throw
                    // NumberFormatException.
                    val ecLeaseVal = oneDhcpObj.get(KEY_LEASE).asInt
                    curDhcpInfo.dhcpLease = ecLeaseVal
                }

                //gw
                if (oneDhcpObj.has(KEY_DEFAULT_ROUTER)) {
                    // A default-router value must be an object carrying an address field, not a
                    // bare string.
                    val defaultRouterObj = oneDhcpObj.get(KEY_DEFAULT_ROUTER).asJsonObject
                    curDhcpInfo.dhcpGateway = defaultRouterObj.get(KEY_ADDRESS).asString
                }

                //dns
                if (oneDhcpObj.has(KEY_DNS_SERVER)) {
                    val dnsObj = oneDhcpObj.getAsJsonObject(KEY_DNS_SERVER)
                    if (dnsObj.has(KEY_ADDRESS1))
                        curDhcpInfo.dns1 = dnsObj.get(KEY_ADDRESS1).asString
                    if (dnsObj.has(KEY_ADDRESS2))
                        curDhcpInfo.dns2 = dnsObj.get(KEY_ADDRESS2).asString
                }

                // Called once per pool, after all its optional fields have been filled, so IpInfo
                // receives a complete DhcpInfo.
                result.setIsInterfaceDhcpEnabled(ifname, curDhcpInfo)
            }

            //DHCP: RELAY
            val dhcpObjRelayObj = dhcpObj
            // Relay entries are handed to IpInfo after all pools, so for an interface that appears
            // in both places the relay call comes second.
            if (dhcpObjRelayObj.has(KEY_RELAY)) {
                val relayObj = dhcpObjRelayObj.get(KEY_RELAY).asJsonObject
                if (relayObj.has(KEY_LAN)) {
                    val lanArray = relayObj.get(KEY_LAN).asJsonArray
                    val cnt = lanArray.size()
                    // One DhcpInfo is built per LAN element, each repeating the same WAN interface
                    // and server. For example, lan
                    // [{"interface":"Bridge0"},{"interface":"Bridge1"}] produces two Relay entries
                    // with identical relay settings.
                    for (i in 0 until cnt) {
                        val curDhcpInfo = DhcpInfo()
                        curDhcpInfo.dhcpStatus = OneSegment.DhcpStatus.Relay

                        // The WAN interface is optional and is set to null explicitly when absent.
                        // A present server, however, must contain an address.
                        if (relayObj.has(KEY_WAN) && relayObj.get(KEY_WAN).asJsonObject.has(KEY_INTERFACE)) {
                            curDhcpInfo.dhcpRelayInterface = relayObj.get(KEY_WAN).asJsonObject.get(KEY_INTERFACE).asString
                        } else {
                            curDhcpInfo.dhcpRelayInterface = null
                        }

                        if (relayObj.has(KEY_SERVER)) {
                            curDhcpInfo.dhcpRelayServer = relayObj.get(KEY_SERVER).asJsonObject.get(KEY_ADDRESS).asString
                        }

                        val linkedIface = lanArray.get(i).asJsonObject.get(KEY_INTERFACE).asString
                        result.setIsInterfaceDhcpEnabled(linkedIface, curDhcpInfo)
                    }
                }
            }

        }

        //NAT
        val jsonArray = jsonObject.getAsJsonArray(KEY_NAT)
        if (jsonArray != null) {
            val arrSize = jsonArray.size()
            for (i in 0 until arrSize) {
                val curNatObj = jsonArray.get(i).asJsonObject
                if (curNatObj.has(KEY_INTERFACE)) {
                    val ifaceName = curNatObj.getAsJsonPrimitive(KEY_INTERFACE).asString
                    // Interfaces are only ever marked true here. Interfaces missing from the array
                    // are not touched at all.
                    result.setIsNatEnabled(ifaceName, true)
                } else {
                    LogHelper.i("Ip dhcp nat don't contains interface")
                }
            }
        }

        return result
    }

    fun parseAvailableWiFiNetworks(jsonObject: JsonObject): List<SiteSurveyModel> {
        val availableNetworks = LinkedList<SiteSurveyModel>()
        // A response without ap_cell is logged and answered with an empty list, so callers get no
        // exception for that case.
        if (!jsonObject.has(KEY_CELLS)) {
            LogHelper.e("WispNetworks don't contain ap_cell, response" + jsonObject)
            return availableNetworks
        }
        val listType = object : TypeToken<ArrayList<SiteSurveyModel>>() {}.type
        return gson.fromJson(jsonObject.getAsJsonArray(KEY_CELLS), listType)
    }

    /**
     * Returns null when the channel key is missing. Otherwise it builds one WifiChannel per array
     * element, and any absent width flag counts as false.
     */
    fun parseWispChannels(jsonObject: JsonObject): WifiNetworkInfo? {
        val cellsResponse = jsonObject
        if (!jsonObject.has(KEY_CHANNEL)) {
            LogHelper.e("WispChannels don't contain channel, response" + jsonObject)
            return null
        }

        val networkInfo = WifiNetworkInfo()
        val jsonArray = cellsResponse.getAsJsonArray(KEY_CHANNEL)
        // The array is sized to the JSON array, and the loop assigns every index, so
        // requireNoNulls below finds no empty slot.
        val channels = arrayOfNulls<WifiNetworkInfo.WifiChannel>(jsonArray.size())
        for (i in 0 until jsonArray.size()) {
            val channelObj = jsonArray.get(i).asJsonObject
            val num = channelObj.get("number").asInt
            val is80 = channelObj.has("vht-80") && channelObj.get("vht-80").asBoolean
            val above = channelObj.has("ext-40-above") && channelObj.get("ext-40-above").asBoolean
            val below = channelObj.has("ext-40-below") && channelObj.get("ext-40-below").asBoolean
            val wave280880 = channelObj.has("wave2-80-80") && channelObj.get("wave2-80-80").asBoolean
            val wave2160 = channelObj.has("wave2-160") && channelObj.get("wave2-160").asBoolean
            channels[i] = WifiNetworkInfo.WifiChannel(num, above, below, is80, wave280880, wave2160)

            // The auto-support flags are set as soon as any single channel qualifies. Channels
            // [{"number":36,"vht-80":true},{"number":40}] therefore give isAutoSupportVht80 true
            // and isAutoSupport160 false.
            if (is80) {
                networkInfo.isAutoSupportVht80 = true
            }
            if (wave280880 || wave2160) {
                networkInfo.isAutoSupport160 = true
            }
        }

        networkInfo.channels = channels.requireNoNulls()

        return networkInfo
    }


    /**
     * Builds an IP-to-name cache from DHCP leases and from the router's own interface addresses,
     * then turns each NAT row into a NatConnection with names appended to the matching addresses.
     */
    fun parseNatConnections(
        systemDeviceInfo: SystemDeviceInfo,
        ipDhcpBindings: JsonObject,
        showInterface: JsonObject,
        showIpNat: JsonArray
    ): List<NatConnection> {

        // Lease names are copied into the cache first and router-interface names second, so for an
        // IP found in both, the router-interface name replaces the lease name.
        val cache = HashMap<String?, String?>()
        val ipToCommonNameMap = HashMap<String?, String?>()
        val ipToDpsNameMap = HashMap<String?, String?>()

        val connList: MutableList<NatConnection> = ArrayList()

        //create map of IP => name
        val leases = ipDhcpBindings.getAsJsonArray("lease")
        if (leases != null) {
            for (i in 0 until leases.size()) {
                val curObj = leases[i].asJsonObject
                val curIp = curObj["ip"].asString
                var curCommonName = JsonParserHelper.getStringOrNull(curObj, "name")
                if (curCommonName == null || curCommonName.isEmpty()) {
                    curCommonName = JsonParserHelper.getStringOrNull(curObj, "hostname")
                }
                ipToCommonNameMap[curIp] = curCommonName
            }
        }

        //router interface names
        val showIfaces = showInterface.getAsJsonObject("show").getAsJsonObject("interface")
        for (ifaceName in showIfaces.keySet()) {
            val curIface = showIfaces.getAsJsonObject(ifaceName)

            val curAddr = JsonParserHelper.getStringOrNull(curIface, "address")
            // Interfaces without an address cannot be matched against NAT endpoints, so they are
            // skipped.
            if (curAddr == null || curAddr.isEmpty()) continue

            val curDdnsHost = JsonParserHelper.getStringOrNull(curIface, "id")
            // The router label combines the system hostname with the interface id, for example
            // "router (PPPoE0)". When the hostname is null, nothing is recorded for that
            // interface.
            if (systemDeviceInfo.hostname != null) {
                ipToDpsNameMap[curAddr] = systemDeviceInfo.hostname + " (" + curDdnsHost + ")"
            }
        }

        //fill cache
        for (ipKey in ipToCommonNameMap.keys) {
            cache[ipKey] = ipToCommonNameMap[ipKey]
        }
        for (ipKey in ipToDpsNameMap.keys) {
            cache[ipKey] = ipToDpsNameMap[ipKey]
        }

        //IP NAT
        for (i in 0 until showIpNat.size()) {
            val curObj = showIpNat[i].asJsonObject

            // The port handed to ServiceNameHelper comes from the row's "dport" field and is
            // stored in the sport variable.
            val proto = JsonParserHelper.getStringOrNull(curObj, "protocol")
            var src = JsonParserHelper.getStringOrNull(curObj, "src")
            val sport = JsonParserHelper.getStringOrNull(curObj, "dport")
            var dst = JsonParserHelper.getStringOrNull(curObj, "dst")
            val bytes = JsonParserHelper.getStringOrNull(curObj, "bytes")

            // HashMap accepts a null key, so a row without src or dst just finds no name instead
            // of throwing here.
            val srcName = cache[src]
            val dstName = cache[dst]
            if (srcName != null && !srcName.isEmpty()) {
                src = "$src/$srcName"
            }
            if (dstName != null && !dstName.isEmpty()) {
                dst = "$dst/$dstName"
            }

            var service: String? = null
            // A service name is looked up only when both protocol and dport are present. Otherwise
            // service stays null.
            if (proto != null && sport != null) {
                service = ServiceNameHelper.getServiceName(proto, sport)
            }

            // The src field is required: the !! throws NullPointerException for a row without src,
            // while a missing dst, service or bytes value is passed on as null.
            connList.add(NatConnection(src!!, dst, service, bytes))

        }

        return connList
    }

    /**
     * Every element must be an object with string country and code fields. The output keeps the
     * order of the input array.
     */
    fun parseCountries(countries: JsonArray): List<WifiNetworkInfo.Country> {
        val result = ArrayList<WifiNetworkInfo.Country>()
        val size = countries.size()
        for (i in 0 until size) {
            val curObj = countries[i].asJsonObject
            val name = curObj.get("country").asString
            val code = curObj.get("code").asString
            result.add(WifiNetworkInfo.Country(name, code))
        }
        return result
    }
    /**
     * A plain holder for radio settings whose fields all start unset, except rescan, which starts
     * at AtStart.
     */
    class WifiMasterInfo {
        enum class AutoRescan {
            AtStart,
            Dynamic,
            SixHour,
            TwelveHour,
            Day;

            /**
             * Maps each rescan mode to an interval in hours. AtStart is encoded as -1 because it
             * has no interval.
             */
            fun toInt(): Int {
                return when (this) {
                    AtStart -> -1
                    Dynamic -> 1
                    SixHour -> 6
                    TwelveHour -> 12
                    Day -> 24
                }
            }

            companion object {
                /**
                 * Any unrecognised value, including null and -1, falls back to AtStart, so
                 * fromInt(6) gives SixHour and fromInt(3) gives AtStart. Every toInt result
                 * therefore maps back to the same constant.
                 */
                fun fromInt(hours: Int?): AutoRescan {
                    return when (hours) {
                        1 -> Dynamic
                        6 -> SixHour
                        12 -> TwelveHour
                        24 -> Day
                        else -> AtStart
                    }
                }
            }
        }

        var country: String? = null
        var channel: Int? = null
        var channelWidth: String? = null
        var isAutoChannel = false
        var mode: String? = null
        var power: Int? = null
        var rescan = AutoRescan.AtStart
        var txBurst: Boolean? = null
    }

    fun parseIntenetStatus(json: JsonObject?): InternetStatus = gson.fromJson(json, InternetStatus::class.java)

    /**
     * This and the similar methods below hand the whole array to Gson, and the TypeToken preserves
     * the element type that erasure would otherwise lose.
     */
    fun parseIpStatic(json: JsonArray?): ArrayList<IpStaticModel> {
        val listType = object : TypeToken<ArrayList<IpStaticModel>>() {}.type
        return gson.fromJson(json, listType)
    }

    /**
     * A response without an entry array yields an empty list instead of a Gson result.
     */
    fun parseUpnpRedirectEntry(json: JsonObject): ArrayList<IpStaticModel> {
        return if (json.has("entry")) {
            val listType = object : TypeToken<ArrayList<IpStaticModel>>() {}.type
            gson.fromJson(json.getAsJsonArray("entry"), listType)
        } else {
            ArrayList()
        }
    }

    fun parseShowIpHotspotHost(json: JsonArray?): ArrayList<IpHotspotHost> {
        val listType = object : TypeToken<ArrayList<IpHotspotHost>>() {}.type
        return gson.fromJson(json, listType)
    }

    fun parseShowRcIpHotspotHost(json: JsonArray?): ArrayList<RcIpHotspotHostModel> {
        val listType = object : TypeToken<ArrayList<RcIpHotspotHostModel>>() {}.type
        return gson.fromJson(json, listType)
    }

    fun parseShowIpArp(json: JsonArray?): ArrayList<IpArp> {
        val listType = object : TypeToken<ArrayList<IpArp>>() {}.type
        return gson.fromJson(json, listType)
    }

    fun parseAccessList(json: JsonArray?): ArrayList<AccessListItem> {
        val listType = object : TypeToken<ArrayList<AccessListItem>>() {}.type
        return gson.fromJson(json, listType)
    }

    fun parseIpRoute(json: JsonArray?): ArrayList<IpRouteModel> {
        val listType = object : TypeToken<ArrayList<IpRouteModel>>() {}.type
        return gson.fromJson(json, listType)
    }

    fun parseShowIpRoute(json: JsonArray?): ArrayList<ShowIpRouteModel> {
        val listType = object : TypeToken<ArrayList<ShowIpRouteModel>>() {}.type
        return gson.fromJson(json, listType)
    }

    /**
     * An absent route6 key means no IPv6 routes, so an empty list is returned.
     */
    fun parseShowIpv6Route(json: JsonObject): ArrayList<ShowIpv6RouteModel> {
        if (!json.has("route6")) return ArrayList()
        else {
            val listType = object : TypeToken<ArrayList<ShowIpv6RouteModel>>() {}.type
            return gson.fromJson(json.getAsJsonArray("route6"), listType)
        }
    }

    fun parseIpDhcpHost(json: JsonArray?): ArrayList<DhcpHostModel> {
        val listType = object : TypeToken<ArrayList<DhcpHostModel>>() {}.type
        return gson.fromJson(json, listType)
    }

    /**
     * Every field is nullable, so an absent key is passed on as null rather than given a default.
     */
    fun parseWpsStatus(json: JsonObject): WpsStatus {
        val configured = JsonParserHelper.getBooleanOrNull(json, "configured")
        val autoSelfPin = JsonParserHelper.getBooleanOrNull(json, "auto-self-pin")
        val status =JsonParserHelper.getStringOrNull(json, "status")
        val direction =JsonParserHelper.getStringOrNull(json, "direction")
        val mode =JsonParserHelper.getStringOrNull(json, "mode")
        val duration =JsonParserHelper.getIntegerOrNull(json, "duration")
        // The left field is either a number or the string "infinite". "infinite" becomes
        // Int.MAX_VALUE (2147483647), 120 stays 120, and an absent key gives null.
        val left = if(!json.has("left")) null else if(json.getAsJsonPrimitive("left").isString && json.getAsJsonPrimitive("left").asString == "infinite") Int.MAX_VALUE else JsonParserHelper.getIntegerOrNull(json, "left")
        val wpa3=JsonParserHelper.getBooleanOrNull(json, "wpa3-only")
        val owe=JsonParserHelper.getBooleanOrNull(json, "owe")

        return WpsStatus(configured, autoSelfPin, status, direction, mode, duration, left, wpa3, owe)
    }

    fun parseGetWifiMasterChannels(json: JsonArray?): ArrayList<WifiNetworkInfo.WifiChannel> {
        val listType = object : TypeToken<ArrayList<WifiNetworkInfo.WifiChannel>>() {}.type
        return gson.fromJson(json, listType)
    }

    /**
     * Each "Port" interface becomes a Switch whose type and enabled flag are chosen by a priority
     * chain over SFP naming, inet roles, transceiver kind and ipoe or ipvc port lists. A DSL
     * placeholder is added when needed, then segment usage is attached and the list is sorted.
     */
    fun parseSwitchesFromInterfaceList(iList: InterfacesList, deviceModel: DeviceModel): List<Switch> {
        // Ports named by ipoe settings are collected across all interfaces. The inet port string
        // is split on commas, so "1,2" contributes both "1" and "2".
        val ipoeiptvPort = iList.interfacesList.filter { !it.ipoe?.iptvPort.isNullOrEmpty() }.map { it.ipoe!!.iptvPort!! }
        val ipoeVoipPort = iList.interfacesList.filter { !it.ipoe?.voipPort.isNullOrEmpty() }.map { it.ipoe!!.voipPort!! }
        val ipoeInetPort = iList.interfacesList.filter { !it.ipoe?.inetPort.isNullOrEmpty() }.flatMap { it.ipoe!!.inetPort!!.split(",") }
        val isDslExists = iList.interfacesList.any { it.type == "Dsl" }


        // Only the first interface with each ipvc role counts. The inet port is compared as one
        // whole string, while the iptv and voip port strings are split on commas.
        val role_inetPort = iList.interfacesList.find { it.ipvcObject?.role == "inet" }?.ipvcObject?.port ?: ""
        val role_iptvPort = iList.interfacesList.find { it.ipvcObject?.role == "iptv" }?.ipvcObject?.port?.split(",") ?: listOf()
        val role_voipPort = iList.interfacesList.find { it.ipvcObject?.role == "voip" }?.ipvcObject?.port?.split(",") ?: listOf()

        val portInterfaces = iList.interfacesList.filter { it.type == "Port" }

        val switches = mutableListOf<Switch>()
        portInterfaces.forEach { oi ->
            val interfaceName = oi.interfaceNameVal ?: oi.label ?: oi.innerInterfaceName ?: oi.label ?: oi.index?.toString() ?: "0"

            var type = Switch.TYPE.LAN

            // The type starts as SFP only when one of the three identifiers is exactly "SFP". A
            // substring match is not enough.
            if(listOf(oi.innerInterfaceName, oi.interfaceNameVal, oi.id).contains("SFP")){
                type = Switch.TYPE.SFP
            }

            var isAccessMode = true

            // For a port with the inet role, an internal transceiver makes it COMBO or SFP in
            // access mode, and an already-SFP port stays SFP but leaves access mode. Any other
            // port with that role becomes WAN.
            if(oi.roleListFromShow?.any { it.role == "inet" } == true){
               if(oi.transceiver == "internal"){
                   type = if(oi.sfpCombo == true) Switch.TYPE.COMBO else Switch.TYPE.SFP
                   isAccessMode = true
               }
               else if(type == Switch.TYPE.SFP){
                   isAccessMode = false
               }
               else
                   type = Switch.TYPE.WAN
            }
            else if(oi.transceiver == "internal"){
                isAccessMode = false
                type = if(oi.sfpCombo == true) Switch.TYPE.COMBO else Switch.TYPE.SFP
            }
            else if (interfaceName != "SFP" && role_inetPort.isNotEmpty() && role_inetPort == interfaceName)
                type = Switch.TYPE.DSL
            else if (ipoeiptvPort.contains(interfaceName))
                type = Switch.TYPE.IPTV
            else if (role_iptvPort.contains(oi.label ?: oi.interfaceNameVal ?: interfaceName))
                type = Switch.TYPE.IPTV
            else if (ipoeVoipPort.contains(interfaceName))
                type = Switch.TYPE.VOIP
            else if (role_voipPort.contains(oi.label ?: oi.interfaceNameVal ?: interfaceName))
                type = Switch.TYPE.VOIP
            else if (ipoeInetPort.contains(oi.interfaceNameVal ?: interfaceName))
                type = Switch.TYPE.WAN

            // LAN ports are always enabled, SFP ports only in access mode, and COMBO ports only on
            // devices whose type is not ROUTER. WAN, DSL, IPTV and VOIP ports are never enabled.
            // For example, a LAN-typed port with the inet role and a non-internal transceiver
            // becomes WAN and is disabled.
            val isEnabled =
                (type == Switch.TYPE.LAN) ||
                (type == Switch.TYPE.SFP && isAccessMode) ||
                (type == Switch.TYPE.COMBO && deviceModel.deviceType != DeviceType.ROUTER)

            val switch = Switch(interfaceName, type, isEnabled).apply {
                linkAggregation = oi.linkAggregation
            }

            switches.add(switch)
        }

        // When a Dsl interface exists but no port was classified as DSL, a disabled placeholder
        // named "-1" is added so the DSL line still appears.
        if (isDslExists && switches.none { it.type == Switch.TYPE.DSL }) {
            switches.add(Switch("-1", Switch.TYPE.DSL, false))
        }

        // Segment port strings are split on commas, and every switch whose port matches gets that
        // segment's interface name. If several segments list the same port, the last one wins.
        iList.segments.filter { it.ports.isNotEmpty() }.forEach { segment ->
            segment.ports.split(",").forEach { port ->
                switches.filter { it.port == port }.forEach { switch ->
                    switch.usedByInterface = segment.interfaceName
                }
            }
        }

        switches.sortBy { it.port }

        return switches
    }

    fun parseIpTrafficShapeUnknownHost(json: JsonObject): IpTrafficShapeUnknownHostModel = gson.fromJson(json, IpTrafficShapeUnknownHostModel::class.java)

    fun parseShowAcme(json: JsonObject): AcmeModel = gson.fromJson(json, AcmeModel::class.java)

    fun parseHttpSslAcme(json: JsonObject): HttpSslAcmeListModel = gson.fromJson(json, HttpSslAcmeListModel::class.java)

    fun parseGetIpService(json: JsonArray): List<ServiceModel> {
        val listType = object : TypeToken<ArrayList<ServiceModel>>() {}.type
        return gson.fromJson(json, listType)
    }

    /**
     * Reads show.rc.ip, which must exist. For any of http, telnet or ssh that is missing,
     * getAsJsonObject returns null and Gson produces a null model for it.
     */
    fun getRemoteAccessSettings(json: JsonObject): RemoteAccessIpModels{
        val ipObj = json.getAsJsonObject("show").getAsJsonObject("rc").getAsJsonObject("ip")
        val remoteAccessIpModels =
        RemoteAccessIpModels(
            gson.fromJson(ipObj.getAsJsonObject("http"), RemoteAccessIpModel::class.java),
            gson.fromJson(ipObj.getAsJsonObject("telnet"), RemoteAccessIpModel::class.java),
            gson.fromJson(ipObj.getAsJsonObject("ssh"), RemoteAccessIpModel::class.java)
        )

        // The lockout policy is assigned separately for each protocol, and only when its value is
        // a JSON object. For any other value, the field keeps whatever Gson set in the first pass.
        if(ipObj.has("http") && ipObj.getAsJsonObject("http").get("lockout-policy")?.isJsonObject == true)
            remoteAccessIpModels.http?.lockoutPolicy = gson.fromJson(ipObj.getAsJsonObject("http").getAsJsonObject("lockout-policy"), LockoutPolicyModel::class.java)
        if(ipObj.has("telnet") && ipObj.getAsJsonObject("telnet").get("lockout-policy")?.isJsonObject == true)
            remoteAccessIpModels.telnet?.lockoutPolicy = gson.fromJson(ipObj.getAsJsonObject("telnet").getAsJsonObject("lockout-policy"), LockoutPolicyModel::class.java)
        if(ipObj.has("ssh") && ipObj.getAsJsonObject("ssh").get("lockout-policy")?.isJsonObject == true)
            remoteAccessIpModels.ssh?.lockoutPolicy = gson.fromJson(ipObj.getAsJsonObject("ssh").getAsJsonObject("lockout-policy"), LockoutPolicyModel::class.java)

        return remoteAccessIpModels
    }

    /**
     * Selects the service entry whose object has enable set to true and returns its assign array,
     * tagging each host with that service's key. If several services are enabled, the last one in
     * key order is used.
     */
    fun parseISAssignedHosts(json: JsonObject): List<InternetSafetyAssignedHost> {

        if (!json.isJsonObject)
            return emptyList()
        var servObj: MutableMap.MutableEntry<String, JsonElement>? = null
        var servJsonObj: JsonObject? = null

        json.entrySet().forEach { obj ->
            if (obj.value.isJsonObject && obj.value.asJsonObject.has("enable") && obj.value.asJsonObject.get("enable").asBoolean) {
                servObj = obj
            }
        }

        servJsonObj = servObj?.value?.asJsonObject

        // An empty list is returned when no service is enabled or when the enabled one has no
        // assign array.
        if (servObj == null || servJsonObj == null || !servJsonObj!!.has("assign") || !servJsonObj!!.get("assign").isJsonArray)
            return emptyList()

        val listType = object : TypeToken<List<InternetSafetyAssignedHost>>() {}.type
        val items = gson.fromJson<List<InternetSafetyAssignedHost>>(servJsonObj!!.get("assign").asJsonArray, listType)

        items?.forEach {
            // Each host records the key of the selected service. For example,
            // {"svcA":{"enable":true,"assign":[...]}} tags every host with "svcA".
            it.service = servObj!!.key
        }

        return items
    }

    fun parseVht40(json: JsonArray): List<String> {
        val listType = object : TypeToken<List<String>>() {}.type
        return gson.fromJson<List<String>>(json, listType)
    }

    fun parseTrafficShapeTemp(json: JsonObject): List<TrafficShapeTemp> {
        // A response without host yields an empty list.
        if (!json.has("host") || !json.getAsJsonArray("host").isJsonArray)
            return emptyList()

        val listType = object : TypeToken<List<TrafficShapeTemp>>() {}.type
        return gson.fromJson<List<TrafficShapeTemp>>(json.getAsJsonArray("host"), listType)
    }

    /**
     * Builds a map from each service label to its TCP port. An object entry contributes its
     * numeric port, or 21 for an ftp object without one. Array entries contribute only the
     * forwarding rules that pass the filter below.
     */
    fun parseGetUsingPorts(json: JsonObject): List<ServiceModel>{
        val obj = mutableMapOf<String, Int>()
        json.entrySet().forEach { entry ->
            if(entry.value.isJsonObject){
                if(entry.value.asJsonObject.has("port")) {
                    entry.value.asJsonObject.get("port").asString.toIntOrNull()?.let {
                        obj[entry.key] = it
                    }
                } else if(entry.key == "ftp"){
                    obj[entry.key] = 21
                }
            } else if(entry.value.isJsonArray){
                // A counter numbers the rules kept from one array, starting at 1. It advances only
                // when a port parses as an integer, so rules that are skipped leave no gaps in the
                // numbering.
                var lastPort = 1

                entry.value.asJsonArray.filter { it.isJsonObject }.forEach { service ->
                    val serviceObj = service.asJsonObject

                    // A rule is kept only when it has a port, uses TCP and has no address, and
                    // either forwards to a host or forwards to a different to-port.
                    if(serviceObj.has("port") && serviceObj.has("protocol") && serviceObj.getAsJsonPrimitive("protocol").asString == "tcp" && !serviceObj.has("address") &&
                        (serviceObj.has("to-host") || (serviceObj.has("to-port") && serviceObj.getAsJsonPrimitive("to-port").asString != serviceObj.get("port").asString))){
                        serviceObj.get("port").asString.toIntOrNull()?.let {
                            // Labels take the form key:n, plus the comment in parentheses when it
                            // is non-empty. For example, two qualifying rules with ports 80 and
                            // 8080 (the second commented "web") under key "static" give "static:1"
                            // → 80 and "static:2 (web)" → 8080.
                            obj[entry.key + ":${lastPort++}" + (if(serviceObj.has("comment") && serviceObj.get("comment").asString.isNotEmpty()) " (${serviceObj.get("comment").asString})" else "")] = it
                        }
                    }
                }
            }
        }

        // The map keeps insertion order, so services appear in response order. A repeated label
        // keeps only the last port. The two middle ServiceModel arguments are passed as empty
        // strings.
        return obj.map { ServiceModel(it.key, "", "", it.value) }
    }

    fun parseRcPingcheck(it: JsonObject): RcPingcheckModel = gson.fromJson(it, RcPingcheckModel::class.java)

    /**
     * These are instance properties rather than constants, so each parser instance gets its own
     * copies. They are read only inside the methods above.
     */
    private val KEY_VENDOR = "vendor"
    private val KEY_DEVICE = "device"
    private val KEY_HW_ID = "hw_id"
    private val KEY_RELEASE = "release"
    private val KEY_MANUFACTURER = "manufacturer"

    private val KEY_NDW = "ndw"
    private val KEY_COMPONENTS = "components"

    private val KEY_REGION = "region"
    private val KEY_TITLE = "title"

    private val KEY_DHCP = "dhcp"
    private val KEY_POOL = "pool"
    private val KEY_INTERFACE = "interface"
    private val KEY_NAT = "nat"
    private val KEY_RELAY = "relay"
    private val KEY_BIND = "bind"
    private val KEY_RANGE = "range"
    private val KEY_BEGIN = "begin"
    private val KEY_SIZE = "size"
    private val KEY_LEASE = "lease"
    private val KEY_DEFAULT_ROUTER = "default-router"
    private val KEY_ADDRESS = "address"
    private val KEY_SERVER = "server"
    private val KEY_DNS_SERVER = "dns-server"
    private val KEY_ADDRESS1 = "address1"
    private val KEY_ADDRESS2 = "address2"
    private val KEY_LAN = "lan"
    private val KEY_WAN = "wan"

    private val KEY_CHANNEL = "channel"
    /**
     * The site-survey cell array is read from the ap_cell key.
     */
    private val KEY_CELLS = "ap_cell"
}
