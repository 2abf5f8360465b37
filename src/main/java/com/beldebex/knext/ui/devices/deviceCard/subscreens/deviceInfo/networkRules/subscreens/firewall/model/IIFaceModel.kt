/*
 * Contract for an interface row: identifier, shown name, rule list.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.firewall.model

interface IIFaceModel {
    val iFaceName: String
    val name: String
    val rulesList: ArrayList<IIFaceRuleModel>
}
