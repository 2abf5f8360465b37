/*
 * Derives one OneInterfaceStatus from an interface model's Summary layer states, Details items and
 * legacy flat fields. getInterfaceState is the entry point. For types accepted by
 * newGetStatusSupported that carry both summary and details, it defers to getStatus. Otherwise it
 * walks a fixed priority list of legacy fields. getStatus runs a per-type chain of layer checks,
 * and the first non-null result wins. Each check returns null when
 * skipStateCheckIfDependencyLayerIsRunning reports its layer RUNNING, but several checks end in
 * UNKNOWN rather than null, which ends the chain at that step.
 */
package com.beldebex.knext.helpers.ktExtensions.interfaceExt

import com.beldebex.coala.helpers.logging.LogHelper
import com.beldebex.knext.helpers.OneInterfaceStateHelper
import com.beldebex.knext.helpers.UsbModemHelper
import com.beldebex.knext.models.connectionsInterface.profiles.InternetManagerProfile
import com.beldebex.knext.models.deviceControl.OneInterface
import com.beldebex.knext.models.deviceControl.oneInteraceParams.Details
import com.beldebex.knext.models.deviceControl.oneInteraceParams.OneInterfaceStatus
import com.beldebex.knext.models.deviceControl.oneInteraceParams.StatusLevel
import com.beldebex.knext.models.deviceControl.oneInteraceParams.Summary
import com.beldebex.knext.models.schedule.ShowScheduleModel

/**
 * Resolves status in priority order, and the first matching branch wins. viaIFace is the interface
 * a DSL or UsbDsl link rides on. isViaIface is true only in the recursive call on that via
 * interface. It turns off the STANDING_BY branch, so a global, non-default-gateway via interface
 * reports MAIN_INTERFACE to its caller.
 */
fun OneInterface.getInterfaceState(
    showScheduleMap: Map<String, ShowScheduleModel> = mapOf(),
    viaIFace: OneInterface? = null,
    isViaIface: Boolean = false,
): OneInterfaceStatus {

    // getStatus is used only when both structured blocks exist. A supported type with a missing
    // summary or details still falls back to the legacy field checks below.
    if (newGetStatusSupported() && summary != null && details != null) {
        return getStatus()
    }

    // The schedule counts as holding the interface down unless the next scheduled action is
    // "stop". For example, actions [{next=false, type=stop}, {next=true, type=start}] give
    // DOWN_ON_SCHEDULE. When no action has next == true, the chain yields null, and null != "stop"
    // also gives DOWN_ON_SCHEDULE.
    return if (!schedule.isNullOrEmpty()
            && showScheduleMap.containsKey(schedule)
            && showScheduleMap[schedule]
                ?.action
                ?.firstOrNull { it.next == true }
                ?.type != "stop"
    ) {
        OneInterfaceStatus.DOWN_ON_SCHEDULE
    } else if (conflict != null) {
        OneInterfaceStatus.FAIL_IP_CONFLICT

    } else if (summary?.getStateByLayer(Summary.LAYER.CONF) == Summary.STATE.PENDING && details?.getItemNameByLayerAndState(
            Summary.LAYER.CONF,
            Summary.STATE.PENDING
        ) == Details.ITEM.STANDBY
    ) {
        OneInterfaceStatus.ON_STANDBY
    } else if (state == "down") {
        OneInterfaceStatus.DOWN

    } else if (UsbModemHelper.ModemType.parseFromString(type) != UsbModemHelper.ModemType.Unknown && plugged == "no") {
        OneInterfaceStatus.MODEM_DISCONNECTED

    } else if (UsbModemHelper.ModemType.parseFromString(type) != UsbModemHelper.ModemType.Unknown && connected == "no") {
        OneInterfaceStatus.NOT_READY

    } else if (link in listOf("down", "idle", "error")) {
        when (fail) {
            "auth" -> OneInterfaceStatus.FAIL_AUTH
            "system", "connect" -> OneInterfaceStatus.FAIL_CONNECT
            "resolve" -> OneInterfaceStatus.FAIL_RESOLVE
            "conflict" -> OneInterfaceStatus.FAIL_IP_CONFLICT
            "no" -> OneInterfaceStatus.NOT_READY
            else -> OneInterfaceStatus.NO_LINK
        }

    } else if (interfaceType == InternetManagerProfile.InterfaceType.DSL) {
        // A "Dsl" interface reports through its via interface unless the via is also "Dsl". A Dsl
        // riding on a Dsl drops to the final else and returns DOWN.
        if (type == "Dsl" && viaIFace?.type != "Dsl") {
            // The recursion passes no viaIFace of its own, so the via interface is judged only by
            // its own fields, or by getStatus if it qualifies.
            val viaIFaceState = viaIFace?.getInterfaceState(showScheduleMap, isViaIface = true)
            when {
                // Any ERROR-level status on the via interface marks this link as down. A via
                // status that is neither ERROR nor MAIN_INTERFACE also ends in LINK_DOWN_INTERFACE
                // through the else branch.
                viaIFaceState?.level == StatusLevel.ERROR -> OneInterfaceStatus.LINK_DOWN_INTERFACE

                viaIFaceState == OneInterfaceStatus.MAIN_INTERFACE -> OneInterfaceStatus.MAIN_INTERFACE

                // With no via interface, the DSL link is treated as the main interface.
                viaIFaceState == null -> OneInterfaceStatus.MAIN_INTERFACE

                else -> OneInterfaceStatus.LINK_DOWN_INTERFACE
            }

        } else if (type == "UsbDsl") {
            // An unplugged UsbDsl modem wins over any via-interface state.
            if (!isPlugged())
                OneInterfaceStatus.MODEM_UNPLUGGED
            else if (viaIFace?.type != "UsbDsl" && viaIFace != null)
                // Unlike the "Dsl" branch, the via interface's status is returned as is, including
                // non-error values such as STANDING_BY suppression applying through isViaIface.
                viaIFace.getInterfaceState(showScheduleMap, isViaIface = true)
            else if (viaIFace == null)
                OneInterfaceStatus.MAIN_INTERFACE
            else
                OneInterfaceStatus.LINK_DOWN_INTERFACE

        } else {
            OneInterfaceStatus.DOWN
        }

    } else if (UsbModemHelper.ModemType.parseFromString(type) in listOf(
            UsbModemHelper.ModemType.Yota,
            UsbModemHelper.ModemType.CdcEthernet,
        )
        && (address.isNullOrEmpty() || address == "0.0.0.0")
    ) {
        if (fail == "conflict") OneInterfaceStatus.FAIL_IP_CONFLICT else OneInterfaceStatus.NO_IP
    } else if (!isViaIface && isGlobal == true && defaultgw == false) {
        // Only a top-level call can return STANDING_BY, and it requires isGlobal true and
        // defaultgw false. A null on either flag falls through to MAIN_INTERFACE.
        OneInterfaceStatus.STANDING_BY
    } else {
        OneInterfaceStatus.MAIN_INTERFACE
    }
}

