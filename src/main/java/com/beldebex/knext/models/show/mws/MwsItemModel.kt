/*
 * Holds one item of a JSON report as Gson-mapped properties, with Capabilities, SystemModel,
 * Backhaul and Rci filled from nested JSON objects.
 */
package com.beldebex.knext.models.show.mws

import com.google.gson.annotations.SerializedName

/**
 * Each property is nullable and defaults to null, so a missing key stays null; hyphenated keys
 * such as known-host land in camelCase properties.
 */
data class MwsItemModel(
        @SerializedName("cid") var cid: String? = null,
        @SerializedName("model") var model: String? = null,
        @SerializedName("mac") var mac: String? = null,
        @SerializedName("known-host") var knownHost: String? = null,
        @SerializedName("ip") var ip: String? = null,
        @SerializedName("mode") var mode: String? = null,
        @SerializedName("license") var license: String? = null,
        @SerializedName("fw") var fw: String? = null,
        @SerializedName("fw-available") var fwAvailable: String? = null,
        @SerializedName("associations") var associations: Int? = null,
        @SerializedName("capabilities") var capabilities: Capabilities? = null,
        @SerializedName("system") var system: SystemModel? = null,
        @SerializedName("backhaul") var backhaul: Backhaul? = null,
        @SerializedName("rci") var rci: Rci? = null
)
