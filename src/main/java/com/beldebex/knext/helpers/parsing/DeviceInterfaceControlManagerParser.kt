/*
 * Turns device JSON about network interfaces into InterfacesList, OneSegment and small statistics
 * models, and maps nested objects with the injected Gson. The work runs in two passes.
 * parseInterfacesListFromShowInterface first builds a list from the "show" → "interface" status
 * tree. parseInterfacesListFromInterface then reads a name-keyed settings map next to that list
 * and builds segments through parseSegment and per-interface settings through getWifiMasterInfo
 * and addInterface. The status list must exist first: the second pass reads its roles, bridge
 * members, security levels, WireGuard peers and hardware state, writes into some of those objects,
 * and ends with a two-way merge. The remaining methods are independent one-shot converters.
 */
package com.beldebex.knext.helpers.parsing

import android.util.Pair
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.beldebex.coala.helpers.logging.LogHelper
import com.beldebex.knext.helpers.InterfaceHelper
import com.beldebex.knext.helpers.ktExtensions.interfaceExt.getBandSteeringPreferenceOrNull
import com.beldebex.knext.models.connectionsInterface.ProfileStatInfo
import com.beldebex.knext.models.connectionsInterface.WifiNetworkInfo
import com.beldebex.knext.models.deviceControl.InterfacesList
import com.beldebex.knext.models.deviceControl.OneSegment
import com.beldebex.knext.models.deviceControl.oneInteraceParams.Adsl
import com.beldebex.knext.models.deviceControl.oneInteraceParams.AllowIp
import com.beldebex.knext.models.deviceControl.oneInteraceParams.AntennasModel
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
import com.beldebex.knext.models.deviceControl.oneInteraceParams.InterfaceBeamformingExplicit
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
import com.beldebex.knext.models.deviceControl.oneInteraceParams.OperatingMode
import com.beldebex.knext.models.deviceControl.oneInteraceParams.PingCheck
import com.beldebex.knext.models.deviceControl.oneInteraceParams.PresharedKey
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
import com.beldebex.knext.models.deviceControl.segmentInfo.IgmpInfo
import com.beldebex.knext.models.deviceControl.segmentInfo.WpaEap
import com.beldebex.knext.models.deviceControl.segmentInfo.wacl.SegmentWirelessAccessControlData
import com.beldebex.knext.models.deviceControl.segmentInfo.wacl.WirelessAccessControlType
import com.beldebex.knext.models.interfaceRes.InterfaceIpvcModel
import com.beldebex.knext.models.router.ip.InterfaceIpAccessGroup
import com.beldebex.knext.models.show.crypto.map.CryptoMapModel
import com.beldebex.knext.models.show.iface.IFaceStatModel
import com.beldebex.knext.models.show.sc.crypto.IPSecModel
import com.beldebex.knext.models.show.sc.crypto.ScCryptoMapModel
import com.beldebex.knext.models.userAccount.device.DeviceModel

/**
 * Holds no state apart from the Gson instance it is given. Every gson.fromJson call below goes
 * through that instance, so any type adapters or naming policies registered on it shape all nested
 * models.
 */
class DeviceInterfaceControlManagerParser(private val gson: Gson) {