fun OneInterface.canChangeUp(): Boolean {
    //не можем поднять только интерфейсы pppoe, l2tp, pptp, у которых есть роль "inet"
    val filterTypes = listOf(
        InternetManagerProfile.InterfaceType.PPPOE,
        InternetManagerProfile.InterfaceType.L2TP,
        InternetManagerProfile.InterfaceType.PPTP
    )

    // For example, PPPOE with roles ["inet"] gives false, PPPOE with roles [] gives true, and
    // ETHERNET with ["inet"] gives true.
    return !(filterTypes.contains(interfaceType) && roles.any { it == "inet" })
}

/**
 * Lists the 14 interface types whose status can come from getStatus. Any other type always uses
 * the legacy checks in getInterfaceState.
 */
fun OneInterface.newGetStatusSupported(): Boolean {
    return when (interfaceType) {
        InternetManagerProfile.InterfaceType.WIREGUARD,
        InternetManagerProfile.InterfaceType.TUNNELSIXINFOUR,
        InternetManagerProfile.InterfaceType.PROXY,
        InternetManagerProfile.InterfaceType.OPENCONNECT,
        InternetManagerProfile.InterfaceType.SSTP,
        InternetManagerProfile.InterfaceType.PPTP,
        InternetManagerProfile.InterfaceType.PPPOE,
        InternetManagerProfile.InterfaceType.OPEN_VPN,
        InternetManagerProfile.InterfaceType.L2TP,
        InternetManagerProfile.InterfaceType.IKE,
        InternetManagerProfile.InterfaceType.DSL,
        InternetManagerProfile.InterfaceType.ETHERNET,
        InternetManagerProfile.InterfaceType.MODEM,
        InternetManagerProfile.InterfaceType.WISP
        -> true

        else -> false
    }
}

/**
 * Returns UNKNOWN when the structured data is incomplete or when no check in the chain produces a
 * result.
 */
