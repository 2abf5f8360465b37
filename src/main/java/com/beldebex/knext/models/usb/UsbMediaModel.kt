/*
 * Describes storage media on a USB port as parsed from JSON, including its partitions.
 */
package com.beldebex.knext.models.usb

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class UsbMediaModel : Serializable {
    lateinit var deviceCid: String
    lateinit var name: String
    @SerializedName("manufacturer")
    @Expose
    var manufacturer: String? = null
    @SerializedName("product")
    @Expose
    var product: String? = null
    @SerializedName("serial")
    @Expose
    var serial: String? = null
    @SerializedName("size")
    @Expose
    var size: String? = null
    @SerializedName("state")
    @Expose
    var state: String? = null
    /**
     * When the JSON has no "port" key, Gson keeps this default, since it builds the object through
     * the no-argument constructor.
     */
    @SerializedName("port")
    @Expose
    var port: Int = 1
    @SerializedName("partition")
    @Expose
    var partition: List<UsbMediaPartitionModel> = arrayListOf()

    /**
     * Throws while deviceCid or name is unset, and prints each partition through its own toString,
     * which computes a load percentage.
     */
    override fun toString(): String {
        return "UsbMediaModel(deviceCid='$deviceCid', name='$name', port=$port, state=$state, " +
                "manufacturer=$manufacturer, product=$product, serial=$serial, size=$size, partition=$partition)"
    }
}
