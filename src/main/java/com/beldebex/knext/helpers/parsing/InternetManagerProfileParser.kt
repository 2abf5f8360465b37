/*
 * Turns router JSON replies and parsed interface records into typed internet connection profiles.
 * getTypeFromString maps a device type string, plus roles for PVC, to an InterfaceType.
 * getProfileFromInterface uses that type to pick a profile subclass and then copies the shared
 * base fields. The update methods then fill an existing profile in place from JSON, using private
 * helpers for strings, DNS entries, schedules and ping-check lookups. Most update methods find
 * their section under profile.name, so the name must already be set, usually by
 * getProfileFromInterface; several also take the known interfaces to resolve a "via" link by inner
 * name.
 */
package com.beldebex.knext.helpers.parsing

import android.util.Pair

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.beldebex.coala.helpers.logging.LogHelper
import com.beldebex.knext.helpers.NumberParseHelper
import com.beldebex.knext.helpers.UsbModemHelper
import com.beldebex.knext.models.connectionsInterface.WifiNetworkInfo
import com.beldebex.knext.models.connectionsInterface.capability.Capability
import com.beldebex.knext.models.connectionsInterface.encryption.Key
import com.beldebex.knext.models.connectionsInterface.pingCheck.PingCheck
import com.beldebex.knext.models.connectionsInterface.profiles.EthernetManagerProfile
import com.beldebex.knext.models.connectionsInterface.profiles.InternetManagerProfile
import com.beldebex.knext.models.connectionsInterface.profiles.ModemManagerProfile
import com.beldebex.knext.models.connectionsInterface.profiles.OpenVpnManagerProfile
import com.beldebex.knext.models.connectionsInterface.profiles.PPPoEManagerProfile
import com.beldebex.knext.models.connectionsInterface.profiles.PPTPManagerProfile
import com.beldebex.knext.models.connectionsInterface.profiles.UnknownManagerProfile
import com.beldebex.knext.models.connectionsInterface.profiles.WispManagerProfile
import com.beldebex.knext.models.connectionsInterface.profiles.modem.TtlModifyType
import com.beldebex.knext.models.deviceControl.OneInterface
import com.beldebex.knext.models.schedule.Schedule
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.modem.model.ModemNetworkType
import com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.internet.connections.pppoe.model.AuthMethod

import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.LinkedList
import java.util.Locale

/**
 * Holds no state of its own; every result is either returned or written into the profile the
 * caller passes in.
 */
object InternetManagerProfileParser {

    /**
     * Lowercases with Locale.ROOT before matching, so "GigabitEthernet" and "gigabitethernet" both
     * give ETHERNET. A null or unlisted type gives UNKNOWN. Several device types share one
     * category: usbmodem, yota, yotaone, cdcethernet, usblte and usbqmi all give MODEM, and vlan
     * and bridge give ETHERNET. The roles list is read only for "pvc".
     */
    @JvmStatic
    fun getTypeFromString(
        type: String?,
        roles: LinkedList<String>
    ): InternetManagerProfile.InterfaceType {
        return when (type?.lowercase(Locale.ROOT)) {
            "tunnelsixinfour" -> InternetManagerProfile.InterfaceType.TUNNELSIXINFOUR
            "wireguard" -> InternetManagerProfile.InterfaceType.WIREGUARD
            "accesspoint" -> InternetManagerProfile.InterfaceType.ACCESSPOINT
            "proxy" -> InternetManagerProfile.InterfaceType.PROXY
            "usbmodem" -> InternetManagerProfile.InterfaceType.MODEM
            "vlan" -> InternetManagerProfile.InterfaceType.ETHERNET
            "pptp" -> InternetManagerProfile.InterfaceType.PPTP
            "sstp" -> InternetManagerProfile.InterfaceType.SSTP
            "yota" -> InternetManagerProfile.InterfaceType.MODEM
            "yotaone" -> InternetManagerProfile.InterfaceType.MODEM
            "cdcethernet" -> InternetManagerProfile.InterfaceType.MODEM
            "openvpn" -> InternetManagerProfile.InterfaceType.OPEN_VPN
            "bridge" -> InternetManagerProfile.InterfaceType.ETHERNET
            "pppoe" -> InternetManagerProfile.InterfaceType.PPPOE
            "ike" -> InternetManagerProfile.InterfaceType.IKE
            "l2tp" -> InternetManagerProfile.InterfaceType.L2TP
            "openconnect" -> InternetManagerProfile.InterfaceType.OPENCONNECT
            "wifistation" -> InternetManagerProfile.InterfaceType.WISP
            "dsl" -> InternetManagerProfile.InterfaceType.DSL
            "usbdsl" -> InternetManagerProfile.InterfaceType.DSL
            "usblte" -> InternetManagerProfile.InterfaceType.MODEM
            "usbqmi" -> InternetManagerProfile.InterfaceType.MODEM
            "gigabitethernet" -> InternetManagerProfile.InterfaceType.ETHERNET
            "fastethernet" -> InternetManagerProfile.InterfaceType.ETHERNET
            "asixethernet" -> InternetManagerProfile.InterfaceType.ETHERNET
            "pvc" -> when {
                // An empty role list is checked first, so a PVC with no roles never reaches the
                // contains checks.
                roles.isEmpty() -> InternetManagerProfile.InterfaceType.PVC_NO_ROLE
                // The order of these checks sets precedence when several roles match. For example,
                // a PVC whose roles hold both the INET and IPTV role strings becomes PVC_INET.
                // Matching is by exact string equality through LinkedList.contains.
                roles.contains(InternetManagerProfile.InterfaceType.PVC_INET.role) -> InternetManagerProfile.InterfaceType.PVC_INET
                roles.contains(InternetManagerProfile.InterfaceType.PVC_MISC.role) -> InternetManagerProfile.InterfaceType.PVC_MISC
                roles.contains(InternetManagerProfile.InterfaceType.PVC_IPTV.role) -> InternetManagerProfile.InterfaceType.PVC_IPTV
                roles.contains(InternetManagerProfile.InterfaceType.PVC_VOIP.role) -> InternetManagerProfile.InterfaceType.PVC_VOIP
                else -> InternetManagerProfile.InterfaceType.PVC_NO_ROLE
            }
            else -> InternetManagerProfile.InterfaceType.UNKNOWN
        }
    }

