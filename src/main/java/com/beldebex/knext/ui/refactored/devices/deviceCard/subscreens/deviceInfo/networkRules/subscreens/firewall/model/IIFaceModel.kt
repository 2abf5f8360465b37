/*
 * Describes one firewall interface: its identifier, display name and rule models.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.firewall.model

interface IIFaceModel {
    val iFaceName: String
    val name: String
    val rulesList: ArrayList<IIFaceRuleModel>
}
