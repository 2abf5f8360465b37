/*
 * Gson fills this serializable model from the JSON keys service-name, family, protocol and port,
 * and any of these fields may be null.
 */
package com.beldebex.knext.models.show.ip

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ServiceModel(
    @SerializedName("service-name")
    var serviceName: String?,
    @SerializedName("family")
    var family: String?,
    @SerializedName("protocol")
    var protocol: String?,
    @SerializedName("port")
    var port: Int?
) : Serializable {
    /**
     * Returns the first non-null of name, family and protocol; for example, a null name with
     * family "ipv4" gives "ipv4", and all null gives an empty string.
     */
    override fun toString(): String = serviceName ?: family ?: protocol ?: ""
}
