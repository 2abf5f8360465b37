/*
 * Picks and orders a router's network interfaces in two ways: as a display list of connections,
 * and as one current connection. getConnectionsForShow filters the interfaces, puts each one that
 * passes into a bucket by type, sorts some buckets, and joins the buckets in a fixed order.
 * getCurrentConnection builds its own filtered list through getInterfacesForShown and the
 * per-device-type checks, then chooses one interface.
 */
package com.beldebex.knext.helpers

import com.beldebex.knext.infrastructure.router.IConnectionsProvider
import com.beldebex.knext.managers.MultimodesManager
import com.beldebex.knext.models.connectionsInterface.profiles.InternetManagerProfile.InterfaceType
import com.beldebex.knext.models.deviceControl.InterfacesList
import com.beldebex.knext.models.deviceControl.OneInterface
import com.beldebex.knext.models.userAccount.device.DeviceModel
import com.beldebex.knext.models.userAccount.device.DeviceType
import java.util.ArrayList
import java.util.LinkedList
import java.util.Locale

class InterfaceListHelper: IConnectionsProvider {

    /**
     * Each interface that qualifies goes into at most one bucket, and types with no case in the
     * when are dropped; an empty interface list gives an empty result.
     */
    override fun getConnectionsForShow(iList: InterfacesList, deviceModel: DeviceModel, multimodesManager: MultimodesManager): ArrayList<OneInterface> {
        val list = arrayListOf<OneInterface>()
        val lstEthernet = arrayListOf<OneInterface>()
        val lstModem = arrayListOf<OneInterface>()
        val lstVDSL = arrayListOf<OneInterface>()
        val lstWISP = arrayListOf<OneInterface>()
        val lstWireguard = arrayListOf<OneInterface>()
        val lstProxy = arrayListOf<OneInterface>()
        val lstTunnel = arrayListOf<OneInterface>()
        val lstVpn = arrayListOf<OneInterface>()

        for (oi in iList.interfaceList) {

            // An interface qualifies if it is DSL or WIREGUARD whatever its security level, or if
            // it is public, has a non-empty name and is not one of the three PVC types, or if it
            // is WISP on any device that is not a ROUTER.
            if ((oi.interfaceType == InterfaceType.DSL || oi.interfaceType == InterfaceType.WIREGUARD)
                    || (oi.isSecurityLevelPublic && oi.interfaceName.isNotEmpty() && oi.interfaceType != InterfaceType.PVC_MISC && oi.interfaceType != InterfaceType.PVC_IPTV && oi.interfaceType != InterfaceType.PVC_VOIP)
                    || (deviceModel.deviceType != DeviceType.ROUTER && oi.interfaceType == InterfaceType.WISP)) {

                // The ethernet state is queried again for each qualifying interface; under
                // WISP_ONLY every non-WISP interface is skipped, so all other buckets stay empty.
                if (multimodesManager.getDeviceEthernetState(deviceModel) == MultimodesManager.Companion.StateEthernet.WISP_ONLY) {
                    if (oi.interfaceType == InterfaceType.WISP) {
                        lstWISP.add(oi)
                    }
                } else {
                    when (oi.interfaceType) {
                        InterfaceType.ETHERNET -> {
                            // Ethernet entries without an ipoe value are left out.
                            if (oi.ipoe != null) {
                                lstEthernet.add(oi)
                            }
                        }
                        InterfaceType.MODEM -> {
                            lstModem.add(oi)
                        }
                        InterfaceType.DSL -> {
                            lstVDSL.add(oi)
                        }
                        InterfaceType.WISP -> {
                            lstWISP.add(oi)
                        }
                        InterfaceType.PPPOE,
                        InterfaceType.PPTP,
                        InterfaceType.L2TP,
                        InterfaceType.IKE,
                        InterfaceType.SSTP,
                        InterfaceType.OPENCONNECT,
                        InterfaceType.OPEN_VPN -> {
                            lstVpn.add(oi)
                        }
                        InterfaceType.WIREGUARD -> {
                            lstWireguard.add(oi)
                        }
                        InterfaceType.PROXY -> {
                            lstProxy.add(oi)
                        }
                        InterfaceType.TUNNELSIXINFOUR -> {
                            lstTunnel.add(oi)
                        }
                        else -> {
                        }
                    }
                }
            }
        }

        fun compareOneInterfaces(a: OneInterface, b: OneInterface) =
            a.interfaceName.compareTo(b.interfaceName)

        // Compares the type string, not interfaceType: equal types sort by name and different
        // types by rank, so pppoe (0) comes before l2tp (5) since 0 - 5 = -5. Two different
        // unranked types both get 7 and compare as equal, so the stable sortWith keeps their input
        // order.
        fun compareModems(a: OneInterface, b: OneInterface) =
            if (a.type == b.type) a.interfaceName.compareTo(b.interfaceName) else {
                getSortIndex(a) - getSortIndex(b)
            }

        // The proxy and tunnel buckets are never sorted and keep the order of iList.interfaceList.
        lstEthernet.sortWith(Comparator { a, b -> compareOneInterfaces(a, b) })
        lstModem.sortWith(Comparator { a, b -> compareModems(a, b) })
        lstVDSL.sortWith(Comparator { a, b -> compareOneInterfaces(a, b) })
        lstWISP.sortWith(Comparator { a, b -> compareOneInterfaces(a, b) })
        lstVpn.sortWith(Comparator { a, b -> compareModems(a, b) })
        lstWireguard.sortWith(Comparator { a, b -> compareOneInterfaces(a, b) })

        // The final order is ethernet, modem, DSL, WISP, proxy, WireGuard, TUNNELSIXINFOUR, then
        // the VPN-style types.
        list.addAll(lstEthernet)
        list.addAll(lstModem)
        list.addAll(lstVDSL)
        list.addAll(lstWISP)
        list.addAll(lstProxy)
        list.addAll(lstWireguard)
        list.addAll(lstTunnel)
        list.addAll(lstVpn)

        return list
    }

