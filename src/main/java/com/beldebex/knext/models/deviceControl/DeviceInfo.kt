package com.beldebex.knext.models.deviceControl

import java.io.Serializable

/**
 * The router's "show version": model, firmware version, hardware id, firmware components and
 * vendor, with the optional texts set after parsing.
 */
class DeviceInfo(
    val model: String,
    val version: String,
    val hwid: String,
    val components: Array<String>,
    val vendor: String
) : Serializable {
    var manufacturer: String? = null
    var release: String? = null
    var region: String? = null
    var title: String? = null
}
