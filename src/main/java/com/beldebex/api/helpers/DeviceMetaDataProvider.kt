/*
 * Exposes a device's cid and name as read-only string properties.
 */
package com.beldebex.api.helpers

interface DeviceMetaDataProvider {
    val cid : String
    val name : String
}