    /**
     * Ranks the type string after lowercasing it; a null or unlisted type gets 7, after every
     * listed one.
     */
    private fun getSortIndex(iFace: OneInterface): Int {
        return (when(iFace.type?.lowercase(Locale.ENGLISH)) {
            "pppoe" -> 0
            "usbcdc" -> 1
            "usbmodem" -> 2
            "usblte" -> 3
            "pptp" -> 4
            "l2tp" -> 5
            "openvpn" -> 6
            else -> 7
        })
    }

    /**
     * Returns null only when nothing passes the shown filter. Otherwise it tries these tiers in
     * turn: an active default gateway with link up, then an active interface with link up, then
     * any active interface, then the first shown one. The list is sorted by descending priority,
     * so each tier picks its highest-priority member.
     */
    override fun getCurrentConnection(interfacesList: InterfacesList): OneInterface? {
        val shownInterfaces = getInterfacesForShown(interfacesList)
        if (shownInterfaces.isEmpty()) {
            return null
        } else {
            val aLstIFace = LinkedList<OneInterface>()
            val aLstIFaceUp = LinkedList<OneInterface>()
            val aLstIFaceConnect = LinkedList<OneInterface>()

            for (iFace in shownInterfaces) {
                if (iFace.isDefaultGateway() && iFace.isLinkUp() && iFace.isActive) {
                    aLstIFace.add(iFace)
                }
                if (iFace.isLinkUp() && iFace.isActive) {
                    aLstIFaceUp.add(iFace)
                }
                if (iFace.isActive) {
                    aLstIFaceConnect.add(iFace)
                }
            }

            return when {
                aLstIFace.size > 0 -> aLstIFace[0]
                aLstIFaceUp.size > 0 -> aLstIFaceUp[0]
                aLstIFaceConnect.size > 0 -> aLstIFaceConnect[0]
                else -> shownInterfaces[0]
            }
        }
    }

    /**
     * sortBy is stable, so interfaces with equal nonnullPriority keep their source order.
     */
    private fun getInterfacesForShown(interfacesList: InterfacesList): List<OneInterface> {
        val shownList = arrayListOf<OneInterface>()
        for (iFace in interfacesList.interfaceList) {
            if (isInterfaceUseForInternet(interfacesList.deviceModel.deviceType, iFace)) {
                shownList += iFace
            }
        }
        shownList.sortBy { -it.nonnullPriority }
        return shownList
    }

    /**
     * Adapter, repeater, extender and AP devices judge an interface only by its connected flag;
     * all other device types, ROUTER included, use the default check.
     */
    private fun isInterfaceUseForInternet(type: DeviceType, iFace: OneInterface): Boolean {
        return when (type) {
            DeviceType.ADAPTER,
            DeviceType.REPEATER,
            DeviceType.EXTENDER,
            DeviceType.AP -> clientIFaceCheck(iFace)
            else -> defaultIFaceCheck(iFace)
        }
    }

    /**
     * Matches "yes" in any letter case; a null connected value counts as false.
     */
    private fun clientIFaceCheck(iFace: OneInterface): Boolean {
        return iFace.connected?.equals("yes", true) ?: false
    }

    /**
     * A public interface passes unless it is an inactive WISP with no SSID; a DSL interface with a
     * non-empty group or description passes even when it is not public.
     */
    private fun defaultIFaceCheck(iFace: OneInterface): Boolean {
        return iFace.isSecurityLevelPublic && (checkWisp(iFace) || iFace.interfaceType != InterfaceType.WISP || iFace.isActive)
                || checkVdsl(iFace)
    }

    private fun checkWisp(iFace: OneInterface): Boolean {
        val ssid = iFace.ssid
        return iFace.interfaceType == InterfaceType.WISP && ssid != null && ssid.isNotEmpty()
    }

    private fun checkVdsl(oneInterface: OneInterface): Boolean {
        return oneInterface.interfaceType == InterfaceType.DSL && (oneInterface.group?.isNotEmpty() == true || oneInterface.description?.isNotEmpty() == true)
    }

}