    /**
     * Builds a fresh InterfacesList for deviceModel from a response shaped as
     * {"show":{"interface":{...}}}. Each value under "interface" is one interface object, and its
     * own "id" or "interface-name" picks the list entry; the map keys themselves are ignored. Each
     * entry is filled in place inside run and written back with updateInterface before the next
     * one is read.
     */
    fun parseInterfacesListFromShowInterface(deviceModel: DeviceModel, jsonObject: JsonObject): InterfacesList {
        val interfacesList = InterfacesList(deviceModel)
        jsonObject
                .get("show")
                .asJsonObject
                .get("interface")
                .asJsonObject
                .entrySet()
                .forEach {
                    // Every value must be a JSON object, because asJsonObject throws for anything
                    // else and the exception leaves the whole method.
                    val item = it.value.asJsonObject
                    LogHelper.d(item.toString())
                    // "id" wins over "interface-name": an object with id "Bridge0" and
                    // interface-name "Home" is looked up as "Bridge0".
                    val name = (if(item.has("id")) item["id"] else item["interface-name"]).asString
                    val oneInterface = interfacesList.getInterfaceByName(name)

                    oneInterface.run {
                        opmode = JsonParserHelper.getStringOrNull(item, "opmode")
                        public = JsonParserHelper.getBooleanOrNull(item, "public")
                        // Both fields take the same "interface-name" value. parseSegment later
                        // reads innerInterfaceName from this list as a segment's interfaceName.
                        innerInterfaceName = if (item.has("interface-name")) item["interface-name"].asString else null
                        interfaceNameVal = if (item.has("interface-name")) item["interface-name"].asString else null
                        description = if (item.has("description")) item["description"].asString else null
                        securityLevel = if (item.has("security-level")) item["security-level"].asString else null
                        // link and state default to an empty string rather than null when missing,
                        // and so does id further down.
                        link = if (item.has("link")) item["link"].asString else ""
                        type = if (item.has("type")) item["type"].asString else null
                        address = if (item.has("address")) item["address"].asString else null
                        mask = if (item.has("mask")) item["mask"].asString else null
                        mac = if (item.has("mac")) item["mac"].asString else null
                        state = if (item.has("state")) item["state"].asString else ""
                        defaultgw = if (item.has("defaultgw")) item["defaultgw"].asBoolean else null
                        priority = if (item.has("priority")) item["priority"].asInt else null
                        id = if (item.has("id")) item["id"].asString else ""
                        isGlobal = if (item.has("global")) item["global"].asBoolean else null
                        uptime = if (item.has("uptime")) item["uptime"].asLong else null
                        index = if (item.has("index")) item["index"].asInt else null
                        // role and via keep the raw JSON text through toString(), so an array role
                        // arrives as text such as ["inet"], brackets and quotes included. The IGMP
                        // check in parseInterfacesListFromInterface searches this text for
                        // substrings.
                        role = if (item.has("role")) item["role"].toString() else null
                        embedded = JsonParserHelper.getBooleanOrNull(item, "embedded")
                        plugged = JsonParserHelper.getStringOrNull(item, "plugged")
                        via = if (item.has("via")) item["via"].toString() else null
                        group = JsonParserHelper.getStringOrNull(item, "group")
                        connected = JsonParserHelper.getStringOrNull(item, "connected")
                        ssid = JsonParserHelper.getStringOrNull(item, "ssid")
                        channel = JsonParserHelper.getIntegerOrNull(item, "channel")
                        transceiver = JsonParserHelper.getStringOrNull(item, "transceiver")
                        rssi = JsonParserHelper.getStringOrNull(item, "rssi")
                        rsrp = JsonParserHelper.getStringOrNull(item, "rsrp")
                        cinr = JsonParserHelper.getStringOrNull(item, "cinr")
                        rsrq = JsonParserHelper.getStringOrNull(item, "rsrq")
                        ecio = JsonParserHelper.getStringOrNull(item, "ecio")
                        mobile = JsonParserHelper.getStringOrNull(item, "mobile")
                        product = JsonParserHelper.getStringOrNull(item, "product")
                        operator = JsonParserHelper.getStringOrNull(item, "operator")
                        sim = JsonParserHelper.getStringOrNull(item, "sim")
                        fw = JsonParserHelper.getStringOrNull(item, "fw")
                        connection_state = JsonParserHelper.getStringOrNull(item, "connection-state")
                        imei = JsonParserHelper.getStringOrNull(item, "imei")
                        fail = JsonParserHelper.getStringOrNull(item, "fail")
                        maxDlThroughput = JsonParserHelper.getLongOrNull(item, "max-dl-throughput")
                        maxUlThroughput = JsonParserHelper.getLongOrNull(item, "max-ul-throughput")
                        dlFreq = JsonParserHelper.getLongOrNull(item, "dl-freq")
                        ulFreq = JsonParserHelper.getLongOrNull(item, "ul-freq")
                        distance = JsonParserHelper.getLongOrNull(item, "distance")
                        apn = JsonParserHelper.getStringOrNull(item, "apn")
                        tac = JsonParserHelper.getStringOrNull(item, "tac")
                        bssid = JsonParserHelper.getStringOrNull(item, "bssid")
                        enbId = JsonParserHelper.getStringOrNull(item, "enb-id")
                        sectorId = JsonParserHelper.getStringOrNull(item, "sector-id")
                        sinr = JsonParserHelper.getStringOrNull(item, "sinr")
                        earfcn = JsonParserHelper.getStringOrNull(item, "earfcn")
                        plmn = JsonParserHelper.getStringOrNull(item, "plmn")
                        temperature = JsonParserHelper.getDoubleOrNull(item, "temperature")
                        phyCellId = JsonParserHelper.getStringOrNull(item, "phy-cell-id")
                        band = JsonParserHelper.getStringOrNull(item, "band")
                        imsi = JsonParserHelper.getStringOrNull(item, "imsi")
                        bandwidth = JsonParserHelper.getStringOrNull(item, "bandwidth")
                        standard = JsonParserHelper.getStringOrNull(item, "standard")
                        line = JsonParserHelper.getStringOrNull(item, "line")
                        hw = JsonParserHelper.getStringOrNull(item, "hw")
                        driver = JsonParserHelper.getStringOrNull(item, "driver")
                        mtu = JsonParserHelper.getIntegerOrNull(item, "mtu")
                        tx_queue_length = JsonParserHelper.getIntegerOrNull(item, "tx-queue-length")
                        no_carrier = JsonParserHelper.getIntegerOrNullBySeparateStringValue(item, "no-carrier", " ")

                        ds_intd_rate = JsonParserHelper.getLongOrNullBySeparateStringValue(item, "ds_intd_rate", " ")
                        ds_fast_rate = JsonParserHelper.getLongOrNullBySeparateStringValue(item, "ds_fast_rate", " ")
                        us_intd_rate = JsonParserHelper.getLongOrNullBySeparateStringValue(item, "us_intd_rate", " ")
                        us_fast_rate = JsonParserHelper.getLongOrNullBySeparateStringValue(item, "us_fast_rate", " ")
                        ds_attain = JsonParserHelper.getLongOrNullBySeparateStringValue(item, "ds_attain", " ")
                        us_attain = JsonParserHelper.getLongOrNullBySeparateStringValue(item, "us_attain", " ")
                        ds_noise = JsonParserHelper.getDoubleOrNullBySeparateStringValue(item, "ds_noise", " ")
                        us_noise = JsonParserHelper.getDoubleOrNullBySeparateStringValue(item, "us_noise", " ")
                        ds_power = JsonParserHelper.getDoubleOrNullBySeparateStringValue(item, "ds_power", " ")
                        us_power = JsonParserHelper.getDoubleOrNullBySeparateStringValue(item, "us_power", " ")
                        ds_atten = JsonParserHelper.getDoubleOrNullBySeparateStringValue(item, "ds_atten", " ")
                        us_atten = JsonParserHelper.getDoubleOrNullBySeparateStringValue(item, "us_atten", " ")

                        vpi = JsonParserHelper.getIntegerOrNull(item, "vpi")
                        vci = JsonParserHelper.getIntegerOrNull(item, "vci")
                        profile = JsonParserHelper.getStringOrNull(item, "profile")
                        wwanAddress = JsonParserHelper.getStringOrNull(item, "wwan-address")

                        mode = JsonParserHelper.getStringOrNull(item, "mode")
                        ap = JsonParserHelper.getStringOrNull(item, "ap")
                        bw = JsonParserHelper.getStringOrNull(item, "bw")
                        rate = JsonParserHelper.getStringOrNull(item, "rate")

                        hwstate = JsonParserHelper.getStringOrNull(item, "hwstate")

                        // Nested blocks are mapped only when their key is present, so an absent
                        // key leaves the field at whatever the interface object already held.
                        if (item.has("wireguard")) {
                            wireguard = gson.fromJson(item["wireguard"], Wireguard::class.java)
                        }

                        if(item.has("ike")) {
                            ike = gson.fromJson(item["ike"], Ike::class.java)
                        }

                        if(item.has("conflict")) {
                            conflict = gson.fromJson(item["conflict"], Conflict::class.java)
                        }

                        if(item.has("carrier")) {
                            // carrier is a map from key string to Carrier. The anonymous TypeToken
                            // carries the generic Map type, which a plain class literal would lose
                            // to erasure.
                            carrier = gson.fromJson(item["carrier"], object : TypeToken<Map<String, Carrier>>() {}.type)
                        }

                        authType = JsonParserHelper.getStringOrNull(item, "auth-type")

                        // usedby must be an array of JSON strings. Each element is copied into a
                        // new list before setUsedBy receives it.
                        if(item.has("usedby")) {
                            val items = item.getAsJsonArray("usedby")
                            val itemsList = ArrayList<String>()
                            items.forEach { element ->
                                itemsList.add(element.asString)
                            }
                            setUsedBy(itemsList)
                        }

                        // Each WPS flag is set only when its own key exists, so a wps object
                        // holding just "enabled" leaves autoSelfPin unchanged.
                        if (item.has("wps")) {
                            if (item.getAsJsonObject("wps").has("enabled")) {
                                wpsEnabled = item.getAsJsonObject("wps")["enabled"].asBoolean
                            }
                            if (item.getAsJsonObject("wps").has("auto-self-pin")) {
                                autoSelfPin = item.getAsJsonObject("wps")["auto-self-pin"].asBoolean
                            }
                        }

                        // An interface that reports a mac but no group is also registered through
                        // addDhcpRelayInterface, on top of the normal update at the end.
                        if (item.has("mac") && !item.has("group")) {
                            interfacesList.addDhcpRelayInterface(this)
                        }

                        // Bridge members come from bridge.interface as an array of objects, and
                        // elements without their own "interface" key are skipped.
                        // parseInterfacesListFromInterface later subtracts these names from the
                        // free access points.
                        if (item.has("bridge") && item["bridge"].asJsonObject.has("interface")) {
                            val items = item["bridge"].asJsonObject.getAsJsonArray("interface")
                            val itemsList = ArrayList<String>()
                            items.forEach { element ->
                                if (element.asJsonObject.has("interface")) {
                                    itemsList.add(element.asJsonObject["interface"].asString)
                                }
                            }
                            bridgeList = itemsList
                        }

                        if (item.has("link-group")) {
                            linkAggregation = gson.fromJson(item["link-group"], LinkAggregation::class.java)
                        }

                        // roleListFromShow is mapped only when every element is an object.
                        // ["inet"] is skipped, [{...},{...}] is parsed, and an empty array passes
                        // all() and yields an empty list.
                        if (item.has("role") && item["role"].isJsonArray) {
                            val notPrimitiveRoles = item["role"].asJsonArray.all { subElement -> subElement.isJsonObject }
                            if (notPrimitiveRoles) {
                                roleListFromShow = gson.fromJson(item["role"].asJsonArray, object : TypeToken<List<RoleShow>>() {}.type)
                            }
                        }

                        sfpCombo = JsonParserHelper.getBooleanOrNull(item, "sfp-combo")

                        // ipv6Show holds the status form. The settings pass fills a separate ipv6
                        // field from its own "ipv6" key.
                        if (item.has("ipv6")) {
                            ipv6Show = gson.fromJson(item["ipv6"], Ipv6Show::class.java)
                        }

                        // summary and details are mapped only when object-valued; any other value
                        // leaves them unchanged.
                        if (item.has("summary") && item["summary"].isJsonObject) {
                            summary = gson.fromJson(item["summary"], Summary::class.java)
                        }

                        if (item.has("details") && item["details"].isJsonObject) {
                            // Details reads its map from the item's own "details" key, so the whole item is passed.
                            details = gson.fromJson(item, Details::class.java)
                        }
                    }
                    // Called after the run block, so the list receives the interface with every
                    // field above already set.
                    interfacesList.updateInterface(oneInterface)
                }
        return interfacesList
    }

