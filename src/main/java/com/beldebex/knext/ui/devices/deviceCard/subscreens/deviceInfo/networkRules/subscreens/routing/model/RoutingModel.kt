/*
 * Turns any of three route record types into the strings of a routing row. Each constructor sets
 * from, to and description; to is always the record's gateway. getIface finds the route's
 * interface in the given list, and DisplayStringHelper names it; with no match the any-interface
 * string is used. Only the IpRouteModel form adds an auto suffix and builds from out of network
 * and mask.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.routing.model

import com.beldebex.knext.R
import com.beldebex.knext.helpers.DisplayStringHelper
import com.beldebex.knext.helpers.NetHelper
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.models.deviceControl.InterfacesList
import com.beldebex.knext.models.deviceControl.OneInterface
import com.beldebex.knext.models.router.ip.IpRouteModel
import com.beldebex.knext.models.router.ip.ShowIpRouteModel
import com.beldebex.knext.models.router.ip.ShowIpv6RouteModel

/**
 * There is no primary constructor, so every secondary constructor must assign the vals to and
 * description, or the class does not compile.
 */
class RoutingModel: IRoutingModel {
    constructor(item: IpRouteModel,
                interfacesList: InterfacesList,
                displayStringHelper: DisplayStringHelper,
                stringManager: AndroidStringManager
    ) {
        val ifaceDescription = getIface(item.`interface`, interfacesList)?.let {
            displayStringHelper.getInterfaceNameForShow(
                it,
                true,
                interfacesList,
                !displayStringHelper.isInterfaceHasDefaultTranslateDescription(it),
                false
            )
        } ?: stringManager.getString(R.string.activity_routing_item_anyIFace)

        // An auto route on an interface shown as Home gives Home, a comma, a space and the auto
        // string; a non-auto route gives just Home.
        description = String.format("%s%s",
            ifaceDescription,
            if (item.isAuto)
                String.format(
                    ", %s",
                    stringManager.getString(R.string.activity_routing_item_auto)
                )
            else
                ""
        )

        // isDefault wins first; otherwise network and mask must both be non-null to give the
        // network, a slash and NetHelper.convertNetmaskToCIDR of the mask; then host, or an empty
        // string if host is null too.
        from = if (item.isDefault)
            stringManager.getString(R.string.activity_routing_item_ipDefault)
        else if (item.network != null && item.mask != null)
            "${item.network}/${NetHelper.convertNetmaskToCIDR(item.mask)}"
        else item.host ?: ""

        to = item.gateway
    }

    constructor(item: ShowIpRouteModel,
                interfacesList: InterfacesList,
                displayStringHelper: DisplayStringHelper,
                stringManager: AndroidStringManager
    ) {
        // Only the exact literal default becomes the localized label; any other destination is
        // shown as received.
        from = if ("default" == item.destination)
            stringManager.getString(R.string.activity_routing_item_ipDefault)
        else item.destination

        val iface = getIface(item.`interface`, interfacesList)
        description = iface?.let {
            displayStringHelper.getInterfaceNameForShow(
                it,
                true,
                interfacesList,
                !displayStringHelper.isInterfaceHasDefaultTranslateDescription(it),
                false
            )
        } ?: stringManager.getString(R.string.activity_routing_item_anyIFace)

        to = item.gateway
    }

    constructor(item: ShowIpv6RouteModel,
                interfacesList: InterfacesList,
                displayStringHelper: DisplayStringHelper,
                stringManager: AndroidStringManager
    ) {
        // Same mapping as the ShowIpRouteModel form, also without an auto suffix.
        from = if ("default" == item.destination)
            stringManager.getString(R.string.activity_routing_item_ipDefault)
        else item.destination

        val iface = getIface(item.`interface`, interfacesList)
        description = iface?.let {
            displayStringHelper.getInterfaceNameForShow(
                it,
                true,
                interfacesList,
                !displayStringHelper.isInterfaceHasDefaultTranslateDescription(it),
                false
            )
        } ?: stringManager.getString(R.string.activity_routing_item_anyIFace)

        to = item.gateway
    }

    /**
     * Starts empty; each constructor body then overwrites it, because initializers run first.
     */
    override var from: String = ""

    override val to: String

    override val description: String

    // Finds the interface by its inner name or by its id
    private fun getIface(routeIface: String?, interfacesList: InterfacesList) : OneInterface? {
        // First match wins: either a non-null inner name or the id must equal routeIface, and
        // forEach being inline lets the return leave getIface itself.
        interfacesList.interfaceList.forEach { oneInterface ->
            if (oneInterface.innerInterfaceName != null && oneInterface.innerInterfaceName == routeIface ||
                    oneInterface.id == routeIface
            )
                return oneInterface
        }

        return null
    }
}
