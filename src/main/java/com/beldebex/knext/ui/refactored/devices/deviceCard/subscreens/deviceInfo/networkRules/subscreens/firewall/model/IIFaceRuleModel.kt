/*
 * Read-only view of a firewall rule that row bindings query for status, protocol, from and to
 * text, and description.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.firewall.model

interface IIFaceRuleModel {
    fun prohibitionRule(): Boolean
    val isDisable: Boolean
    fun haveSchedule(): Boolean
    val description: String?
    val index: String
    val aclName: String
    val protocol: String?
    fun getFrom(): String
    fun getTo(): String
    fun hasDescription(): Boolean
}
