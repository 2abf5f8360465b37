/*
 * Callback that receives a clicked rule's ACL name and index.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.firewall.model

interface OnRuleClickListener {
    fun onItemClick(aclName: String, index: String)
}