    companion object {
        /**
         * Key of the one segment that parseInterfacesListFromInterface marks as main.
         */
        const val MAIN_SEGMENT_ID = "Bridge0"
    }

    /**
     * Builds the settings-side InterfacesList from a map whose keys are interface or segment names
     * and whose values are their settings objects, using showInterfaceList for status data.
     * Entries with an "iseg" key become segments, and all others take the interface branch. After
     * that branch, the steps from "ip" onward run for every entry. Then the free access points are
     * computed, both lists are merged, and segments collect their interfaces and a shared
     * IgmpInfo.
     */
    fun parseInterfacesListFromInterface(deviceModel: DeviceModel, jsonObject: JsonObject, showInterfaceList: InterfacesList): InterfacesList {
        val interfacesList = InterfacesList(deviceModel)

        // Both start as empty WifiMasterInfo objects and are replaced when the "WifiMaster0" or
        // "WifiMaster1" key itself is reached. Entries are visited in the JSON object's key order,
        // so an access point such as "WifiMaster0/AccessPoint1" only gets the real radio settings
        // if its radio's key comes earlier.
        var wifiMasterInfo0: DeviceControlManagerParser.WifiMasterInfo? = DeviceControlManagerParser.WifiMasterInfo()
        var wifiMasterInfo1: DeviceControlManagerParser.WifiMasterInfo? = DeviceControlManagerParser.WifiMasterInfo()
        // One IgmpInfo is collected over all entries, and the same instance is later attached to
        // every segment.
        val igmpInfo = IgmpInfo()

        jsonObject.entrySet().forEach {
            val item = it.value.asJsonObject

            if (item.has("iseg")) {
                // Segments read the status list for their interface name and hardware state; only
                // the "Bridge0" segment is marked main.
                parseSegment(it.key, item, showInterfaceList).let { oneSegment ->
                    if (it.key == MAIN_SEGMENT_ID) {
                        oneSegment.setMain()
                    }
                    interfacesList.addSegment(oneSegment)
                }
            } else {
                if (it.key == "WifiMaster0") {
                    wifiMasterInfo0 = getWifiMasterInfo(item)
                }
                if (it.key == "WifiMaster1") {
                    wifiMasterInfo1 = getWifiMasterInfo(item)
                }

                // The upstream IGMP interface is the entry whose igmp.upstream is true. If several
                // entries have it, the last one in key order wins.
                if (item.has("igmp") && item["igmp"].asJsonObject.has("upstream") && item["igmp"].asJsonObject["upstream"].asBoolean) {
                    igmpInfo.igmpInterfaceName = it.key
                }

                // Keys starting with "WifiMaster0" cover both the radio itself and its access
                // points. Every other key gets null here and so takes no radio settings in
                // addInterface.
                var wifiMasterInfo: DeviceControlManagerParser.WifiMasterInfo? = null
                if (it.key.startsWith("WifiMaster0")) {
                    wifiMasterInfo = wifiMasterInfo0
                } else if (it.key.startsWith("WifiMaster1")) {
                    wifiMasterInfo = wifiMasterInfo1
                }

                if (it.key.startsWith("WifiMaster0") || it.key.startsWith("WifiMaster1")) {
                    addInterface(interfacesList, it.key, item, wifiMasterInfo)
                }

                // Any entry with a security-level is also filled through addInterface, with the
                // radio info chosen above, which is null for non-radio names.
                if (item.has("security-level")) {
                    addInterface(interfacesList, it.key, item, wifiMasterInfo)
                    val oneInterface = showInterfaceList.getInterfaceByName(it.key)
                    // Elvis binds tighter than ||, so this reads as (role contains "inet", or true
                    // if role is null) or (role contains "iptv", or true if null). A null role
                    // therefore always qualifies, and a role text like ["inet"] qualifies by
                    // substring.
                    val isRightRoleForIgmp = oneInterface.role?.contains("inet") ?: true || oneInterface.role?.contains("iptv") ?: true
                    val isAccessPointInterfaceName = InterfaceHelper.isAccessPointInterfaceId(it.key)
                    val isRightSecurityLevelForIgmp = oneInterface.isSecurityLevelPublic && item["security-level"].asJsonObject.has("public")
                    val isRightGroupForIgmp = oneInterface.group == null
                    val isRightServiceTypeForIgmp = it.key != "Chilli0"
                    // An interface joins the IGMP candidates only when all five checks hold.
                    // Example: "Bridge1" with role text ["iptv"], a public security level in both
                    // sources and no group is added. The same interface with a group set is not
                    // added, and neither is any access point id or "Chilli0".
                    if (isRightRoleForIgmp && !isAccessPointInterfaceName && isRightSecurityLevelForIgmp && isRightGroupForIgmp && isRightServiceTypeForIgmp) {
                        igmpInfo.addIgmpInterface(interfacesList.getInterfaceByName(it.key))
                    }
                    // Parsed after the IGMP check, which reads the raw JSON rather than this
                    // object.
                    interfacesList.getInterfaceByName(it.key).securityLevelObj =
                            gson.fromJson(item["security-level"], SecurityLevel::class.java)
                }
                // ipvc values are copied as strings into ipvcRoleMap and also mapped whole into
                // ipvcObject. A later step maps the same object once more into ipvc, for every
                // entry including segments.
                if(item.has("ipvc")) {
                    val map = HashMap<String, String>()
                    item["ipvc"].asJsonObject.entrySet().forEach { ipvcEntry ->
                        map[ipvcEntry.key] = ipvcEntry.value.asString
                    }
                    interfacesList.getInterfaceByName(it.key).ipvcRoleMap = map
                    interfacesList.getInterfaceByName(it.key).ipvcObject = gson.fromJson(item["ipvc"], InterfaceIpvcModel::class.java)
                }
            }
            // From here on each step runs for every entry, segment or not, and writes to the
            // object that getInterfaceByName returns for that key.
            if (item.has("ip")) {
                interfacesList.getInterfaceByName(it.key).ip = gson.fromJson(item["ip"], Ip::class.java)
            }
            // Assigned unconditionally, unlike most fields here, so it is written even when the
            // entry has no "peer" key.
            interfacesList.getInterfaceByName(it.key).peer =
                    JsonParserHelper.getStringOrNull(item, "peer")

            // Settings peers are matched to the peers already in the status list by comparing
            // publicKey with "key". A settings peer without a status match is dropped. Matched
            // peers are changed in place, so this writes into showInterfaceList's objects.
            if (item.has("wireguard") && item["wireguard"].asJsonObject.has("peer")) {
                val peerList = item["wireguard"].asJsonObject["peer"].asJsonArray
                peerList.forEach { jsonElement ->
                    showInterfaceList.getInterfaceByName(it.key).wireguard?.peer?.find {peer ->
                        peer.publicKey == jsonElement.asJsonObject["key"].asString
                    }?.let { peer ->
                        peer.comment = (JsonParserHelper.getStringOrNull(jsonElement.asJsonObject, "comment"))
                        peer.presharedKey = (JsonParserHelper.getStringOrNull(jsonElement.asJsonObject, "preshared-key"))
                        if (jsonElement.asJsonObject.has("allow-ips")) {
                            peer.allowIps = (gson.fromJson(jsonElement.asJsonObject["allow-ips"].asJsonArray, object : TypeToken<ArrayList<AllowIp>>() {}.type))
                        }
                        if (jsonElement.asJsonObject.has("endpoint")) {
                            // endpoint keeps only the nested address string, and
                            // keepalive-interval only its nested interval number.
                            peer.endpoint = (jsonElement.asJsonObject["endpoint"].asJsonObject["address"].asString)
                        }
                        if (jsonElement.asJsonObject.has("keepalive-interval")) {
                            peer.keepaliveInterval = (jsonElement.asJsonObject["keepalive-interval"].asJsonObject["interval"].asInt)
                        }
                    }
                }
            }

            // Ipsec combines three parts: the name-servers flag, the preshared-key object mapped
            // by Gson, and the ikev2 enabled state read by getEnabled.
            if(item.has("ipsec") && item["ipsec"].isJsonObject) {
                LogHelper.d("\"ipsec\" value is ${item["ipsec"]}, all item: $item")
                item["ipsec"].asJsonObject.let { ipsecJson ->
                    interfacesList.getInterfaceByName(it.key).ipsec =
                            Ipsec(JsonParserHelper.getBooleanOrNull(ipsecJson, "name-servers"),
                                    gson.fromJson(ipsecJson["preshared-key"], PresharedKey::class.java),
                                    JsonParserHelper.getEnabled(ipsecJson["ikev2"]))
                }
            }

            if (item.has("rename")) {
                interfacesList.getInterfaceByName(it.key).rename =
                        JsonParserHelper.getStringOrNull(item, "rename")
            }

            if (item.has("inherit")) {
                interfacesList.getInterfaceByName(it.key).inherit =
                    gson.fromJson(item["inherit"], Inherit::class.java)
            }

            // include is an array mapped into a List<Include>; the TypeToken keeps the element
            // type.
            if (item.has("include")) {
                interfacesList.getInterfaceByName(it.key).include =
                    gson.fromJson(item.getAsJsonArray("include"), object : TypeToken<List<Include>>() {}.type)
            }

            // Where an isJsonObject check is present, a non-object value is skipped instead of
            // reaching Gson.
            if (item.has("operating-mode") && item["operating-mode"].isJsonObject) {
                interfacesList.getInterfaceByName(it.key).operatingMode =
                        gson.fromJson(item["operating-mode"], OperatingMode::class.java)
            }

            if (item.has("adsl") && item["adsl"].isJsonObject) {
                interfacesList.getInterfaceByName(it.key).adsl = gson.fromJson(item["adsl"], Adsl::class.java)
            }

            if (item.has("vdsl") && item["vdsl"].isJsonObject) {
                interfacesList.getInterfaceByName(it.key).vdsl = gson.fromJson(item["vdsl"], Vdsl::class.java)
            }

            if (item.has("dsl") && item["dsl"].isJsonObject) {
                interfacesList.getInterfaceByName(it.key).dsl = gson.fromJson(item["dsl"], Dsl::class.java)
            }

            if (item.has("tunnel")) {
                interfacesList.getInterfaceByName(it.key).tunnel = gson.fromJson(item["tunnel"], Tunnel::class.java)
            }

            // A failed ipv6 mapping is logged as a warning and leaves ipv6 as it was, so one
            // malformed block does not abort the whole parse.
            if (item.has("ipv6") && item["ipv6"].isJsonObject) {
                try {
                    interfacesList.getInterfaceByName(it.key).ipv6 = gson.fromJson(item["ipv6"], Ipv6::class.java)
                } catch (ex: Exception) {
                    LogHelper.w("Exception when try to parse ipv6: " + ex.localizedMessage + " ipv6:" + item["ipv6"])
                }
            }

            if (item.has("label")) {
                interfacesList.getInterfaceByName(it.key).label = JsonParserHelper.getStringOrNull(item, "label")
            }

            if (item.has("connect")) {
                interfacesList.getInterfaceByName(it.key).connect = gson.fromJson(item["connect"], Connect::class.java)
            }

            if (item.has("ping-check") && item["ping-check"].isJsonObject) {
                interfacesList.getInterfaceByName(it.key).pingCheck = gson.fromJson(item["ping-check"], PingCheck::class.java)
            }

            // Stored in mobileFromInterface, apart from the plain mobile string that the status
            // pass reads.
            if(item.has("mobile")) {
                interfacesList.getInterfaceByName(it.key).mobileFromInterface = gson.fromJson(item["mobile"], Mobile::class.java)
            }

            // Assigned for every entry, whatever the extension returns for this item.
            interfacesList.getInterfaceByName(it.key).bandSteeringPreference = item.getBandSteeringPreferenceOrNull()

            if (item.has("standby") && item["standby"].isJsonObject) {
                interfacesList.getInterfaceByName(it.key).standby = gson.fromJson(item["standby"], Standby::class.java)
            }

            // Settings form of WireGuard, kept apart from the status wireguard data that the peer
            // matching above edits.
            if (item.has("wireguard") && item["wireguard"].isJsonObject) {
                interfacesList.getInterfaceByName(it.key).wireguardRc = gson.fromJson(item["wireguard"], WireguardRc::class.java)
            }

            // Only an object-valued mac is mapped here. The status pass reads mac as a plain
            // string into a different field.
            if (item.has("mac") && item["mac"].isJsonObject) {
                interfacesList.getInterfaceByName(it.key).rcMac = gson.fromJson(item["mac"], Mac::class.java)
            }

            if (item.has("openconnect") && item["openconnect"].isJsonObject) {
                interfacesList.getInterfaceByName(it.key).openConnect = gson.fromJson(item["openconnect"], OpenConnect::class.java)
            }

            if (item.has("ipvc")) {
                interfacesList.getInterfaceByName(it.key).ipvc =
                        gson.fromJson(item["ipvc"].asJsonObject, InterfaceIpvcModel::class.java)
            }

            if (item.has("proxy") && item["proxy"].isJsonObject) {
                interfacesList.getInterfaceByName(it.key).proxy =
                    gson.fromJson(item["proxy"], Proxy::class.java)
            }

            if (item.has("mlo") && item["mlo"].isJsonObject) {
                interfacesList.getInterfaceByName(it.key).mlo =
                    JsonParserHelper.getEnabled(item["mlo"])
            }
        }

        // Access points that are not part of any bridge
        val items = ArrayList<String>()
        // Starts from every settings key containing "AccessPoint". The next loop removes the
        // bridge members.
        jsonObject.entrySet()
                .filter { item -> item.key.contains("AccessPoint")}
                .forEach { item ->
                    items.add(item.key)
                }

        // Only status entries whose type is exactly "Bridge" and that have a bridgeList are used.
        // Membership comes from the status side, not from the settings map.
        jsonObject.entrySet().forEach {
            val interfaceByName = showInterfaceList.getInterfaceByName(it.key)
            val bridgeList = interfaceByName.bridgeList
            if (interfaceByName.type == "Bridge" && bridgeList != null) {
                bridgeList.forEach { ifaceName ->
                    items.remove(ifaceName)
                }
            }
        }

        val wifiMaster0aps = ArrayList<String>()
        val wifiMaster1aps = ArrayList<String>()
        // Anything not containing "WifiMaster0" goes to the second list. Example: a free
        // "WifiMaster0/AccessPoint2" goes to wifiMaster0aps, and "WifiMaster1/AccessPoint0" goes
        // to wifiMaster1aps.
        items.forEach {
            if (it.contains("WifiMaster0")) {
                wifiMaster0aps.add(it)
            } else {
                wifiMaster1aps.add(it)
            }
        }
        interfacesList.setFreeAp(wifiMaster0aps, wifiMaster1aps)

        // The status list absorbs this list first, and this list is then updated from the result.
        // The second merge therefore sees status data already combined with the settings values.
        showInterfaceList.updateFrom(interfacesList)
        interfacesList.updateFrom(showInterfaceList)

        // Runs after the merge, so each segment collects interfaces from the merged list. All
        // segments share the single igmpInfo instance.
        interfacesList.segments.forEach { segment ->
            segment.addInterfacesFromList(interfacesList)
            segment.igmpInfo = igmpInfo
        }
        return interfacesList
    }

