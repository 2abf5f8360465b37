/*
 * Holds one interface's identifier, display name and the list of rule models shown under it.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.firewall.model

class IFaceModel(
    override val iFaceName: String,
    override val name: String,
    override val rulesList: ArrayList<IIFaceRuleModel>
) : IIFaceModel
