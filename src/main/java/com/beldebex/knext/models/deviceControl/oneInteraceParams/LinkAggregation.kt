/*
 * Gson-mapped link aggregation state: support, group id, master role and enabled flags. Each is
 * nullable, so a missing JSON key reads as null rather than false or zero.
 */
package com.beldebex.knext.models.deviceControl.oneInteraceParams

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class LinkAggregation(

        @field:SerializedName("supported")
        var supported: Boolean? = null,

        @field:SerializedName("group-id")
        var groupId: Int? = null,

        @field:SerializedName("master")
        var master: Boolean? = null,

        @field:SerializedName("enabled")
        var enabled: Boolean? = null

) : Serializable