    /**
     * Builds one segment from its settings object. name is the settings key and also the lookup
     * key into the status list for interfaceName.
     */
    private fun parseSegment(name: String, item: JsonObject, showInterfaceList: InterfacesList): OneSegment {
        return OneSegment(name).apply {
            interfaceName =
                showInterfaceList.getInterfaceByName(name).innerInterfaceName ?: ""
            rename = if (item.has("rename")) item["rename"].asString else null
            description = if (item.has("description")) item["description"].asString else ""
            // The three traffic-shape values are independent, and each is set only when its own
            // key exists. A shape holding just "rate" leaves the upstream limit and the schedule
            // untouched.
            if (item.has("traffic-shape") && item.get("traffic-shape").asJsonObject.has("rate")) {
                segmentTrafficShapeLimit = item.get("traffic-shape").asJsonObject.get("rate").asInt
            }
            if (item.has("traffic-shape") && item.get("traffic-shape").asJsonObject.has("upstream-rate")) {
                segmentTrafficUpstreamLimit = item.get("traffic-shape").asJsonObject.get("upstream-rate").asInt
            }
            if (item.has("traffic-shape") && item.get("traffic-shape").asJsonObject.has("schedule")) {
                schedule = item.get("traffic-shape").asJsonObject.get("schedule").asString
            }
            // A missing peer-isolation counts as false.
            peerIsolation = item.has("peer-isolation") && item["peer-isolation"].asBoolean
            if (item.has("ip")) {
                // The whole ip object is mapped into ip. Address, mask, gateway and DNS servers
                // are also pulled out as plain strings.
                ip = gson.fromJson(item["ip"], Ip::class.java)
                val ipObj = item.getAsJsonObject("ip")
                // address is read only when it is an object with nested address and mask keys; any
                // other form leaves ipAddress and mask unset.
                if (ipObj.has("address") && ipObj["address"].isJsonObject) {
                    val addressObj = ipObj.getAsJsonObject("address")
                    if (addressObj.has("address")) {
                        ipAddress = addressObj["address"].asString
                    }
                    if (addressObj.has("mask")) {
                        mask = addressObj["mask"].asString
                    }
                }

                if (ipObj.has("gateway")) {
                    gateway = ipObj["gateway"].asString
                }

                if (ipObj.has("name-server")) {
                    val nameServers = arrayListOf<String>()
                    // Each name-server element is an object with its own "name-server" string, and
                    // the resulting list replaces dnsServers.
                    ipObj.getAsJsonArray("name-server").forEach { mDnsServer ->
                        nameServers.add(mDnsServer.asJsonObject["name-server"].asString)
                    }
                    dnsServers = nameServers
                }
            }

            // getAsJsonObject returns null for a missing key, and Gson maps a null element to
            // null. wpaEap therefore becomes null when the segment has no wpa-eap block.
            wpaEap = gson.fromJson(item.getAsJsonObject("wpa-eap"), WpaEap::class.java)

            if (item.has("iapp") && item["iapp"].asJsonObject.has("key")) {
                iappKey = item["iapp"].asJsonObject["key"].asString
            }

            // The only caller passes entries that have an "iseg" key.
            iseg = gson.fromJson(item.getAsJsonObject("iseg"), Iseg::class.java)

            item.getAsJsonObject("iseg").let { iseg ->
                interfacesNames = iseg
                        .takeIf { it.has("include") }
                        ?.let { it["include"].asString.split(",").filter(String::isNotEmpty).toTypedArray() } ?: arrayOf()

                setPorts(iseg
                        .takeIf { it.has("port") }
                        ?.let { it["port"].asString.split(",").filter(String::isNotEmpty).toTypedArray() } ?: arrayOf())

                setFreePorts(iseg
                        .takeIf { it.has("free-port") }
                        ?.let { it["free-port"].asString.split(",").filter(String::isNotEmpty).toTypedArray() } ?: arrayOf())

                // vlan-port and busy-vlan become mutable lists, while include, port and free-port
                // become arrays.
                setVlanPorts(iseg
                        .takeIf { it.has("vlan-port") }
                        ?.let { it["vlan-port"].asString.split(",").filter(String::isNotEmpty).toMutableList() }
                        ?: arrayListOf())

                busyVlanPorts = iseg
                        .takeIf { it.has("busy-vlan") }
                        ?.let { it["busy-vlan"].asString.split(",").filter(String::isNotEmpty).toMutableList() }
                        ?: arrayListOf()

                // vlan defaults to an empty string.
                vlan = if (iseg.has("vlan")) iseg["vlan"].asString else ""
            }


            // Nullable because getAsJsonObject returns null when "igmp" is absent.
            val igmpObjNullable = item.getAsJsonObject("igmp")

            if (igmpObjNullable != null) {
                // downstream may be a boolean or an array; for an array, only the first element's
                // enabled state counts. A missing igmp or a missing downstream gives false.
                isIgmpEnabled = if (igmpObjNullable.has("downstream") && igmpObjNullable["downstream"].isJsonPrimitive) {
                    igmpObjNullable.getAsJsonPrimitive("downstream").asBoolean
                } else if (igmpObjNullable.has("downstream")) {
                    JsonParserHelper.getEnabled(igmpObjNullable.getAsJsonArray("downstream")[0])
                } else {
                    false
                }
            } else {
                isIgmpEnabled = false
            }

            // Each element maps its mac string to its band number. A later element overwrites an
            // earlier one with the same mac.
            if (item.has("mac") && item["mac"].isJsonObject && item.getAsJsonObject("mac").has("band") && item.getAsJsonObject("mac")["band"].isJsonArray) {
                item.getAsJsonObject("mac").getAsJsonArray("band")
                        .forEach {
                            wifiBandRestrictionsByMac[it.asJsonObject["mac"].asString] = it.asJsonObject["band"].asInt
                        }
            }

            if (item.has("mac") && item["mac"].isJsonObject && item.getAsJsonObject("mac").has("access-list") && item["mac"].asJsonObject["access-list"].isJsonObject) {
                item.getAsJsonObject("mac").getAsJsonObject("access-list").let { aclJson ->
                    val aclType = WirelessAccessControlType.fromString(aclJson["type"].asString)

                    val addresses = if(aclJson.has("address") && aclJson.get("address").isJsonArray) {
                        aclJson["address"].asJsonArray.map { it.asString }
                    } else
                        listOf()

                    wacl = SegmentWirelessAccessControlData(aclType, addresses)
                }
            }

            // Reads WifiMaster0 from the status list for every segment, whatever the segment's
            // name. It is true only for hwstate exactly "off", and false when the entry or hwstate
            // is missing.
            isHardwareDisabled = showInterfaceList.interfaceMap["WifiMaster0"]?.hwstate == "off"

            // No preference in the segment JSON gives DISABLED rather than null.
            bandSteeringPreference = item.getBandSteeringPreferenceOrNull() ?: BandSteeringPreference.DISABLED
        }
    }