fun OneInterface.getStatus(): OneInterfaceStatus {
    // Properties are copied into locals so the null check below smart-casts them for the rest of
    // the method.
    val summary = summary
    val summaryLayer = summary?.layer
    val details = details

    if (summary == null || summaryLayer == null || details == null) {
        return OneInterfaceStatus.UNKNOWN
    }
    // A non-null answer from handleConnectedStates is returned before any layer is inspected.
    OneInterfaceStateHelper()
        .handleConnectedStates(summary)
        ?.let {
            return it
        }
    // Layers are visited in LAYER_CHECK_ORDER, and only those present in summary.layer and not
    // RUNNING trigger the type's chain. The chain calls themselves do not read layerCheckOrder. If
    // a chain returns nothing, the loop moves to the next qualifying layer, and after the last one
    // it falls to UNKNOWN.
    OneInterfaceStateHelper.LAYER_CHECK_ORDER.forEach { layerCheckOrder ->
        if (summaryLayer.containsKey(layerCheckOrder.code) && summary.getStateByLayer(layerCheckOrder) != Summary.STATE.RUNNING) {
            when (interfaceType) {

                InternetManagerProfile.InterfaceType.DSL -> {
                    // Every chain starts with the CONF and base-link checks. A pending CONF layer
                    // with no recognised item already stops the chain with UNKNOWN.
                    getConfLayerState(summary, details)?.let { return it }
                    getBaseLinkState(summary, details)?.let { return it }
                    getDslState(summary, details)?.let { return it }
                    // Only DSL interfaces whose name starts with "UsbDsl" get the USB check. That
                    // check returns UNKNOWN when no "usb" LINK item exists, so IP and ping checks
                    // then never run.
                    if (interfaceName.startsWith("UsbDsl"))
                        getInterfaceUsbState(summary, details)?.let { return it }
                    getIpState(summary, details)?.let { return it }
                    getPingCheckState(summary, details)?.let { return it }
                }

                InternetManagerProfile.InterfaceType.MODEM -> {
                    getConfLayerState(summary, details)?.let { return it }
                    getBaseLinkState(summary, details)?.let { return it }
                    getInterfaceUsbState(summary, details)?.let { return it }
                    // getMobileInterfaceState returns null only when its CTRL layer is RUNNING,
                    // not CONNECTING or PENDING, or the modem is embedded and plugged. In every
                    // other case the IP and ping checks after it are not reached.
                    getMobileInterfaceState(summary, details)?.let { return it }
                    getIpState(summary, details)?.let { return it }
                    getPingCheckState(summary, details)?.let { return it }
                }

                InternetManagerProfile.InterfaceType.WISP -> {
                    getConfLayerState(summary, details)?.let { return it }
                    getBaseLinkState(summary, details)?.let { return it }
                    getWifiState(summary, details)?.let { return it }
                    getIpState(summary, details)?.let { return it }
                    getPingCheckState(summary, details)?.let { return it }
                }

                InternetManagerProfile.InterfaceType.ETHERNET -> {
                    getConfLayerState(summary, details)?.let { return it }
                    getBaseLinkState(summary, details)?.let { return it }
                    getEthernetState(summary, details)?.let { return it }
                    getIpState(summary, details)?.let { return it }
                    getPingCheckState(summary, details)?.let { return it }
                }

                InternetManagerProfile.InterfaceType.L2TP,
                InternetManagerProfile.InterfaceType.OPENCONNECT,
                InternetManagerProfile.InterfaceType.OPEN_VPN,
                InternetManagerProfile.InterfaceType.PPPOE,
                InternetManagerProfile.InterfaceType.SSTP,
                InternetManagerProfile.InterfaceType.PPTP,
                -> {
                    getConfLayerState(summary, details)?.let { return it }
                    getBaseLinkState(summary, details)?.let { return it }
                    // getOpenConnectState returns UNKNOWN for any non-RUNNING, non-PENDING LINK
                    // state. It therefore ends the chain before the PPP, IP and ping checks unless
                    // LINK is RUNNING.
                    if (interfaceType == InternetManagerProfile.InterfaceType.OPENCONNECT)
                        getOpenConnectState(summary)?.let { return it }
                    getPppState(summary, details)?.let { return it }
                    getIpState(summary, details)?.let { return it }
                    getPingCheckState(summary, details)?.let { return it }
                }

                InternetManagerProfile.InterfaceType.IKE -> {
                    getConfLayerState(summary, details)?.let { return it }
                    getBaseLinkState(summary, details)?.let { return it }
                    getIpState(summary, details)?.let { return it }
                    getPingCheckState(summary, details)?.let { return it }
                }

                InternetManagerProfile.InterfaceType.TUNNELSIXINFOUR -> {
                    getConfLayerState(summary, details)?.let { return it }
                    getBaseLinkState(summary, details)?.let { return it }
                    getIpState(summary, details)?.let { return it }
                }

                InternetManagerProfile.InterfaceType.PROXY -> {
                    getConfLayerState(summary, details)?.let { return it }
                    getBaseLinkState(summary, details)?.let { return it }
                    getIpState(summary, details)?.let { return it }
                    getPingCheckState(summary, details)?.let { return it }
                }

                InternetManagerProfile.InterfaceType.WIREGUARD -> {
                    getConfLayerState(summary, details)?.let { return it }
                    getBaseLinkState(summary, details)?.let { return it }
                    // Like the OpenConnect check, this returns UNKNOWN for any non-RUNNING,
                    // non-PENDING LINK state, which stops the chain before the IP and ping checks.
                    getWireguardState(summary)?.let { return it }
                    getIpState(summary, details)?.let { return it }
                    getPingCheckState(summary, details)?.let { return it }
                }
                else -> {
                    // Types outside the listed ones get only the CONF and base-link checks.
                    getConfLayerState(summary, details)?.let { return it }
                    getBaseLinkState(summary, details)?.let { return it }
                }
            }
        }
    }
    return OneInterfaceStatus.UNKNOWN
}

