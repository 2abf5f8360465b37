/*
 * Read-only view of one port-forwarding rule as display strings, which both rule view holders bind
 * into a row.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.portForwarding.model

interface IPortForwardingModel{
    fun isUpnp(): Boolean
    fun haveSchedule(): Boolean

    val ports: String
    val from: String

    val to: String?
    val toIp: String?

    val description: String?

    val isDisable: Boolean
}
