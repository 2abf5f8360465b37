/*
 * Reduces an interface's fields to one display status by testing conditions in a fixed order and
 * returning at the first that matches. The order is schedule, IP conflict, modem standby,
 * administrative down, modem plug and connect state, link failure, DSL chains, missing IP on
 * certain modems, then standby versus main. DSL interfaces may recurse into the interface they run
 * via, passing isViaIface = true so the nested call never yields STANDING_BY. canChangeUp
 * separately decides whether an interface may be brought up.
 */
package com.beldebex.knext.helpers.ktExtensions

import com.beldebex.knext.helpers.UsbModemHelper
import com.beldebex.knext.models.connectionsInterface.profiles.InternetManagerProfile
import com.beldebex.knext.models.deviceControl.OneInterface
import com.beldebex.knext.models.deviceControl.oneInteraceParams.Details
import com.beldebex.knext.models.deviceControl.oneInteraceParams.OneInterfaceStatus
import com.beldebex.knext.models.deviceControl.oneInteraceParams.StatusLevel
import com.beldebex.knext.models.deviceControl.oneInteraceParams.Summary
import com.beldebex.knext.models.schedule.ShowScheduleModel

/**
 * With the default empty map no schedule check happens, and viaIFace is only read in the DSL
 * branch.
 */
fun OneInterface.getInterfaceState(showScheduleMap: Map<String, ShowScheduleModel> = mapOf(),
                                   viaIFace: OneInterface? = null,
                                   isViaIface: Boolean = false): OneInterfaceStatus {
    // A scheduled interface is down unless its next scheduled action is "stop"
    if (!schedule.isNullOrEmpty() && showScheduleMap.containsKey(schedule)) {
        // No action with next == true, or a missing action list, gives null and so
        // DOWN_ON_SCHEDULE.
        val action = showScheduleMap[schedule]?.action?.firstOrNull { it.next == true }?.type
        // Any other next action type, such as "start", reports the interface as down on schedule.
        if (action != "stop")
            return OneInterfaceStatus.DOWN_ON_SCHEDULE
    }

    // A conflict outranks every later check, so an interface with state "down" and a conflict
    // still reports FAIL_IP_CONFLICT.
    if (conflict != null)
        return OneInterfaceStatus.FAIL_IP_CONFLICT
    else if (UsbModemHelper.ModemType.parseFromString(type) != UsbModemHelper.ModemType.Unknown && summary?.getStateByLayer(Summary.LAYER.CONF) == Summary.STATE.PENDING && details?.getItemNameByLayerAndState(Summary.LAYER.CONF, Summary.STATE.PENDING) == Details.ITEM.STANDBY)
        return OneInterfaceStatus.ON_STANDBY
    else if (state == "down")
        return OneInterfaceStatus.DOWN
    else if (UsbModemHelper.ModemType.parseFromString(type) != UsbModemHelper.ModemType.Unknown && plugged == "no")
        return OneInterfaceStatus.MODEM_DISCONNECTED
    else if (UsbModemHelper.ModemType.parseFromString(type) != UsbModemHelper.ModemType.Unknown && connected == "no")
        return OneInterfaceStatus.NOT_READY
    else if (listOf("down", "idle", "error").contains(link)){
        when(fail){
            "no" -> return OneInterfaceStatus.NOT_READY
            "resolve" -> return OneInterfaceStatus.FAIL_RESOLVE
            "system" -> return OneInterfaceStatus.FAIL_CONNECT
            "connect" -> return OneInterfaceStatus.FAIL_CONNECT
            "conflict" -> return OneInterfaceStatus.FAIL_IP_CONFLICT
            "auth" -> return OneInterfaceStatus.FAIL_AUTH
        }
        return OneInterfaceStatus.NO_LINK
    }else if (interfaceType == InternetManagerProfile.InterfaceType.DSL){
        // A Dsl interface running via another Dsl interface matches neither this branch nor the
        // UsbDsl one, so it returns DOWN.
        if(type == "Dsl" && viaIFace?.type != "Dsl"){
            var parent = if(viaIFace != null) viaIFace.getInterfaceState(showScheduleMap, isViaIface = true) else null
            // Any parent result other than MAIN_INTERFACE gives LINK_DOWN_INTERFACE, for example a
            // via interface reporting NO_LINK; no via interface gives MAIN_INTERFACE.
            return when{
                parent?.level == StatusLevel.ERROR -> OneInterfaceStatus.LINK_DOWN_INTERFACE
                parent != null && parent !== OneInterfaceStatus.MAIN_INTERFACE -> OneInterfaceStatus.LINK_DOWN_INTERFACE
                parent == null -> OneInterfaceStatus.MAIN_INTERFACE
                else -> OneInterfaceStatus.MAIN_INTERFACE
            }
        }else if(type == "UsbDsl"){
            // Here the via interface's own status is returned unchanged, unlike the Dsl case, and
            // a UsbDsl via interface gives LINK_DOWN_INTERFACE.
            return when{
                !isPlugged -> OneInterfaceStatus.MODEM_UNPLUGGED
                viaIFace != null && viaIFace.type != "UsbDsl" -> viaIFace.getInterfaceState(showScheduleMap, isViaIface = true)
                viaIFace == null -> OneInterfaceStatus.MAIN_INTERFACE
                else -> OneInterfaceStatus.LINK_DOWN_INTERFACE
            }
        }else
            return OneInterfaceStatus.DOWN
    }
    else if (listOf(UsbModemHelper.ModemType.Yota,
                    UsbModemHelper.ModemType.CdcEthernet).contains(UsbModemHelper.ModemType.parseFromString(type)) && (address.isNullOrEmpty() || address == "0.0.0.0")) {
        return when {
            fail  == "conflict"-> OneInterfaceStatus.FAIL_IP_CONFLICT
            else -> OneInterfaceStatus.NO_IP
        }
    }else{
        return when {
            // A null isGlobal or defaultgw counts as not matching, giving MAIN_INTERFACE.
            !isViaIface && isGlobal == true && defaultgw == false -> OneInterfaceStatus.STANDING_BY
            else -> OneInterfaceStatus.MAIN_INTERFACE
        }
    }
}

/**
 * Only PPPoE, L2TP and PPTP interfaces holding the "inet" role return false; for example a PPPoE
 * with roles ["misc"] returns true, as do all other types.
 */
fun OneInterface.canChangeUp() : Boolean {
    if(listOf(InternetManagerProfile.InterfaceType.PPPOE, InternetManagerProfile.InterfaceType.L2TP, InternetManagerProfile.InterfaceType.PPTP).contains(interfaceType)){
        if(!roles.any { it == "inet" }){
            return true
        }else{
            return false
        }
    }else{
        return true
    }
}
