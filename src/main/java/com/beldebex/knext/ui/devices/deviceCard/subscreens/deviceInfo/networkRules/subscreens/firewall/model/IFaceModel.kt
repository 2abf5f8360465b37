/*
 * Plain holder of an interface's identifier, display name and rule list.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.firewall.model

class IFaceModel(override val iFaceName: String, override val name: String, override val rulesList: ArrayList<IIFaceRuleModel>) : IIFaceModel
