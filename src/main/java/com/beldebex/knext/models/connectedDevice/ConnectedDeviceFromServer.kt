/*
 * Gson model for one connected device as the server reports it, with an optional nested
 * classification object. Every field is nullable, so a key missing from the JSON arrives as null
 * rather than failing the parse.
 */
package com.beldebex.knext.models.connectedDevice

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ConnectedDeviceFromServer(@SerializedName("mac")var mac:                 String?,
                                     @SerializedName("name")var name:                String?,
                                     @SerializedName("registered")var registered:            Boolean?,
                                     @SerializedName("network")var network:               String?,
                                     @SerializedName("last_available")var lastAvailable:         Int?,
                                     @SerializedName("fp")var fp:                    String?,
                                     @SerializedName("is_track")var isTrack:               Boolean?,
                                     @SerializedName("has_random_mac")var hasRandomMac:           Boolean?,
                                     @SerializedName("hostname")var hostname:              String?,
                                     @SerializedName("classif")var classif:               Classif?) : Serializable {
    /**
     * Classification details nested under the classif key; it must implement Serializable too,
     * because serializing the outer object also serializes this field.
     */
    data class Classif(
        @SerializedName("type")var type:                String?,
        @SerializedName("name")var name:                String?,
        @SerializedName("icon")var icon:                String?,
        @SerializedName("group")var group:               String?,
        @SerializedName("vendor")var vendor:              String?,
        @SerializedName("auto")var auto:                Boolean?) : Serializable}
