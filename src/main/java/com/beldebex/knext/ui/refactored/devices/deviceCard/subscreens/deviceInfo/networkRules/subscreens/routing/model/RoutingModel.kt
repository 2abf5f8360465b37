/*
 * Converts three kinds of route record into the strings for one routing row: a target, a gateway
 * source and a description naming the matched interface. Each constructor fills the same three
 * fields. It looks up the route's interface in the supplied list through getIface, and falls back
 * to a generic any-interface string when nothing matches. Only the first constructor adds the auto
 * marker and builds the target from network, mask or host. The other two take the destination as
 * given and replace only the literal default.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.routing.model

import com.beldebex.knext.R
import com.beldebex.knext.helpers.DisplayStringHelper
import com.beldebex.knext.helpers.NetHelper
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.models.deviceControl.InterfacesList
import com.beldebex.knext.models.deviceControl.OneInterface
import com.beldebex.knext.models.router.ip.IpRouteModel
import com.beldebex.knext.models.router.ip.ShowIpRouteModel
import com.beldebex.knext.models.router.ip.ShowIpv6RouteModel

class RoutingModel : IRoutingModel {
    override var from: String?
    override val description: String
    override val to: String?

    constructor(
        item: IpRouteModel,
        interfacesList: InterfacesList,
        displayStringHelper: DisplayStringHelper,
        stringManager: AndroidStringManager
    ) {
        // Resolved once and reused for both the interface name and the translation check below.
        val iFace = getIface(item.`interface`, interfacesList)

        // The fourth argument is the negation of isInterfaceHasDefaultTranslateDescription; with
        // no matching interface the any-interface resource is used instead.
        val anyIFace = if (iFace != null) displayStringHelper.getInterfaceNameForShow(iFace, true, interfacesList,
            if (displayStringHelper.isInterfaceHasDefaultTranslateDescription(iFace))
                false
            else
                true, false)
        else stringManager.getString(R.string.activity_routing_item_anyIFace)

        // Empty unless the route is auto, so description becomes either the name alone or the
        // name, a comma and the auto text.
        val autoString = if (item.isAuto) String.format(
            ", %s",
            stringManager.getString(R.string.activity_routing_item_auto)
        ) else ""
        description = String.format("%s%s", anyIFace, autoString)

        // The default flag takes precedence over any network, mask or host values present.
        to = if (item.isDefault) stringManager.getString(R.string.activity_routing_item_ipDefault)
        else when {
            // Both network and mask must be non-null; the mask passes through convertNetmaskToCIDR
            // and is joined after a slash.
            item.network != null && item.mask != null ->
                String.format("%s/%s", item.network, NetHelper.convertNetmaskToCIDR(item.mask))
            // With neither a network pair nor a host the target is an empty string rather than
            // null.
            item.host != null -> item.host
            else -> ""
        }

        from = item.gateway
    }

    constructor(
        item: ShowIpRouteModel,
        interfacesList: InterfacesList,
        displayStringHelper: DisplayStringHelper,
        stringManager: AndroidStringManager
    ) {
        // Only the exact lowercase literal default is replaced; a null destination stays null.
        to = if ("default" == item.destination)
            stringManager.getString(R.string.activity_routing_item_ipDefault)
        else
            item.destination

        val iFace = getIface(item.`interface`, interfacesList)

        description = if (iFace != null) displayStringHelper.getInterfaceNameForShow(iFace, true, interfacesList,
            if (displayStringHelper.isInterfaceHasDefaultTranslateDescription(iFace))
                false
            else
                true, false)
        else stringManager.getString(R.string.activity_routing_item_anyIFace)

        from = item.gateway
    }

    constructor(
        item: ShowIpv6RouteModel,
        interfacesList: InterfacesList,
        displayStringHelper: DisplayStringHelper,
        stringManager: AndroidStringManager
    ) {
        to = if ("default" == item.destination)
            stringManager.getString(R.string.activity_routing_item_ipDefault)
        else
            item.destination

        val iFace = getIface(item.`interface`, interfacesList)

        description = if (iFace != null) displayStringHelper.getInterfaceNameForShow(iFace, true, interfacesList,
            if (displayStringHelper.isInterfaceHasDefaultTranslateDescription(iFace))
                false
            else
                true, false)
        else stringManager.getString(R.string.activity_routing_item_anyIFace)

        from = item.gateway
    }

    // Matches the route's interface against the inner name, id or interface name
    private fun getIface(routeIface: String?, interfacesList: InterfacesList): OneInterface? {
        interfacesList.interfaceList.forEach {
            // Entries without an inner name are skipped even when id or interfaceNameVal would
            // match, and the first matching entry in list order wins.
            if (it.innerInterfaceName != null && (it.innerInterfaceName == routeIface
                        || it.id == routeIface || it.interfaceNameVal == routeIface))
                return it
        }

        // A null result makes the constructors use the any-interface string.
        return null
    }
}