/**
 * Reports a ping-check failure only when the "ping-check" item belongs to IPV4 and its status
 * equals the IPV4 summary state. For example, summary IPV4 PENDING with ping-check {layer IPV4,
 * status PENDING} gives PING_CHECK_FAILURE. If the summary state is CONNECTING with a matching
 * item, the result is null.
 */
fun OneInterface.getPingCheckState(summary: Summary, details: Details): OneInterfaceStatus? {
    val layer = Summary.LAYER.IPV4
    if (summary.skipStateCheckIfDependencyLayerIsRunning(layer))
        return null

    val summaryState = summary.getStateByLayer(layer)
    details.layer?.get("ping-check")
        ?.takeIf {
            summaryState != null
                    && Summary.LAYER.fromCode(it.layer) == layer
                    && Summary.STATE.fromCode(it.status) == summaryState
        }
        ?.let {
            return when (summaryState) {
                Summary.STATE.PENDING -> OneInterfaceStatus.PING_CHECK_FAILURE
                else -> null
            }
        }

    return null
}

/**
 * Метод для взятия статуса, который относится к IP
 * */
fun OneInterface.getIpState(summary: Summary, details: Details): OneInterfaceStatus? {
    val layer = Summary.LAYER.IPV4
    val itemNames = listOf("ip", "dhcp-client")

    if (summary.skipStateCheckIfDependencyLayerIsRunning(layer))
        return null
    val summaryState = summary.getStateByLayer(layer)

    // A DISABLED IPV4 layer means no IPv4 at all, before any item is read.
    if (summaryState == Summary.STATE.DISABLED) return OneInterfaceStatus.NO_IPV4

    if (summaryState == Summary.STATE.PENDING) {
        // For a PENDING IPV4 layer, an "ip" or "dhcp-client" item must also be PENDING on IPV4, or
        // the IP check has nothing to say and returns null.
        val items: Map<String, Details.Detail> = details.layer
            ?.filter {
                Summary.STATE.fromCode(it.value.status) == Summary.STATE.PENDING
                        && Summary.LAYER.fromCode(it.value.layer) == layer
            }
            ?.filter { it.key in itemNames }
            ?: emptyMap()

        if (items.isNullOrEmpty())
            return null
    }
    // For IPV4 states other than PENDING and DISABLED, this lookup still runs. It checks only the
    // dhcp-client status, not its layer.
    details.layer?.get("dhcp-client")
        ?.takeIf { Summary.STATE.fromCode(it.status) == Summary.STATE.PENDING }
        ?.also {
            // The DHCP reason picks the status. For example, "network conflict" gives
            // FAIL_IP_CONFLICT when the interface's conflict field is set and IPV4_CONFLICT
            // otherwise. Any reason other than these two, including null, gives FAIL_IPV4.
            return when (it.reason) {
                "link-down" -> OneInterfaceStatus.FAIL_LINK
                "network conflict" -> if (this.conflict != null) OneInterfaceStatus.FAIL_IP_CONFLICT else OneInterfaceStatus.IPV4_CONFLICT
                else -> OneInterfaceStatus.FAIL_IPV4
            }
        }
    return null
}

