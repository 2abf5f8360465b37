/*
 * Contract for one rule row: ready-made display text, plus disabled, deny, schedule and
 * description flags.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.firewall.model

interface IIFaceRuleModel {
    val isDisable: Boolean
    val index: String
    val protocol: String
    val from: String
    val to: String
    val description: String?
    fun prohibitionRule(): Boolean
    fun haveSchedule(): Boolean
    fun hasDescription(): Boolean
}
