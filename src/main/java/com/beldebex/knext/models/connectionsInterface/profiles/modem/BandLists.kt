/*
 * Holds the umts and lte band lists read through Gson, both empty by default.
 */
package com.beldebex.knext.models.connectionsInterface.profiles.modem

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class BandLists(

    @SerializedName("umts")
    var umts: List<Band> = emptyList(),

    @SerializedName("lte")
    var lte: List<Band> = emptyList()
) : Serializable {
    /**
     * True only while both lists are empty; one nonempty list makes it false.
     */
    val isLoading: Boolean
        get() = umts.isEmpty() && lte.isEmpty()
}
