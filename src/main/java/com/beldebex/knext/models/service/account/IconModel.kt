/*
 * Holds one icon description that Gson maps from JSON, and can also be built from a device
 * classification.
 */
package com.beldebex.knext.models.service.account

import com.google.gson.annotations.SerializedName
import com.beldebex.knext.models.connectedDevice.ConnectedDeviceFromServer
import java.io.Serializable

data class IconModel(
    @SerializedName("type") val type: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("icon") val icon: String?,
    @SerializedName("group") val group: String?
) : Serializable {
    /**
     * Copies the classification's type, name, icon and group values, in that order.
     */
    constructor(classif: ConnectedDeviceFromServer.Classif)
    : this(classif.type, classif.name, classif.icon, classif.group)
}