    /**
     * Reads radio-wide settings from a "WifiMaster0" or "WifiMaster1" settings object.
     * addInterface later copies the non-null values onto each of that radio's interfaces.
     */
    private fun getWifiMasterInfo(item: JsonObject) : DeviceControlManagerParser.WifiMasterInfo {
        return DeviceControlManagerParser.WifiMasterInfo().apply {
            // channel has three shapes. A bare number sets channel and leaves isAutoChannel at its
            // default. An object with a nested channel means a fixed channel. An object without
            // one, or no channel key at all, means automatic. Example: {"channel":{"width":"40"}}
            // gives isAutoChannel true and channelWidth "40".
            if (item.has("channel") && item.get("channel").isJsonPrimitive) {
                channel = item.get("channel").asInt
            }
            else if (item.has("channel")) {
                if (item.get("channel").asJsonObject.has("channel")) {
                    channel = item.get("channel").asJsonObject.get("channel").asInt
                    isAutoChannel = false
                } else {
                    isAutoChannel = true
                }

                if(item.get("channel").asJsonObject.has("width")) {
                    channelWidth = item.get("channel").asJsonObject.get("width").asString
                }

                if (item.get("channel").asJsonObject.has("auto-rescan")) {
                    // auto-rescan is an object whose interval is converted by AutoRescan.fromInt.
                    rescan = DeviceControlManagerParser.WifiMasterInfo.AutoRescan.fromInt(item.get("channel").asJsonObject.get("auto-rescan").asJsonObject.get("interval").asInt)
                }

            }
            else {
                isAutoChannel = true
            }
            if (item.has("country-code")) {
                country = item["country-code"].asJsonObject["code"].asString
            }
            if (item.has("compatibility")) {
                // Only the first compatibility element's annex is used.
                mode = item["compatibility"].asJsonArray[0].asJsonObject["annex"].asString
            }
            if (item.has("power")) {
                power = item["power"].asInt
            }
            if (item.has("tx-burst")) {
                txBurst = item["tx-burst"].asBoolean
            }
        }
    }