/**
 * Метод для взятия статуса, который относится к CONF уровню
 */
fun OneInterface.getConfLayerState(summary: Summary, details: Details): OneInterfaceStatus? {
    // Keys of confReason are the CONF item names recognised as causes, each tied to the status
    // shown for it.
    val layer = Summary.LAYER.CONF
    val confReason = mapOf(
        "base" to OneInterfaceStatus.DISABLED_INTERFACE,
        "schedule" to OneInterfaceStatus.DOWN_ON_SCHEDULE,
        "mws" to OneInterfaceStatus.DISABLED_VIA_MWS,
        "standby" to OneInterfaceStatus.ON_STANDBY,
    )
    
    if (summary.skipStateCheckIfDependencyLayerIsRunning(layer))
        return null
    val summaryState = summary.getStateByLayer(layer)
    // A DISABLED CONF layer is shown as a disabled interface regardless of items.
    if (summaryState == Summary.STATE.DISABLED) return OneInterfaceStatus.DISABLED_INTERFACE

    if (summaryState == Summary.STATE.PENDING) {
        val items: Map<String, Details.Detail> = details.layer
            ?.filter {
                Summary.STATE.fromCode(it.value.status) == Summary.STATE.PENDING
                        && Summary.LAYER.fromCode(it.value.layer) == layer
            }
            ?.filter { it.key in confReason.keys }
            ?: emptyMap()

        // A PENDING CONF layer with no recognised pending item returns UNKNOWN rather than null,
        // which stops getStatus's chain here.
        if (items.isEmpty())
            return OneInterfaceStatus.UNKNOWN

        // The first entry in the details map's iteration order decides. For example, if both
        // "schedule" and "standby" are pending, whichever appears first in details.layer wins. Any
        // non-PENDING, non-DISABLED state returns null.
        items.entries.firstOrNull()
            ?.let { firstItemByKey ->
                return confReason.toList()
                    .firstOrNull { it.first == firstItemByKey.key }?.second
                    ?: OneInterfaceStatus.DISABLED_INTERFACE
                        .also {
                            LogHelper.w("Unknown reason for the $summaryState [$layer] layer state! $details")
                        }
            }
    }

    return null
}

/**
 * Метод для взятия статуса модема
 */
fun OneInterface.getMobileInterfaceState(summary: Summary, details: Details): OneInterfaceStatus? {
    // Reads the "mobile" CTRL item. A CONNECTING item is explained by its stage, and a PENDING
    // item by its reason, mapped to the *_WARNING variant.
    val layer = Summary.LAYER.CTRL
    val itemNames = mapOf("mobile" to OneInterfaceStatus.DISABLED_INTERFACE)

    if (summary.skipStateCheckIfDependencyLayerIsRunning(layer))
        return null
    val summaryState = summary.getStateByLayer(layer)

    // Only CONNECTING and PENDING CTRL states are explained here, and any other state leaves the
    // decision to later checks.
    if(!listOf(Summary.STATE.CONNECTING, Summary.STATE.PENDING).contains(summaryState))
        return null

    val stageReason = mapOf(
        "traffic-limit" to OneInterfaceStatus.TRAFFIC_LIMIT_EXCEEDED,
        "sim-removed" to OneInterfaceStatus.SIM_NOT_INSERTED,
        "sim-invalid" to OneInterfaceStatus.SIM_INVALID,
        "sim-pin-code" to OneInterfaceStatus.SIM_PIN_REQUIRED,
        "sim-blocked" to OneInterfaceStatus.SIM_BLOCKED,
        "sim-slot-inactive" to OneInterfaceStatus.SIM_SLOT_INACTIVE
    )

    // The CONNECTING item is checked first. For example, stage "sim-pin-code" gives
    // SIM_PIN_REQUIRED, while an unmapped or null stage gives UNKNOWN and logs a warning.
    details.layer
        ?.filter {
            Summary.STATE.fromCode(it.value.status) == Summary.STATE.CONNECTING
                    && Summary.LAYER.fromCode(it.value.layer) == layer
        }
        ?.filter { it.key in itemNames.keys }
        ?.values
        ?.firstOrNull()
        ?.let { firstItem ->
            return stageReason
                .toList()
                .firstOrNull { it.first == firstItem.stage }?.second
                ?: OneInterfaceStatus.UNKNOWN
                    .also {
                        LogHelper.w("Unknown reason for the $summaryState [$layer] layer state! $details")
                    }
        }

    val pendingReason = mapOf(
        "traffic-limit" to OneInterfaceStatus.TRAFFIC_LIMIT_EXCEEDED_WARNING,
        "sim-removed" to OneInterfaceStatus.SIM_NOT_INSERTED_WARNING,
        "sim-invalid" to OneInterfaceStatus.SIM_INVALID_WARNING,
        "sim-pin-code" to OneInterfaceStatus.SIM_PIN_REQUIRED_WARNING,
        "sim-blocked" to OneInterfaceStatus.SIM_BLOCKED_WARNING,
        "sim-slot-inactive" to OneInterfaceStatus.SIM_SLOT_INACTIVE_WARNING
    )

    // Checked only when no CONNECTING "mobile" item exists. For example, reason "sim-blocked"
    // gives SIM_BLOCKED_WARNING.
    details.layer
        ?.filter {
            Summary.STATE.fromCode(it.value.status) == Summary.STATE.PENDING
                    && Summary.LAYER.fromCode(it.value.layer) == layer
        }
        ?.filter { it.key in itemNames.keys }
        ?.values
        ?.firstOrNull()
        ?.let { firstItem ->
            return pendingReason
                .toList()
                .firstOrNull { it.first == firstItem.reason }?.second
                ?: OneInterfaceStatus.UNKNOWN
                    .also {
                        LogHelper.w("Unknown reason for the $summaryState [$layer] layer state! $details")
                    }
        }

    // With no mobile item in either state, an embedded and plugged modem defers to the IP and ping
    // checks. Any other modem returns UNKNOWN, which ends the chain.
    if (embedded == true && isPlugged()) {
        return null
    }
    
    return OneInterfaceStatus.UNKNOWN
}