    /**
     * Branches on interfaceType, which must already be set on the interface, and fills only the
     * fields specific to that subclass. Types with no branch here, such as WIREGUARD, DSL or any
     * PVC type, become UnknownManagerProfile. setBaseInfo runs for every branch afterwards, so all
     * profiles share the same base fields.
     */
    @JvmStatic
    fun getProfileFromInterface(
        oneInterface: OneInterface,
        interfaces: LinkedHashMap<String, OneInterface>
    ): InternetManagerProfile {
        val oneProfile = when (oneInterface.interfaceType) {
            InternetManagerProfile.InterfaceType.OPEN_VPN -> OpenVpnManagerProfile().apply {
                // The via name is looked up in the map by key. A name that is not in the map sets
                // via to null, while a null or empty name leaves via at the profile's default.
                if (oneInterface.via?.isNotEmpty() == true) {
                    val viaInterface = interfaces[oneInterface.via]
                    via = viaInterface
                }
            }
            InternetManagerProfile.InterfaceType.WISP -> WispManagerProfile()
                .apply {
                    wifiType = oneInterface.wifiType
                }
            InternetManagerProfile.InterfaceType.PPPOE -> PPPoEManagerProfile().apply {
                if (oneInterface.via?.isNotEmpty() == true) {
                    val viaInterface = interfaces[oneInterface.via]
                    via = viaInterface
                }
            }
            InternetManagerProfile.InterfaceType.PPTP -> PPTPManagerProfile().apply {
                if (oneInterface.via?.isNotEmpty() == true) {
                    val viaInterface = interfaces[oneInterface.via]
                    via = viaInterface
                }
            }
            InternetManagerProfile.InterfaceType.ETHERNET -> EthernetManagerProfile(false)
            InternetManagerProfile.InterfaceType.MODEM -> {
                ModemManagerProfile().apply {
                    isPlugged = oneInterface.isPlugged()
                    // Requires isGlobal to be non-null on a modem interface, because the !! throws
                    // NullPointerException otherwise.
                    isUsedForInternet = oneInterface.isGlobal!!
                    product = oneInterface.product
                    operator = oneInterface.operator
                    mobile = oneInterface.mobile
                    rssi = oneInterface.rssi
                    cinr = oneInterface.cinr
                    ecio = oneInterface.ecio
                    // The raw schedule string is wrapped with an empty second argument. A null
                    // schedule stays null.
                    schedule = oneInterface.schedule?.let { Schedule(it, "") }
                    qmiSimCardState =
                        oneInterface.sim?.let { ModemManagerProfile.UsbQmiSimCardState.getStateFromStringValue(it) }
                    fw = oneInterface.fw
                    connection_state = oneInterface.connection_state
                    imei = oneInterface.imei
                    wwanAddress = oneInterface.wwanAddress
                    // Reads the IPv6 flag from the nested mobile record, giving null when that
                    // record is absent.
                    isIpv6Enabled = oneInterface.mobileFromInterface?.isIp6Enabled
                }
            }
            else -> UnknownManagerProfile()
        }
        // Runs after the subclass-specific apply block. None of the fields it writes are set in
        // the branches above, so the order does not overwrite anything.
        setBaseInfo(oneProfile, oneInterface)
        return oneProfile
    }

    /**
     * Copies the fields shared by every profile type. isActive and isDefaultGateway end up with
     * the interface's values, because the later assignments replace the false written first.
     */
    private fun setBaseInfo(oneProfile: InternetManagerProfile, oneInterface: OneInterface) {
        oneProfile.type = oneInterface.type
        oneProfile.name = oneInterface.interfaceName
        oneProfile.isActive = false
        oneProfile.isDefaultGateway = false
        // Takes only the first IPv6 address. It is null when ipv6Show, its address list or the
        // list's first entry is missing.
        oneProfile.ipv6 = oneInterface.ipv6Show?.addresses?.firstOrNull()?.address
        oneProfile.currentIp = oneInterface.address
        oneProfile.currentMask = oneInterface.mask
        oneProfile.currentMac = oneInterface.mac
        oneProfile.description = oneInterface.description
        oneProfile.isActive = oneInterface.isActive
        oneProfile.isDefaultGateway = oneInterface.isDefaultGateway()
        oneProfile.isLinkUp = oneInterface.isLinkUp()
        oneProfile.priority = oneInterface.nonnullPriority
        oneProfile.id = oneInterface.id
        oneProfile.isGlobal = oneInterface.isGlobal
        oneProfile.uptime = oneInterface.uptime
        oneProfile.index = oneInterface.index
        oneProfile.securityLevel = oneInterface.securityLevel
        oneProfile.role = oneInterface.role
        oneProfile.isOnline = oneInterface.isOnline
    }

