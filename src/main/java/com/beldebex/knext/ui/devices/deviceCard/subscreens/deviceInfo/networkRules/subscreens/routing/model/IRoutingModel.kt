/*
 * Read-only from, to and description strings that a routing row displays.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.networkRules.subscreens.routing.model

interface IRoutingModel {
    val from: String
    val to: String
    val description: String
}