/**
 * Метод для взятия статуса юсб модема (не зависимо от модема)
 */
fun OneInterface.getInterfaceUsbState(summary: Summary, details: Details): OneInterfaceStatus? {
    // Uses the first "usb" item on LINK whatever its own status, and reads the LINK summary state
    // to interpret its reason.
    val layer = Summary.LAYER.LINK
    val itemNames = listOf("usb")

    if (summary.skipStateCheckIfDependencyLayerIsRunning(layer))
        return null
    val summaryState = summary.getStateByLayer(layer)

    details.layer
        ?.filter { Summary.LAYER.fromCode(it.value.layer) == layer }
        ?.filter { it.key in itemNames }
        ?.values
        ?.firstOrNull()
        ?.let { firstItem ->
            return when(summaryState) {
                // PENDING is reported only for an inactive SIM slot, and any other reason returns
                // null.
                Summary.STATE.PENDING ->
                    if (firstItem.reason == "sim-slot-inactive")
                        OneInterfaceStatus.SIM_SLOT_INACTIVE
                    else
                        null
                // A DETACHED link on an embedded modem means it is rebooting, and null embedded
                // counts as false. Otherwise "unplugged" gives MODEM_UNPLUGGED and any other
                // reason gives USB_POWER_DOWN.
                Summary.STATE.DETACHED ->
                    if (embedded ?: false)
                        OneInterfaceStatus.REBOOTING
                    else
                        if (firstItem.reason == "unplugged")
                            OneInterfaceStatus.MODEM_UNPLUGGED
                        else
                            OneInterfaceStatus.USB_POWER_DOWN
                else ->
                    null
            }
        }

    // Reached only when no "usb" LINK item exists. Returning UNKNOWN here, not null, stops the
    // getStatus chain and logs the details.
    return OneInterfaceStatus.UNKNOWN
        .also { LogHelper.w("Unknown reason for the $summaryState [$layer] layer state! $details") }
}

/**
 * Метод для взятия статуса вайфай (wisp)
 */