    /**
     * Expects jsonObject keyed by interface name. If the profile's name is absent, it logs and
     * returns without changing the profile. isUsedForInternet depends only on whether the ip
     * object contains a "global" key, not on that key's value.
     */
    @JvmStatic
    fun updateEthernetProfile(jsonObject: JsonObject, profile: EthernetManagerProfile) {
        LogHelper.d("updateEthernetProfile, jsonObject:$jsonObject")
        if (!jsonObject.has(profile.name)) {
            LogHelper.e("Did't find ${profile.name}, in response:$jsonObject")
            return
        }

        val infoJsonObject = jsonObject.getAsJsonObject(profile.name)

        profile.isUsedForInternet = infoJsonObject.run {
            has("ip") && getAsJsonObject("ip").has("global")
        }

        if (infoJsonObject.has("ipoe")) {
            // Each port field becomes null when its key is missing inside ipoe, so stale ports are
            // cleared. If there is no ipoe section at all, they keep their previous values.
            infoJsonObject.getAsJsonObject("ipoe").apply {
                profile.port = if (has("inet-port")) get("inet-port").asString else null
                profile.ipTvPort = if (has("iptv-port")) get("iptv-port").asString else null
                profile.voipPort = if (has("voip-port")) get("voip-port").asString else null
                profile.voipVlan = if (has("voip-vlan")) get("voip-vlan").asString else null
            }
        }

        if (infoJsonObject.has("ip")) {
            infoJsonObject.getAsJsonObject("ip").apply {
                // Set from the presence of adjust-ttl alone; its contents are not read.
                profile.isNoDecrementTtl = has("adjust-ttl")
                // Parsed from its string form with null as the fallback. When "mtu" is missing,
                // the profile keeps its current mtu, unlike the PPPoE and OpenVPN parsers, which
                // write null.
                profile.mtu =
                    if (has("mtu"))
                        NumberParseHelper.getIntFromString(get("mtu").asString, null)
                    else
                        profile.mtu

                if (this.has("address")) {
                    getAsJsonObject("address").apply {
                        profile.ip = getAsString(this, "address")
                        profile.mask = getAsString(this, "mask")
                    }
                }

                // Only the first three entries are stored, in order, into dns1, dns2 and dns3;
                // later entries are ignored. A shorter array leaves the remaining slots untouched.
                // For example, two entries set dns1 and dns2, and dns3 keeps its old value.
                if (this.has("name-server")) {
                    val dnsArray = getAsJsonArray("name-server")
                    val count = dnsArray.size()
                    for (i in 0 until count) {
                        val dnsStr = getDnsString(dnsArray.get(i))
                        if (i == 0) profile.dns1 = dnsStr
                        if (i == 1) profile.dns2 = dnsStr
                        if (i == 2) profile.dns3 = dnsStr
                    }
                }
                // The flag is inverted: "name-servers": false means DNS from the link is ignored,
                // so isIgnoreDns becomes true. A missing key gives false.
                if (this.has("name-servers"))
                    profile.isIgnoreDns = !get("name-servers").asBoolean
                else
                    profile.isIgnoreDns = false

                profile.gateway = if (has("gateway")) get("gateway").asString else null
            }
        }
        // The MAC comes only from mac.address.mac. If the mac object exists without that nested
        // value, the profile's mac is cleared to null.
        if (infoJsonObject.has("mac")) {
            infoJsonObject.getAsJsonObject("mac").apply {
                profile.mac =
                    if (has("address") && getAsJsonObject("address").has("mac"))
                        getAsJsonObject("address").get("mac").asString
                    else null
            }
        }
    }

    /**
     * profileObject is null when the profile's name is missing from jsonObject, and then no
     * profile-based lookup runs. When authIface is given, the ping-check profile name comes from
     * that interface instead. Even a null name yields an empty PingCheck, provided pingCheckInfo
     * has a pingcheck list.
     */
    @JvmStatic
    fun updateEthernetProfileFromPingCheck(
        jsonObject: JsonObject,
        profile: EthernetManagerProfile,
        pingCheckInfo: JsonObject,
        authIface: OneInterface?
    ) {
        val profileObject = jsonObject.getAsJsonObject(profile.name)
        profile.pingCheck = if (authIface == null) {
            profileObject?.let { parsePingCheck(it, pingCheckInfo) }
        } else {
            parsePingCheck(
                profileName = authIface.pingCheck?.profile,
                pingCheckInfo = pingCheckInfo)
                ?: profileObject?.let { parsePingCheck(it, pingCheckInfo) }
        }
    }

