/*
 * Profile with a fixed id, an editable name and a transit-request flag; equality compares all
 * three.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.dnsConfiguration.model

data class ProfileModel(
    val id: String,
    var name: String,
    var transitRequest: Boolean
)
