/*
 * Holds one USB device's attributes as Gson maps them from JSON keys such as "DEVICE", "DEVPATH"
 * and "usb-version". The deviceCid and name fields carry no serialization annotations. They must
 * be assigned before being read, because reading an unset lateinit property throws.
 */
package com.beldebex.knext.models.usb

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class UsbDeviceModel : Serializable {
    lateinit var deviceCid: String
    lateinit var name: String
    @SerializedName("DEVICE")
    @Expose
    var device: String? = null
    @SerializedName("DEVPATH")
    @Expose
    var devPath: String? = null
    @SerializedName("manufacturer")
    @Expose
    var manufacturer: String? = null
    @SerializedName("product")
    @Expose
    var product: String? = null
    @SerializedName("serial")
    @Expose
    var serial: String? = null
    @SerializedName("subsystem")
    @Expose
    var subsystem: String? = null
    @SerializedName("port")
    @Expose
    var port: String? = null
    @SerializedName("power-control")
    @Expose
    var powerControl: String? = null
    /**
     * The getter normalises the stored text: any value starting with "2" becomes "2.0" (so "2.10"
     * gives "2.0"), a value ending in "00" loses one character ("3.00" gives "3.0"), and anything
     * else, including null, is returned as stored.
     */
    @SerializedName("usb-version")
    @Expose
    var usbVersion: String? = null
        get() {
            return when {
                field?.startsWith("2") == true -> "2.0"
                field?.endsWith("00") == true -> field?.dropLast(1)
                else -> field
            }
        }

    /**
     * Reads deviceCid and name, so it throws until both are set; usbVersion appears in its
     * normalised form.
     */
    override fun toString(): String {
        return "UsbDeviceModel(deviceCid='$deviceCid', name='$name', device=$device, devPath=$devPath, " +
                "manufacturer=$manufacturer, product=$product, serial=$serial, subsystem=$subsystem, " +
                "port=$port, powerControl=$powerControl, usbVersion=$usbVersion)"
    }
}
