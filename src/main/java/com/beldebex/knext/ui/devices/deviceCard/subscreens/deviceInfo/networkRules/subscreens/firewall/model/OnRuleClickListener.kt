/*
 * Callback that receives the index of the tapped rule row.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.firewall.model

interface OnRuleClickListener {
    fun onItemClick(index: String)
}
