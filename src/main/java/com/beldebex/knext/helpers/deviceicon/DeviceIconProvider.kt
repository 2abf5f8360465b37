/*
 * Maps an optional icon type string to a drawable and a label resource through Icon lookup, which
 * falls back to GENERIC.
 */
package com.beldebex.knext.helpers.deviceicon

object DeviceIconProvider {
    @JvmStatic
    fun getIconResource(iconType: String?) = Icon.getByStringRepresentation(iconType).resource

    @JvmStatic
    fun getReadableName(iconType: String?) = Icon.getByStringRepresentation(iconType).labelResource
}
