/*
 * Describes one routing row as nullable source and target texts plus a description.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.routing.model

interface IRoutingModel {
    val from: String?
    val to: String?
    val description: String
}