    /**
     * Fills the named interface from its settings object and the radio info, then stores it with
     * updateInterface. It is called for radio keys and for any entry with a security-level;
     * wifiMasterInfo is null for non-radio names.
     */
    private fun addInterface(interfacesList: InterfacesList, name: String, item: JsonObject, wifiMasterInfo: DeviceControlManagerParser.WifiMasterInfo?) {
        val oneInterface = interfacesList.getInterfaceByName(name)

        oneInterface.run {
            // In the settings list innerInterfaceName comes from "rename", whereas the status pass
            // takes it from "interface-name".
            innerInterfaceName =
                    if (item.has("rename")) item["rename"].asString else null
            // description and schedule default to empty strings.
            description = if (item.has("description")) item["description"].asString else ""
            schedule = if (item.has("schedule")) item["schedule"].asString else ""
            hideSsid = JsonParserHelper.getBooleanOrNull(item, "hide-ssid")
            vht = JsonParserHelper.getBooleanOrNull(item, "vht")
            backhaul = JsonParserHelper.getBooleanOrNull(item, "backhaul")
            dlMumimo = JsonParserHelper.getBooleanOrNull(item, "downlink-mumimo")
            ulMumimo = JsonParserHelper.getBooleanOrNull(item, "uplink-mumimo")
            dlOfdma = JsonParserHelper.getBooleanOrNull(item, "downlink-ofdma")
            ulOfdma = JsonParserHelper.getBooleanOrNull(item, "uplink-ofdma")
            targetWaketime = JsonParserHelper.getBooleanOrNull(item, "target-waketime")

            // beamforming.explicit is either a boolean, giving explicit on or off with mu-mimo
            // false, or an object with enabled and mu-mimo flags that each default to false.
            // Without an explicit key, interfaceBeamforming is left unchanged.
            if (item.has("beamforming")) {
                when {
                    item.getAsJsonObject("beamforming").has("explicit") -> when {
                        item.getAsJsonObject("beamforming").get("explicit").isJsonPrimitive -> {
                            interfaceBeamforming = InterfaceBeamforming(item.getAsJsonObject("beamforming").let { beamformingJson ->
                                InterfaceBeamformingExplicit(JsonParserHelper.getBoolean(beamformingJson, "explicit", false),
                                        false)
                            })
                        }
                        else -> {
                            interfaceBeamforming = InterfaceBeamforming(item.getAsJsonObject("beamforming")
                                    .getAsJsonObject("explicit").let { beamformingJson ->
                                        InterfaceBeamformingExplicit(JsonParserHelper.getBoolean(beamformingJson, "enabled", false),
                                                JsonParserHelper.getBoolean(beamformingJson, "mu-mimo", false))
                                    })
                        }
                    }
                }
            }

            rrm = JsonParserHelper.getBooleanOrNull(item, "rrm")

            if(item.has("ft")) {
                val ftJsonObject = item.getAsJsonObject("ft")
                // Fast transition defaults to enabled when the ft object lacks "enable", and mdid
                // defaults to an empty string.
                interfaceFastTransition = InterfaceFastTransition(
                        JsonParserHelper.getBoolean(ftJsonObject, "enable", true),
                        JsonParserHelper.getString(ftJsonObject, "mdid", "")
                )
            }

            if(item.has("atf")) {
                val atfJsonObject = item.getAsJsonObject("atf")
                interfaceAirtimeFairness = InterfaceAirtimeFairness(
                        JsonParserHelper.getBoolean(atfJsonObject, "disable", false),
                        JsonParserHelper.getBoolean(atfJsonObject, "inbound", false)
                )
            }

            // Only non-null radio values are copied. interfaceChannel is rebuilt whenever info is
            // non-null, with the channel turned into text. Example: channel 36, width "80" and
            // fixed channel give InterfaceChannel("36", "80", false).
            wifiMasterInfo?.let { info ->
                info.mode?.let { mode = it }
                info.country?.let { wifiCountry ->
                    countryCode = wifiCountry
                }
                info.channel?.let { wifiChannel ->
                    channel = wifiChannel
                }
                info.power?.let { wifiPower ->
                    power = wifiPower
                }
                info.txBurst?.let { wifiTxBurst ->
                    txBurst = wifiTxBurst
                }
                info.rescan?.let { autoRescan ->
                    rescan = autoRescan
                }

                interfaceChannel = InterfaceChannel(
                        info.channel?.toString(),
                        info.channelWidth,
                        info.isAutoChannel
                )
            }
            // up defaults to false when missing.
            up = JsonParserHelper.getBoolean(item, "up", false)
            item
                    .takeIf { it.has("ssid") }
                    ?.let { wifiSsid ->
                        ssid = wifiSsid["ssid"].asString.let { ssid ->
                            // strip surrounding quotes
                            if (ssid.startsWith("\""))
                                // Drops the first and last character whenever the value starts
                                // with a quote, so a quoted Home becomes Home.
                                ssid.substring(1, ssid.length - 1)
                            else
                                ssid
                        }
                    }

            // hasPassword is set only while authentication is read, so authentication must be
            // parsed before encryption; the security choice below depends on it.
            var hasPassword = false
            item
                    .takeIf { it.has("authentication") }
                    ?.apply {
                        // A wpa-psk block supplies password from its psk string. authentication is
                        // mapped whole either way.
                        getAsJsonObject("authentication")
                                .takeIf { authJsonObject -> authJsonObject.has("wpa-psk") }
                                ?.let {
                                    password = it.getAsJsonObject("wpa-psk").let { wpasPskJsonObject ->
                                        wpasPskJsonObject["psk"].asString
                                    }
                                    hasPassword = true
                                }

                        authentication = gson.fromJson(item["authentication"], Authentication::class.java)
                    }

            item
                    .takeIf { it.has("encryption") }
                    ?.getAsJsonObject("encryption")
                    ?.apply {
                        // These flags from the encryption object drive the security choice,
                        // checked in the order wpa, wpa2, wpa3, owe. wpa plus wpa2 with a PSK
                        // gives WPA_WPA2, and without one WPA_WPA2_EAP. wpa2 plus wpa3 with a PSK
                        // gives WPA2_WPA3, while wpa2 without a PSK gives WPA2_EAP even when wpa3
                        // is present. wpa3 alone without a PSK gives WPA3_192_EAP if wpa3 is an
                        // object with suite-b, and WPA3_EAP otherwise.
                        val hasWpa = has("wpa")
                        val hasWpa2 = has("wpa2")
                        val isOpen = has("owe")
                        val hasWpa3 = has("wpa3")
                        val hasWpa3Legacy = hasWpa3 && get("wpa3").isJsonObject && getAsJsonObject("wpa3").has("suite-b")
                        val security = when {
                            hasWpa -> when {
                                !hasPassword && hasWpa2 -> WifiNetworkInfo.WifiNetworkSecurity.WPA_WPA2_EAP
                                hasWpa2 -> WifiNetworkInfo.WifiNetworkSecurity.WPA_WPA2
                                else -> WifiNetworkInfo.WifiNetworkSecurity.WPA
                            }
                            hasWpa2 -> when {
                                hasPassword -> when {
                                    hasWpa3 -> WifiNetworkInfo.WifiNetworkSecurity.WPA2_WPA3
                                    else -> WifiNetworkInfo.WifiNetworkSecurity.WPA2
                                }
                                else -> WifiNetworkInfo.WifiNetworkSecurity.WPA2_EAP
                            }
                            hasWpa3 -> when {
                                hasPassword -> WifiNetworkInfo.WifiNetworkSecurity.WPA3
                                hasWpa3Legacy -> WifiNetworkInfo.WifiNetworkSecurity.WPA3_192_EAP
                                else -> WifiNetworkInfo.WifiNetworkSecurity.WPA3_EAP
                            }
                            // owe counts only when none of wpa, wpa2 or wpa3 is present. With none
                            // of the four, the encryption object's enable flag picks WEP, and
                            // otherwise the result is OPEN.
                            isOpen -> WifiNetworkInfo.WifiNetworkSecurity.OWE
                            else -> when {
                                JsonParserHelper.getBoolean(this, "enable", false) -> WifiNetworkInfo.WifiNetworkSecurity.WEP
                                else -> WifiNetworkInfo.WifiNetworkSecurity.OPEN
                            }
                        }
                        this@run.security = security
                    }
                    ?: let {
                        this@run.security = WifiNetworkInfo.WifiNetworkSecurity.OPEN
                    }

            // Unlike the status pass, this checks that wps is an object first.
            if (item.has("wps") && item["wps"].isJsonObject) {
                if (item.getAsJsonObject("wps").has("enabled")) {
                    wpsEnabled = item.getAsJsonObject("wps")["enabled"].asBoolean
                }
                if (item.getAsJsonObject("wps").has("auto-self-pin")) {
                    autoSelfPin = item.getAsJsonObject("wps")["auto-self-pin"].asBoolean
                }
            }

            if(item.has("ip") && item["ip"].isJsonObject) {
                val ipJson = item["ip"].asJsonObject

                // access-group is an array of objects, each mapped to InterfaceIpAccessGroup in
                // order, and the list replaces ipAccessGroupList.
                if (ipJson.has("access-group")) {
                    val ipAccessGroupList = ArrayList<InterfaceIpAccessGroup>()
                    item["ip"].asJsonObject["access-group"].asJsonArray.forEach {
                        ipAccessGroupList.add(gson.fromJson(it.asJsonObject, InterfaceIpAccessGroup::class.java))
                    }
                    this@run.ipAccessGroupList = ipAccessGroupList
                }

                if (ipJson.has("global")) {
                    globalObj = gson.fromJson(ipJson["global"], Global::class.java)
                }
            }

            if(item.has("ipoe")) {
                ipoe = gson.fromJson(item["ipoe"].asJsonObject, Ipoe::class.java)
            }
        }

        // Stored after all fields are set. parseInterfacesListFromInterface then looks up the same
        // name again through getInterfaceByName for the remaining fields.
        interfacesList.updateInterface(oneInterface)
    }

