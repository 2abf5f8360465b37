package com.beldebex.knext.models.deviceControl.oneInteraceParams

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Java serialization also writes source, so a non-null Source must be Serializable.
 */
data class Tunnel(
    @SerializedName("destination")
    var destination: String? = null, // имя интерфейса WAN
    @SerializedName("source")
    var source: Source? = null   // адаптер ip (у нас от любого всегда)
) : Serializable
