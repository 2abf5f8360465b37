/*
 * Wraps a single service tag string that identifies a device.
 */
package com.beldebex.knext.models.deviceControl

class DeviceIdentificationInfo(
    val serviceTag: String
)
