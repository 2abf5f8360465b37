/*
 * One route entry whose fields are read from JSON; every field is nullable and mutable, so absent
 * keys stay null.
 */
package com.beldebex.knext.models.router.ip

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ShowIpRouteModel {

    @SerializedName("interface")
    @Expose
    var `interface`: String? = null
    @SerializedName("destination")
    @Expose
    var destination: String? = null
    @SerializedName("gateway")
    @Expose
    var gateway: String? = null
    @SerializedName("proto")
    @Expose
    var proto: String? = null
    /**
     * Null marks an absent metric, which is distinct from a metric of 0.
     */
    @SerializedName("metric")
    @Expose
    var metric: Int? = null
    /**
     * This field has three states: true, false, or null when the key is missing.
     */
    @SerializedName("floating")
    @Expose
    var floating: Boolean? = null
}
