/*
 * Turns one AccessListItem into display-ready text and flags for a firewall rule row. All fields
 * are computed once in the constructor. Only from and to are rebuilt on each read: they swap the
 * "*" marker for the localized any-address string and join the address and ports with " / ".
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.firewall.model

import com.beldebex.knext.R
import com.beldebex.knext.helpers.NetHelper
import com.beldebex.knext.managers.AndroidStringManager
import com.beldebex.knext.models.router.AccessListItem

class IFaceRuleModel(acli: AccessListItem, private val stringManager: AndroidStringManager) : IIFaceRuleModel {

    override val isDisable: Boolean = acli.isDisable
    private val isProhibition: Boolean = "deny" == acli.action

    private val sourceAddress: String = when {
        NetHelper.isAnyIp(acli.source) -> "*"
        NetHelper.isAnyIp(acli.sourceMask) -> acli.source!!
        else -> acli.source + "/" + NetHelper.convertNetmaskToCIDR(acli.sourceMask)
    }

    private val destinationAddress: String = when {
        NetHelper.isAnyIp(acli.destination) -> "*"
        NetHelper.isAnyIp(acli.destinationMask) -> acli.destination!!
        else -> acli.destination + "/" + NetHelper.convertNetmaskToCIDR(acli.destinationMask)
    }

    /**
     * Must be non-null, or construction throws; this is the value that row taps report.
     */
    override val index: String = acli.index!!

    /**
     * A "range" operator joins the start and end ports, as in "1000-2000". Any other operator goes
     * through getPortWithPrefix.
     */
    private val sourcePorts: String = if ("range" == acli.srcPortOperator) acli.sourcePort + "-" + acli.sourceEndPort else getPortWithPrefix(acli.srcPortOperator, acli.sourcePort)!!


    /**
     * With port 1024, "gt" gives ">1024", "lt" gives "<1024", and "eq" or an unknown operator
     * keeps "1024". A null or empty operator gives the localized any-port string. This runs during
     * field initialization, when stringManager is already set.
     */
    private fun getPortWithPrefix(operator: String?, port: String?): String? {
        var portWithPrefix = port
        if (!operator.isNullOrEmpty())
            when (operator) {
                "eq" -> {
                }
                "gt" -> portWithPrefix = ">$portWithPrefix"
                "lt" -> portWithPrefix = "<$portWithPrefix"
            }
        else
            portWithPrefix = stringManager.getString(R.string.activity_firewall_rule_port_any)
        return portWithPrefix
    }

    private val destinationPorts: String = if ("range" == acli.dstPortOperator) acli.destinationPort + "-" + acli.destinationEndPort else getPortWithPrefix(acli.dstPortOperator, acli.destinationPort)!!

    override val protocol: String = acli.protocol?.toUpperCase() ?: ""

    private val scheduled: Boolean = acli.schedule?.isNotEmpty() ?: false

    override val description: String? = acli.description

    override fun prohibitionRule(): Boolean {
        return isProhibition
    }

    override val from: String
        get() = "${if (sourceAddress == "*") stringManager.getString(R.string.activity_firewall_rule_ip_any) else sourceAddress} / $sourcePorts"

    override val to: String
        get() = "${if (destinationAddress == "*") stringManager.getString(R.string.activity_firewall_rule_ip_any) else destinationAddress} / $destinationPorts"

    override fun hasDescription(): Boolean {
        return description?.isNotEmpty() ?: false
    }

    override fun haveSchedule(): Boolean {
        return scheduled
    }
}