fun OneInterface.getWifiState(summary: Summary, details: Details): OneInterfaceStatus? {
    // Any "wifi" LINK item, whatever its status, is taken as the explanation and is checked before
    // "wifi-radio".
    val layer = Summary.LAYER.LINK
    val possibleReasons = listOf("wifi", "wifi-radio")

    if (summary.skipStateCheckIfDependencyLayerIsRunning(layer))
        return null

    // The "wifi" reason "radio" gives WIFI_MASTER_OFF, and every other reason, including null,
    // gives WIFI_DISCONNECTED.
    details.layer
        ?.filter { Summary.LAYER.fromCode(it.value.layer) == layer }
        ?.filter { it.key == possibleReasons[0] }
        ?.values
        ?.firstOrNull()
        ?.let { firstItem ->
            return if (firstItem.reason == "radio")
                OneInterfaceStatus.WIFI_MASTER_OFF
            else
                OneInterfaceStatus.WIFI_DISCONNECTED
        }

    // "wifi-radio" reasons map through the inline table. For example, "dfs" gives
    // WIFI_DFS_CHECK_IN_PROGRESS, and an unmapped reason gives DISABLED_INTERFACE. With neither
    // item present, the result is null.
    details.layer
        ?.filter { Summary.LAYER.fromCode(it.value.layer) == layer }
        ?.filter { it.key == possibleReasons[1] }
        ?.values
        ?.firstOrNull()
        ?.let { firstItem ->
            return mapOf(
                "idle" to OneInterfaceStatus.WIFI_MASTER_IDLE,
                "dfs" to OneInterfaceStatus.WIFI_DFS_CHECK_IN_PROGRESS,
                "hardware" to OneInterfaceStatus.WIFI_HWSTATE_OFF
            )[firstItem.reason] ?: OneInterfaceStatus.DISABLED_INTERFACE
        }

    return null
}

/**
 * Метод для взятия статуса (LINK) ethernet
 */
fun OneInterface.getEthernetState(summary: Summary, details: Details): OneInterfaceStatus? {
    val layer = Summary.LAYER.LINK
    val itemNames = listOf("ethernet")

    if (summary.skipStateCheckIfDependencyLayerIsRunning(layer))
        return null
    
    // The status of the first "ethernet" LINK item stands in for the layer state. Only PENDING is
    // turned into FAIL_LINK, and any other status returns null.
    val summaryState = details.layer
        ?.filter { Summary.LAYER.fromCode(it.value.layer) == layer }
        ?.filter { it.key in itemNames }
        ?.values
        ?.firstOrNull()
        ?.status

    if (Summary.STATE.fromCode(summaryState) == Summary.STATE.PENDING)
        return OneInterfaceStatus.FAIL_LINK

    return null
}

/**
 * Метод для взятия статуса (LINK) DSL
 */
fun OneInterface.getDslState(summary: Summary, details: Details): OneInterfaceStatus? {
    // Judges the DSL line from the first "dsl" LINK item. DISABLED means unconfigured, and
    // CONNECTING is explained by the item's stage.
    val layer = Summary.LAYER.LINK
    val itemNames = listOf("dsl")

    if (summary.skipStateCheckIfDependencyLayerIsRunning(layer))
        return null
    
    val summaryState = details.layer
        ?.filter { Summary.LAYER.fromCode(it.value.layer) == layer }
        ?.filter { it.key in itemNames }
        ?.values
        ?.firstOrNull()
        ?.status

    if (Summary.STATE.fromCode(summaryState) == Summary.STATE.DISABLED)
        return OneInterfaceStatus.UNCONFIGURED

    if (Summary.STATE.fromCode(summaryState) == Summary.STATE.CONNECTING) {
        // The same item is looked up again to read its stage. For example, "idle" with no_carrier
        // 3 gives FAIL_LINK, and "idle" with no_carrier null (taken as 0) gives
        // DSL_LINE_CONNECTING. An unmapped stage gives UNKNOWN, and any other item status returns
        // null.
        when (
            details.layer
                ?.filter { Summary.LAYER.fromCode(it.value.layer) == layer }
                ?.filter { it.key in itemNames }
                ?.values
                ?.firstOrNull()
                ?.stage
        ) {
            "idle" -> return if ((no_carrier ?: 0) > 0)
                OneInterfaceStatus.FAIL_LINK
            else OneInterfaceStatus.DSL_LINE_CONNECTING

            "handshake",
            "training",
            -> return OneInterfaceStatus.DSL_LINE_CONNECTING
            else -> return OneInterfaceStatus.UNKNOWN
        }
    }
    return null
}

/**
 * Метод для взятия статуса (LINK) ppp типов интерфейсов
 */
