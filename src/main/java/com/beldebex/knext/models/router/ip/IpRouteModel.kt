/*
 * Maps one IP route entry from JSON through Gson and is Serializable so it can be passed whole. It
 * stores the destination fields, next hop and flags as nullable values, and isDefault and isAuto
 * give non-null views that read null as false.
 */
package com.beldebex.knext.models.router.ip

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class IpRouteModel : Serializable {

    @SerializedName("host")
    @Expose
    var host: String? = null

    @SerializedName("network")
    @Expose
    var network: String? = null

    @SerializedName("mask")
    @Expose
    var mask: String? = null

    @SerializedName("auto")
    @Expose
    var auto: Boolean? = null

    /**
     * The property name differs from the JSON key, so exclusive holds the "reject" value.
     */
    @SerializedName("reject")
    @Expose
    var exclusive: Boolean? = null

    @SerializedName("gateway")
    @Expose
    var gateway: String? = null

    /**
     * Backticks are needed because interface is a Kotlin keyword.
     */
    @SerializedName("interface")
    @Expose
    var `interface`: String? = null

    @SerializedName("default")
    @Expose
    var default: Boolean? = null

    /**
     * description holds the value of the JSON "comment" key.
     */
    @SerializedName("comment")
    @Expose
    var description: String? = null

    val isDefault: Boolean
        get() = default == true

    val isAuto: Boolean
        get() = auto == true

    // The reject flag only matters for routes with the auto flag set
    val isExclusive: Boolean?
        get() = if (auto != null && auto != false) exclusive else null

    /**
     * Leaves out exclusive and description, so two routes that differ only in those print the
     * same.
     */
    override fun toString(): String {
        return "IpRouteModel{" +
                "host='" + host + '\''.toString() +
                ", network='" + network + '\''.toString() +
                ", gateway='" + gateway + '\''.toString() +
                ", mask='" + mask + '\''.toString() +
                ", _interface='" + `interface` + '\''.toString() +
                ", auto=" + auto +
                ", _default=" + default +
                '}'.toString()
    }

}
