/*
 * Supplies a name, cid and app version as read-only strings.
 */
package com.beldebex.api.interfaces

interface DeviceMetaDataProvider {
    val name: String
    val cid: String
    val appVersion: String
}
