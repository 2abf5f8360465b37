/*
 * Turns one router access-list entry into display text for a firewall rule row. Every value is
 * computed once, in the property initializers and the init block. The getters then only return or
 * format those stored strings. Addresses reduce to "*" when NetHelper treats them as any address,
 * and ports get an operator prefix or a range form.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.firewall.model

import com.beldebex.knext.R
import com.beldebex.knext.helpers.NetHelper
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.models.router.AccessListItem
import java.util.Locale

class IFaceRuleModel(
    acli: AccessListItem,
    private val stringManager: AndroidStringManager
) : IIFaceRuleModel {
    override val isDisable: Boolean = acli.isDisable
    /**
     * Only the exact lowercase action "deny" marks a prohibition; any other value, null included,
     * counts as allow.
     */
    private val prohibitionRule: Boolean = "deny" == acli.action
    private val sourceAddress: String
    private val destinationAddress: String
    /**
     * The non-null assertion throws when the entry has no index, so each entry passed in must
     * carry one.
     */
    override val index: String = acli.index!!
    override val aclName: String = acli.acl.orEmpty()
    private val sourcePorts: String
    private val destinationPorts: String
    /**
     * A null protocol becomes an empty string; other values are uppercased with the default
     * locale.
     */
    override val protocol: String = acli.protocol?.uppercase(Locale.getDefault()) ?: ""
    private val haveSchedule: Boolean = acli.schedule?.isNotEmpty() == true
    override val description: String? = acli.description

    init {
        // The address becomes "*" when the address itself counts as any, the bare address when
        // only the mask does, and otherwise the address plus a CIDR suffix converted from the
        // mask.
        sourceAddress = if (NetHelper.isAnyIp(acli.source)) "*"
        else if (NetHelper.isAnyIp(acli.sourceMask)) acli.source!!
        else  acli.source + "/" + NetHelper.convertNetmaskToCIDR(acli.sourceMask)

        destinationAddress = if (NetHelper.isAnyIp(acli.destination)) "*"
        else if (NetHelper.isAnyIp(acli.destinationMask)) acli.destination!!
        else acli.destination + "/" + NetHelper.convertNetmaskToCIDR(acli.destinationMask)

        // With operator "range", ports 1000 and 2000 give "1000-2000"; other operators go through
        // getPortWithPrefix, and a null result there throws.
        sourcePorts = if ("range" == acli.srcPortOperator)  {
            acli.sourcePort + "-" + acli.sourceEndPort
        } else getPortWithPrefix(acli.srcPortOperator, acli.sourcePort)!!

        destinationPorts = if ( "range" == acli.dstPortOperator )  {
            acli.destinationPort + "-" + acli.destinationEndPort
        } else getPortWithPrefix(acli.dstPortOperator, acli.destinationPort)!!
    }

    private fun getPortWithPrefix(operator: String?, port: String?): String? {
        // A null or empty operator means any port and shows the localized string; "lt" with 80
        // gives "<80", "gt" gives ">80", and any other operator returns the port unchanged.
        if (operator.isNullOrEmpty()) return stringManager.getString(R.string.activity_firewall_rule_port_any)
        return when(operator) {
            "lt" -> "<$port"
            "gt" -> ">$port"
            else -> port
        }
    }

    override fun prohibitionRule(): Boolean = prohibitionRule

    override fun haveSchedule(): Boolean = haveSchedule

    override fun getFrom(): String =
        "%s / %s".format(
            if (sourceAddress == "*") stringManager.getString(R.string.activity_firewall_rule_ip_any)
            else sourceAddress,
            sourcePorts
        )

    override fun getTo(): String =  "%s / %s".format(
        if (destinationAddress == "*") stringManager.getString(R.string.activity_firewall_rule_ip_any)
        else destinationAddress,
        destinationPorts
    )

    override fun hasDescription(): Boolean = !description.isNullOrEmpty()
}
