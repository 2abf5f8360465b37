/*
 * Serializable Gson torrent status whose raw state string is checked against one value.
 */
package com.beldebex.knext.models.show.torrent

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class StatusModel(
    @SerializedName("state")
    var state: String?): Serializable {

    /**
     * A null state yields false.
     */
    fun isUnmount(): Boolean = "storage unplugged" == state
}