    /**
     * Shares its missing-name early return and its DNS handling with the ethernet parser.
     * interfaces is searched by innerInterfaceName to resolve the via link.
     */
    @JvmStatic
    fun updatePppoeProfile(
        jsonObject: JsonObject,
        profile: PPPoEManagerProfile,
        interfaces: List<OneInterface>
    ) {
        if (!jsonObject.has(profile.name)) {
            LogHelper.e("Did't find ${profile.name}, in response:$jsonObject")
            return
        }

        val infoJsonObject = jsonObject.getAsJsonObject(profile.name)

        profile.isUsedForInternet = infoJsonObject.run {
            has("ip") && getAsJsonObject("ip").has("global")
        }

        // True only when "up" is present and true; a missing key counts as inactive.
        profile.isActive = infoJsonObject.has("up") && infoJsonObject.get("up").asBoolean
        // Read from pppoe.service. It becomes null when either level is missing, clearing any
        // earlier value.
        profile.serviceName = if (infoJsonObject.has("pppoe") && infoJsonObject.getAsJsonObject("pppoe").has("service"))
            infoJsonObject.getAsJsonObject("pppoe").get("service").asString
        else null
        profile.hubName = if (infoJsonObject.has("peer")) infoJsonObject.get("peer").asString else null

        // Username and password become null when their keys are absent. The when picks the first
        // method key found, in the order pap, chap, mschap, mschap-v2, so an object holding both
        // pap and chap gives PAP. If none is present, both method fields keep their old values.
        // The display string and the AuthMethod enum are always set together.
        if (infoJsonObject.has("authentication")) {
            infoJsonObject.getAsJsonObject("authentication").apply {
                profile.username = getAsString(this, "identity")
                profile.password = getAsString(this, "password")
                when {
                    has("pap") -> {
                        profile.authenticationMethod = "PAP"
                        profile.authMethod = AuthMethod.PAP
                    }
                    has("chap") -> {
                        profile.authenticationMethod = "CHAP"
                        profile.authMethod = AuthMethod.CHAP
                    }
                    has("mschap") -> {
                        profile.authenticationMethod = "MS-CHAP"
                        profile.authMethod = AuthMethod.MSCHAP
                    }
                    has("mschap-v2") -> {
                        profile.authenticationMethod = "MS-CHAP v2"
                        profile.authMethod = AuthMethod.MSCHAP_V2
                    }
                }
            }
        }
        if (infoJsonObject.has("ip")) {
            infoJsonObject.getAsJsonObject("ip").apply {
                // True only when the tcp object exists and contains adjust-mss.
                profile.autoTcpmss = has("tcp") && getAsJsonObject("tcp").has("adjust-mss")
                if (this.has("name-server")) {
                    val dnsArray = getAsJsonArray("name-server")
                    val count = dnsArray.size()
                    for (i in 0 until count) {
                        val dnsStr = getDnsString(dnsArray.get(i))
                        if (i == 0) profile.dns1 = dnsStr
                        if (i == 1) profile.dns2 = dnsStr
                        if (i == 2) profile.dns3 = dnsStr
                    }
                }
                // The address is written to both ip and currentIp. remoteIp comes from the nested
                // remote.address and is null when there is no remote object.
                if (this.has("address")) {
                    getAsJsonObject("address").apply {
                        profile.ip = getAsString(this, "address")
                        profile.currentIp = profile.ip
                        profile.currentMask = getAsString(this, "mask")

                        profile.remoteIp = if (has("remote")) getAsString(getAsJsonObject("remote"), "address") else null
                    }
                }
                // A missing "mtu" clears the value to null here, whereas the ethernet parser keeps
                // the old one.
                profile.mtu =
                    if (has("mtu"))
                        NumberParseHelper.getIntFromString(get("mtu").asString, null)
                    else
                        null
            }
        }
        // The via name must equal an interface's innerInterfaceName. With no match, or no via key,
        // the profile's via is left unchanged.
        if (infoJsonObject.has("connect")) {
            infoJsonObject.getAsJsonObject("connect")
                .apply {
                    getAsString(this, "via")?.let { viaName ->
                        interfaces
                            .firstOrNull { viaName == it.innerInterfaceName }
                            ?.let { profile.via = it }
                    }
                }
        }

        // Assigned unconditionally, so a response without a schedule clears any earlier schedule.
        profile.schedule = parseScheduleInfo(infoJsonObject)

        LogHelper.d("jsonObject:$jsonObject")
        LogHelper.d("profile:$profile")
    }

