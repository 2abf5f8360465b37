/*
 * Describes a device by name, MAC and server classification. Name and mac default to empty
 * strings, and classif is mutable and may be null.
 */
package com.beldebex.knext.models

import com.google.gson.annotations.SerializedName
import com.beldebex.knext.models.connectedDevice.ConnectedDeviceFromServer
import java.io.Serializable

data class UnassignedDevice(
        @SerializedName("name") val name: String = "",
        @SerializedName("mac") val mac: String = "",
        @SerializedName("classif") var classif: ConnectedDeviceFromServer.Classif?
) : Serializable