fun OneInterface.getPppState(summary: Summary, details: Details): OneInterfaceStatus? {
    val layer = Summary.LAYER.LINK
    val itemNames = listOf("ppp", "ppp-tunnel")

    if (summary.skipStateCheckIfDependencyLayerIsRunning(layer))
        return null

    // The "ppp" and "ppp-tunnel" items are read separately, and either one can trigger a result.
    val pppState = details.layer
        ?.filter { Summary.LAYER.fromCode(it.value.layer) == layer }
        ?.filter { it.key == itemNames[0] }
        ?.values
        ?.firstOrNull()
    val pppTunnelState = details.layer
        ?.filter { Summary.LAYER.fromCode(it.value.layer) == layer }
        ?.filter { it.key == itemNames[1] }
        ?.values
        ?.firstOrNull()

    // Tests run in a fixed order: DISABLED on either item, then PENDING on either, then CONNECTING
    // on either. For example, ppp DISABLED with tunnel PENDING gives UNCONFIGURED.
    if (Summary.STATE.fromCode(pppState?.status) == Summary.STATE.DISABLED || Summary.STATE.fromCode(pppTunnelState?.status) == Summary.STATE.DISABLED)
        return OneInterfaceStatus.UNCONFIGURED
    if (Summary.STATE.fromCode(pppState?.status) == Summary.STATE.PENDING || Summary.STATE.fromCode(pppTunnelState?.status) == Summary.STATE.PENDING) {
        return OneInterfaceStatus.FAIL_VIA
    }

    if (Summary.STATE.fromCode(pppState?.status) == Summary.STATE.CONNECTING || Summary.STATE.fromCode(pppTunnelState?.status) == Summary.STATE.CONNECTING) {
        // A CONNECTING link with no lastFail on either item is simply still connecting.
        if (pppState?.lastFail == null && pppTunnelState?.lastFail == null)
            return OneInterfaceStatus.CONNECTING

        // The ppp item's lastFail is preferred over the tunnel's, even when only the tunnel is
        // CONNECTING. For example, ppp lastFail null with tunnel "auth" gives FAIL_AUTH. An
        // unmapped value gives FAIL_PPP.
        when (pppState?.lastFail ?: pppTunnelState?.lastFail) {
            "conflict" -> return OneInterfaceStatus.IPV4_CONFLICT
            "auth" -> return OneInterfaceStatus.FAIL_AUTH
            "resolve" -> return OneInterfaceStatus.FAIL_PPP_RESOLVE
            else -> return OneInterfaceStatus.FAIL_PPP
        }
    }
    return null
}

/**
 * Метод для взятия статуса (LINK) openconnect
 */
fun OneInterface.getOpenConnectState(summary: Summary): OneInterfaceStatus? {
    val layer = Summary.LAYER.LINK
    val itemNames = listOf("oc")

    if (summary.skipStateCheckIfDependencyLayerIsRunning(layer))
        return null

    // Decides from the LINK summary state alone, without reading any Details item.
    val summaryState = summary.getStateByLayer(layer)

    if (summaryState == Summary.STATE.PENDING)
        return OneInterfaceStatus.FAIL_OPENCONNECT

    // Non-PENDING states return UNKNOWN rather than null, so getStatus stops here for OpenConnect.
    return OneInterfaceStatus.UNKNOWN
}

/**
 * Метод для взятия статуса (LINK) wireguard
 */
fun OneInterface.getWireguardState(summary: Summary): OneInterfaceStatus? {
    val layer = Summary.LAYER.LINK
    val itemNames = listOf("wireguard")

    if (summary.skipStateCheckIfDependencyLayerIsRunning(layer))
        return null

    // Like the OpenConnect check, only the LINK summary state is read.
    val summaryState = summary.getStateByLayer(layer)

    if (summaryState == Summary.STATE.PENDING)
        return OneInterfaceStatus.FAIL_WIREGUARD

    // Returns UNKNOWN rather than null, ending the WireGuard chain before the IP and ping checks.
    return OneInterfaceStatus.UNKNOWN
}

/**
 * Метод для взятия статуса (LINK) base-link
 */
fun OneInterface.getBaseLinkState(summary: Summary, details: Details): OneInterfaceStatus? {
    val layer = Summary.LAYER.LINK
    val itemNames = listOf("base-link")

    if (summary.skipStateCheckIfDependencyLayerIsRunning(layer))
        return null

    // Only a DISABLED "base-link" LINK item produces a result here, and every chain calls this
    // right after the CONF check.
    if(Summary.STATE.fromCode(
            details.layer
            ?.filter { Summary.LAYER.fromCode(it.value.layer) == layer }
            ?.filter { it.key == itemNames[0] }
            ?.values
            ?.firstOrNull()
            ?.status) == Summary.STATE.DISABLED)
        return OneInterfaceStatus.DISABLED_BY_PARENT

    return null
}

/**
 * Returns true when the given layer's own summary state is RUNNING. Each check then returns null,
 * so getStatus moves on to the next check in its chain.
 */
fun Summary.skipStateCheckIfDependencyLayerIsRunning(layer: Summary.LAYER): Boolean =
    getStateByLayer(layer) == Summary.STATE.RUNNING