    /**
     * Returns the speeds as an android.util.Pair with first = rxspeed and second = txspeed, each 0
     * when missing.
     */
    fun parseShowIFaceStat(json: JsonObject): Pair<Long, Long> {
        val rxSpeed: Long = JsonParserHelper.getLong(json, "rxspeed", 0L)
        val txSpeed: Long = JsonParserHelper.getLong(json, "txspeed", 0L)
        return Pair(rxSpeed, txSpeed)
    }

    fun parseIFaceStat(statJsonObject: JsonObject): IFaceStatModel = gson.fromJson(statJsonObject, IFaceStatModel::class.java)

    /**
     * Only force.protocol values "igmp-v1" and "igmp-v2" select a fixed version. Any other value,
     * or no force.protocol at all, yields AUTO.
     */
    fun parseIgmpProxyProtocol(json: JsonObject): IgmpInfo.IgmpProtocol {
        return if(json.has("force") && json.getAsJsonObject("force").has("protocol")) {
            when (json.getAsJsonObject("force")["protocol"].asString) {
                "igmp-v1" -> IgmpInfo.IgmpProtocol.V1
                "igmp-v2" -> IgmpInfo.IgmpProtocol.V2
                else -> IgmpInfo.IgmpProtocol.AUTO
            }
        } else {
            IgmpInfo.IgmpProtocol.AUTO
        }
    }