    /**
     * Reads the section under profile.name and returns early if it is missing. showInterfaceInfo
     * is used only for the plugged flag, and pingCheckInfo only for the ping-check lookup.
     */
    @JvmStatic
    fun updateModemProfile(
        jsonObject: JsonObject,
        pingCheckInfo: JsonObject,
        showInterfaceInfo: JsonObject?,
        profile: ModemManagerProfile
    ) {
        LogHelper.d("updateModemProfile:$jsonObject")

        if (!jsonObject.has(profile.name)) {
            LogHelper.e("Did't find ${profile.name}, in response:$jsonObject")
            return
        }

        val infoJsonObject = jsonObject.getAsJsonObject(profile.name)

        profile.description = getAsString(infoJsonObject, "description")
        profile.isUsedForInternet = infoJsonObject.run {
            has("ip") && getAsJsonObject("ip").has("global")
        }
        profile.isActive = infoJsonObject.has("up") && infoJsonObject.get("up").asBoolean

        // The modem type is derived from the profile's name, not from the JSON.
        profile.modemType = UsbModemHelper.ModemType.parseFromString(profile.name)

        profile.schedule = parseScheduleInfo(infoJsonObject)

        // isPlugged is true only when the value equals "yes". The "no" default makes a missing
        // value count as unplugged.
        profile.isPlugged =
            JsonParserHelper.getString(showInterfaceInfo, "plugged", "no") == "yes"

        profile.pingCheck = parsePingCheck(profileJsonObject = infoJsonObject, pingCheckInfo = pingCheckInfo)

        // Each condition guards the next: mobile must exist, be an object, be non-empty and
        // contain acq. Even then, an empty acq leaves profile.mobile unchanged.
        if (infoJsonObject.has("mobile") &&
            infoJsonObject.get("mobile").isJsonObject &&
            infoJsonObject.getAsJsonObject("mobile").size() > 0 &&
            infoJsonObject.getAsJsonObject("mobile").has("acq")
        ) {
            val acq = getAsString(infoJsonObject.getAsJsonObject("mobile"), "acq")
            if (!acq.isNullOrEmpty()) {
                profile.mobile = getAsString(infoJsonObject.getAsJsonObject("mobile"), "acq")
            }
        }

        // usbApn and usbComment update only when an apn object exists. The network type is always
        // re-derived from usb.acq, even when that value is null.
        if (infoJsonObject.has("usb")) {
            with(infoJsonObject.getAsJsonObject("usb")) {
                if (has("apn")) {
                    getAsJsonObject("apn").apply {
                        profile.usbApn = JsonParserHelper.getStringOrNull(this, "apn")
                        profile.usbComment = JsonParserHelper.getStringOrNull(this, "comment")
                    }
                }
                profile.usbQmiNetworkType =
                    ModemNetworkType.getNetworkStateFromStringValue(JsonParserHelper.getStringOrNull(this, "acq"))
            }
        }

        if (infoJsonObject.has("ip")) {
            with(infoJsonObject.getAsJsonObject("ip")) {
                if (has("adjust-ttl")) {
                    with(getAsJsonObject("adjust-ttl")) {
                        // Either TTL value may be null when recv or send is missing. The object is
                        // rebuilt only when adjust-ttl is present.
                        profile.ttlModifyType = TtlModifyType(
                            JsonParserHelper.getIntegerOrNull(this, "recv"),
                            JsonParserHelper.getIntegerOrNull(this, "send")
                        )
                    }
                }
                // Unlike the ethernet parser, a missing name-servers value leaves isIgnoreDns
                // unchanged. A present value is inverted, so false means ignore.
                JsonParserHelper.getBooleanOrNull(this, "name-servers")
                    ?.let { profile.isIgnoreDns = !it }
            }
        }

        if (infoJsonObject.has("mobile")) {
            with(infoJsonObject.getAsJsonObject("mobile")) {
                // Roaming defaults to false when absent. plmn is set to an empty string when the
                // operator object lacks plmn and is left unchanged when there is no operator
                // object.
                profile.roaming = JsonParserHelper.getBoolean(this, "roaming", false)
                if (has("operator")) {
                    profile.plmn =
                        JsonParserHelper.getString(getAsJsonObject("operator"), "plmn", "")
                }
            }
        }

        // Uses the same pap, chap, mschap, mschap-v2 precedence as PPPoE, but stores only the
        // AuthMethod enum.
        if (infoJsonObject.has("authentication")) {
            infoJsonObject.getAsJsonObject("authentication").apply {
                profile.login = getAsString(this, "identity")
                profile.password = getAsString(this, "password")
                when {
                    has("pap") -> {
                        profile.authenticationType = AuthMethod.PAP
                    }
                    has("chap") -> {
                        profile.authenticationType = AuthMethod.CHAP
                    }
                    has("mschap") -> {
                        profile.authenticationType = AuthMethod.MSCHAP
                    }
                    has("mschap-v2") -> {
                        profile.authenticationType = AuthMethod.MSCHAP_V2
                    }
                }
            }
        }

        // Init commands come from modem.init when present. tty.init is used only when modem gave
        // none, so modem.init always wins when both exist.
        var initArr: JsonArray? = null
        if (infoJsonObject.has("modem")) {
            val modem = infoJsonObject.getAsJsonObject("modem")
            if (modem.has("init")) {
                initArr = modem.getAsJsonArray("init")
            }
            if (modem.has("connect")) {
                modem.getAsJsonObject("connect").apply {
                    profile.phone = JsonParserHelper.getString(this, "phone", "")
                }
            }
        }

        if (infoJsonObject.has("tty") && infoJsonObject.get("tty").isJsonObject) {
            if (infoJsonObject.getAsJsonObject("tty").has("init")) {
                if (initArr == null) {
                    initArr = infoJsonObject.getAsJsonObject("tty").getAsJsonArray("init")
                }
            }
        }

        // Each array element must be an object. Its "string" value, or an empty string if missing,
        // is passed to addAt in array order.
        if (initArr != null) {
            for (i in 0 until initArr.size()) {
                val initObject = initArr[i].asJsonObject
                profile.addAt(JsonParserHelper.getString(initObject, "string", ""))
            }
        }

        LogHelper.d("profile:$profile")
    }

