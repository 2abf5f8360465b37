/*
 * Read-only view of one port forwarding rule, rendered into list rows by RuleViewHolder and
 * UpnpRuleViewHolder.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.portForwarding.model

interface IPortForwardingModel {
    val isUpnp: Boolean
    fun haveSchedule(): Boolean

    val ports: String
    val from: String
    val to: String?
    val toIp: String?
    val description: String?

    val isDisable: Boolean
}