    /**
     * A missing antenna key yields an empty list instead of null.
     */
    fun parseInterfaceAntennas(json: JsonObject): ArrayList<AntennasModel> = when {
        !json.has("antenna") -> arrayListOf()
        else -> gson.fromJson(json.getAsJsonArray("antenna"), object : TypeToken<ArrayList<AntennasModel>>() {}.type)
    }

    /**
     * Byte counters come from the statistics object and uptime from the info object, read as Int.
     * Each value is null when its key is missing.
     */
    fun parseProfileStatInfo(statJsonObject: JsonObject, infoJsonObject: JsonObject) = ProfileStatInfo(
            if(statJsonObject.has("rxbytes")) statJsonObject["rxbytes"].asLong else null,
            if(statJsonObject.has("txbytes")) statJsonObject["txbytes"].asLong else null,
            if(infoJsonObject.has("uptime")) infoJsonObject["uptime"].asInt else null
    )

    fun parseIPSecSiteToSite(json: JsonObject): IPSecModel = gson.fromJson(json, IPSecModel::class.java)

    fun parseScCryptoMap(json: JsonObject): ScCryptoMapModel = gson.fromJson(json, ScCryptoMapModel::class.java)

    /**
     * Each top-level key becomes a map key, and its value is mapped to CryptoMapModel; the
     * TypeToken keeps the generic type.
     */
    fun getCryptoMapList(json: JsonObject): Map<String, CryptoMapModel> =
        gson.fromJson(json, object: TypeToken<Map<String, CryptoMapModel>>() {}.type)
}