    /**
     * Follows the PPPoE parser, with these differences: the server comes from "peer",
     * authentication is stored only as a display string, there is no mtu, and CCP and encryption
     * flags are added.
     */
    @JvmStatic
    fun updatePptpProfile(
        jsonObject: JsonObject,
        profile: PPTPManagerProfile,
        interfaces: List<OneInterface>
    ) {
        LogHelper.d("updatePptpProfile:$jsonObject")

        if (!jsonObject.has(profile.name)) {
            LogHelper.e("Did't find ${profile.name}, in response:$jsonObject")
            return
        }

        val infoJsonObject = jsonObject.getAsJsonObject(profile.name)

        profile.isUsedForInternet = infoJsonObject.run {
            has("ip") && getAsJsonObject("ip").has("global")
        }

        profile.isActive = infoJsonObject.has("up") && infoJsonObject.get("up").asBoolean
        profile.serviceAddress = getAsString(infoJsonObject, "peer")

        if (infoJsonObject.has("authentication")) {
            infoJsonObject.getAsJsonObject("authentication").apply {
                profile.username = getAsString(this, "identity")
                profile.password = getAsString(this, "password")
                when {
                    has("pap") -> {
                        profile.authenticationMethod = "PAP"
                    }
                    has("chap") -> {
                        profile.authenticationMethod = "CHAP"
                    }
                    has("mschap") -> {
                        profile.authenticationMethod = "MS-CHAP"
                    }
                    has("mschap-v2") -> {
                        profile.authenticationMethod = "MS-CHAP v2"
                    }
                }
            }
        }
        if (infoJsonObject.has("ip")) {
            infoJsonObject.getAsJsonObject("ip").apply {
                profile.autoTcpmss = has("tcp") && getAsJsonObject("tcp").has("adjust-mss")
                if (this.has("name-server")) {
                    val dnsArray = getAsJsonArray("name-server")
                    val count = dnsArray.size()
                    for (i in 0 until count) {
                        val dnsStr = getDnsString(dnsArray.get(i))
                        if (i == 0) profile.dns1 = dnsStr
                        if (i == 1) profile.dns2 = dnsStr
                        if (i == 2) profile.dns3 = dnsStr
                    }
                }
                if (this.has("address")) {
                    getAsJsonObject("address").apply {
                        profile.ip = getAsString(this, "address")
                        profile.currentIp = profile.ip
                        profile.currentMask = getAsString(this, "mask")

                        profile.remoteIp = if (has("remote")) getAsString(getAsJsonObject("remote"), "address") else null
                    }
                }
            }
        }
        if (infoJsonObject.has("connect")) {
            infoJsonObject.getAsJsonObject("connect")
                .apply {
                    getAsString(this, "via")?.let { viaName ->
                        interfaces
                            .firstOrNull { viaName == it.innerInterfaceName }
                            ?.let { profile.via = it }
                    }
                }
        }
        // The CCP flag needs "ccp" present and true. Encryption is taken from the mere presence of
        // the "encryption" key, whatever its value.
        profile.isCppEnabled = infoJsonObject.has("ccp") && infoJsonObject.get("ccp").asBoolean
        profile.isEncryptionEnabled = infoJsonObject.has("encryption")

        infoJsonObject.run {
            profile.schedule = parseScheduleInfo(infoJsonObject)
        }

        LogHelper.d("profile:$profile")
    }

    /**
     * Returns a Schedule built from the string under "schedule", or null when the key is absent.
     * Callers assign the result directly, so a missing key clears the profile's schedule.
     */
    private fun parseScheduleInfo(profileObject: JsonObject) =
        if (profileObject.has("schedule")) {
            Schedule(JsonParserHelper.getString(profileObject, "schedule", ""))
        } else {
            null
        }

    /**
     * Returns silently, without logging, when the name is missing. It fills fields from the JSON
     * first and then from iface. For several fields, iface only fills gaps the JSON left empty.
     */
    fun updateWispProfile(
        interfaceInfo: JsonObject,
        pingCheckInfo: JsonObject,
        profile: WispManagerProfile,
        iface: OneInterface
    ) {
        if (!interfaceInfo.has(profile.name))
            return

        val infoJsonObject = interfaceInfo.getAsJsonObject(profile.name)

        profile.isUsedForInternet = infoJsonObject.run {
            has("ip") && getAsJsonObject("ip").has("global")
        }

        profile.isActive = infoJsonObject.has("up") && infoJsonObject.get("up").asBoolean
        profile.description = getAsString(infoJsonObject, "description")
        profile.ssid = getAsString(infoJsonObject, "ssid")
        profile.isHideSsid = JsonParserHelper.getBoolean(infoJsonObject, "hide-ssid", false)

        profile.pingCheck = parsePingCheck(infoJsonObject, pingCheckInfo)

        if (infoJsonObject.has("authentication")) {
            // The password comes only from authentication.wpa-psk.psk. If authentication exists
            // without wpa-psk, the password is cleared to null; if there is no authentication
            // section, it is left unchanged.
            profile.password = if (infoJsonObject.getAsJsonObject("authentication").has("wpa-psk"))
                getAsString(infoJsonObject.getAsJsonObject("authentication").getAsJsonObject("wpa-psk"), "psk")
            else
                null
        }

        if (infoJsonObject.has("encryption")) {
            infoJsonObject.getAsJsonObject("encryption").apply {
                val wepEnabled = has("wep")
                val wpaEnabled = has("wpa")
                val wpa2Enabled = has("wpa2")
                val wpa3Enabled = has("wpa3")
                val oweEnabled = has("owe")

                // Earlier branches win. wep beats everything, and wpa is checked before wpa2. So
                // keys wpa2 and wpa3 give WPA2_WPA3, while wpa, wpa2 and wpa3 together give
                // WPA_WPA2. owe counts only with no wep or wpa keys, and no keys at all give OPEN.
                when {
                    wepEnabled -> {
                        profile.security = WifiNetworkInfo.WifiNetworkSecurity.WEP
                    }
                    wpaEnabled -> {
                        profile.security = if (wpa2Enabled) {
                            WifiNetworkInfo.WifiNetworkSecurity.WPA_WPA2
                        } else {
                            WifiNetworkInfo.WifiNetworkSecurity.WPA
                        }
                    }
                    wpa2Enabled -> {
                        profile.security = if (wpa3Enabled) {
                            WifiNetworkInfo.WifiNetworkSecurity.WPA2_WPA3
                        } else {
                            WifiNetworkInfo.WifiNetworkSecurity.WPA2
                        }
                    }
                    wpa3Enabled -> {
                        profile.security = WifiNetworkInfo.WifiNetworkSecurity.WPA3
                    }
                    oweEnabled -> {
                        profile.security = WifiNetworkInfo.WifiNetworkSecurity.OWE
                    }
                    else -> {
                        profile.security = WifiNetworkInfo.WifiNetworkSecurity.OPEN
                    }
                }

                // Every key object must contain "hex" and "id", since both are read without a
                // presence check. "default" falls back to false. The whole encryptionKeys list is
                // replaced, not appended to.
                if (has("key")) {
                    val keys = ArrayList<Key>()
                    val keysArr = getAsJsonArray("key")
                    for (i in 0 until keysArr.size()) {
                        val keyObj = keysArr[i].asJsonObject
                        val keyStr = keyObj["hex"].asString
                        val id = keyObj["id"].asInt
                        val isDefault = JsonParserHelper.getBoolean(keyObj, "default", false)

                        keys.add(Key(keyStr, id, isDefault))
                    }
                    profile.encryptionKeys = keys
                }
            }
        } else {
            // No encryption section means an open network.
            profile.security = WifiNetworkInfo.WifiNetworkSecurity.OPEN
        }

        if (infoJsonObject.has("ip")) {
            infoJsonObject.getAsJsonObject("ip").apply {
                if (this.has("name-server")) {
                    val dnsArray = getAsJsonArray("name-server")
                    val count = dnsArray.size()
                    for (i in 0 until count) {
                        val dnsStr = getDnsString(dnsArray.get(i))
                        if (i == 0) profile.dns1 = dnsStr
                        if (i == 1) profile.dns2 = dnsStr
                        if (i == 2) profile.dns3 = dnsStr
                    }
                }
                if (this.has("address")) {
                    getAsJsonObject("address").apply {
                        profile.ip = getAsString(this, "address")
                        profile.currentIp = profile.ip

                        profile.currentMask = getAsString(this, "mask")
                    }
                }

                profile.gateway = if (has("gateway")) get("gateway").asString else null
            }
        }

        // currentMac always comes from iface. currentIp and currentMask come from iface only when
        // the JSON address block left them null or empty.
        profile.currentMac = iface.mac
        if (profile.currentIp.isNullOrEmpty()) profile.currentIp = iface.address
        if (profile.currentMask.isNullOrEmpty()) profile.currentMask = iface.mask

        profile.ssid = iface.ssid
        // These link fields are filled from iface only when the profile has no value yet, so
        // values already present are kept.
        if (profile.mode.isNullOrEmpty()) profile.mode = iface.mode
        if (profile.ap.isNullOrEmpty()) profile.ap = iface.ap
        if (profile.bw.isNullOrEmpty()) profile.bw = iface.bw
        if (profile.rate.isNullOrEmpty()) profile.rate = iface.rate
        if (profile.rssi.isNullOrEmpty()) profile.rssi = iface.rssi
    }

    /**
     * Expects a flat object with "channel" and "width". The width string must be recognized by
     * fromString, because its result is asserted non-null.
     */
    fun updateWispProfileChannel(jsonObject: JsonObject, profile: WispManagerProfile, wispInterface : OneInterface? = null) {
        LogHelper.d("parseWispChannel:$jsonObject")
        val channelStr = getAsString(jsonObject, "channel")
        val channelwidthStr = getAsString(jsonObject, "width")


        if (channelwidthStr != null) {
            profile.channelWidth = WifiNetworkInfo.WifiNetworkChannelWidth.fromString(channelwidthStr)!!
        } else {
            LogHelper.e("Channel width is null!")
        }

        // A present channel means a fixed channel and turns auto mode off. When the channel is
        // absent, auto mode is on and the channel field is not touched here.
        if (channelStr != null) {
            profile.channel = NumberParseHelper.getIntFromString(channelStr, null)
            profile.isAutoChannel = false
        } else {
            LogHelper.e("Channel is null!")
            profile.isAutoChannel = true
        }

        // In auto mode, the channel comes from the interface's current channel. For example, JSON
        // with a width but no channel, plus an interface on channel 6, gives isAutoChannel true
        // and channel 6.
        if (wispInterface != null && profile.isAutoChannel) {
            profile.channel = wispInterface.channel
        } else {
            LogHelper.e("wispInterface is null!")
        }

        LogHelper.d("profile:$profile")
    }

    /**
     * Returns early when the name is missing. The "openvpn" section is read without a presence
     * check, so it must exist in the response.
     */
    @JvmStatic
    fun updateOpenVpnProfile(jsonObject: JsonObject, profile: OpenVpnManagerProfile, interfaces: List<OneInterface>) {
        LogHelper.d("updateOpenVpnProfile, jsonObject:$jsonObject")
        if (!jsonObject.has(profile.name)) {
            LogHelper.e("Did't find ${profile.name}, in response:$jsonObject")
            return
        }

        val infoJsonObject = jsonObject.getAsJsonObject(profile.name)

        profile.description = getAsString(infoJsonObject, "description")
        profile.isActive = infoJsonObject.has("up") && infoJsonObject.get("up").asBoolean

        if (infoJsonObject.has("ip")) {
            infoJsonObject.getAsJsonObject("ip").apply {
                profile.autoTcpmss = has("tcp") && getAsJsonObject("tcp").has("adjust-mss")
                // Here "global" is read directly inside ip. Without an ip object, the profile is
                // not used for internet.
                profile.isUsedForInternet = has("global")
                profile.mtu = if (has("mtu"))
                    NumberParseHelper.getIntFromString(get("mtu").asString, null) else null
            }
        } else
            profile.isUsedForInternet = false

        infoJsonObject.getAsJsonObject("openvpn").apply {
            // accept-routes defaults to false. The config text is read from openvpn.config.config
            // and defaults to an empty string.
            profile.isAcceptRoutes = JsonParserHelper.getBoolean(this, "accept-routes", false)
            profile.config = JsonParserHelper.getString(this.getAsJsonObject("config"), "config", "")

            if (has("connect")) {
                this.getAsJsonObject("connect")
                    .apply {
                        getAsString(this, "via")?.let { viaName ->
                            interfaces
                                .firstOrNull { viaName == it.innerInterfaceName }
                                ?.let { profile.via = it }
                        }
                    }
            }
        }

        profile.schedule = parseScheduleInfo(infoJsonObject)

        LogHelper.d("updateOpenVpnProfile, profile:$profile")
    }

    /**
     * Each top-level tag's object becomes a Capability only when both its "caption" and "category"
     * primitives are non-empty; other tags are dropped. Child objects become enum parameters,
     * keyed by child name, each holding a list of (tag, caption) pairs. Entries without a caption
     * are skipped. For example,
     * {"x":{"caption":"A","category":"B","mode":{"on":{"caption":"On"},"off":{}}}} gives x with
     * mode holding only (on, On).
     */
    @JvmStatic
    fun parseCapabilities(capabilitiesInfo: JsonObject): Map<String, Capability> {
        // A LinkedHashMap keeps capabilities in the JSON's key order.
        val map = LinkedHashMap<String, Capability>()

        capabilitiesInfo.keySet().forEach { capTag ->
            capabilitiesInfo.getAsJsonObject(capTag).apply {
                var capCaption = ""
                var capCategory = ""

                val enumParams = LinkedHashMap<String, ArrayList<Pair<String, String>>>()

                keySet().forEach { cap ->
                    when {
                        get(cap).isJsonObject -> {
                            val enumCaps = ArrayList<Pair<String, String>>()
                            getAsJsonObject(cap)
                                .apply {
                                    // Each child of an enum object is read as an object. A child
                                    // that is not an object is not supported by this lookup.
                                    keySet().forEach { enumCapTag ->
                                        getAsJsonObject(enumCapTag)
                                            .apply {
                                                val enumCapCaption = JsonParserHelper.getStringOrNull(this, "caption")
                                                if (enumCapCaption != null) {
                                                    enumCaps.add(Pair(enumCapTag, enumCapCaption))
                                                }
                                            }
                                    }
                                }
                            enumParams[cap] = enumCaps
                        }
                        get(cap).isJsonPrimitive -> {
                            val value = get(cap).asString
                            // Primitive keys other than caption and category are ignored. Arrays
                            // and JSON nulls match neither branch and are skipped.
                            when (cap) {
                                "caption" -> capCaption = value
                                "category" -> capCategory = value
                            }
                        }
                    }
                }
                if (capCaption.isNotEmpty() && capCategory.isNotEmpty()) {
                    map[capTag] = Capability(capCaption, capCategory, enumParams)
                }
            }
        }

        return map
    }

    /**
     * Returns null only when the key is absent. A present value is converted with Gson's asString.
     */
    private fun getAsString(jsonObject: JsonObject, param: String): String? {
        return if (jsonObject.has(param)) {
            jsonObject.get(param).asString
        } else {
            null
        }
    }

    /**
     * A DNS entry may be a plain string or an object holding "name-server". An object without that
     * key gives null, which then clears the matching dns slot in the callers' loops.
     */
    private fun getDnsString(jsonElement: JsonElement): String? {
        return if (jsonElement.isJsonObject) {
            if (jsonElement.asJsonObject.has("name-server")) {
                jsonElement.asJsonObject.get("name-server").asString
            } else {
                null
            }
        } else {
            jsonElement.asString
        }
    }

    /**
     * Reads the profile name from ping-check.profile and delegates the lookup. If either level is
     * missing, it returns null without looking at pingCheckInfo.
     */
    private fun parsePingCheck(profileJsonObject: JsonObject, pingCheckInfo: JsonObject): PingCheck? {
        profileJsonObject.run {
            if (has("ping-check") && getAsJsonObject("ping-check").has("profile")) {
                return parsePingCheck(
                    profileName = JsonParserHelper.getString(getAsJsonObject("ping-check"), "profile", ""),
                    pingCheckInfo
                )
            }
        }
        return null
    }

    // Returns an empty PingCheck when no entry matches the profile name
    private fun parsePingCheck(profileName: String?, pingCheckInfo: JsonObject): PingCheck? {
        // Null is returned only when pingCheckInfo has no pingcheck list.
        if (!pingCheckInfo.has("pingcheck")) {
            LogHelper.i("Can't get ping check")
            return null
        }

        LogHelper.d("parsePingCheck, profileName:$profileName, pingCheckInfo:$pingCheckInfo")
        val res = PingCheck()

        // A null name skips the search, so the empty PingCheck is returned.
        if (profileName != null) {
            val list = pingCheckInfo.getAsJsonArray("pingcheck")
            var i = 0
            while (i < list.size()) {
                val jsonObject = list[i].asJsonObject
                // Every entry must contain a "profile" string, since it is read without a presence
                // check. The first entry whose profile equals the name wins, and its optional
                // fields become null when missing.
                if (jsonObject.get("profile").asString == profileName) {
                    val host = JsonParserHelper.getStringOrNull(jsonObject, "host")
                    val port = JsonParserHelper.getIntegerOrNull(jsonObject, "port")
                    val updateInterval = JsonParserHelper.getIntegerOrNull(jsonObject, "update-interval")
                    val maxFails = JsonParserHelper.getIntegerOrNull(jsonObject, "max-fails")
                    val mode = JsonParserHelper.getStringOrNull(jsonObject, "mode")

                    return PingCheck(profileName, host, port, updateInterval, maxFails, mode)
                }
                i++
            }
        }
        return res
    }

    /**
     * Passes null for the interface. In auto mode the channel then stays as it was, because the
     * three-argument form only fills it from an interface.
     */
    fun updateWispProfileChannel(jsonObject: JsonObject, profile: WispManagerProfile) {
        updateWispProfileChannel(jsonObject, profile, null)
    }
}
