/*
 * Gson-mapped, serializable pair of a band number and its enabled flag, defaulting to 0 and false.
 */
package com.beldebex.knext.models.connectionsInterface.profiles.modem

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Band(

    @SerializedName("band")
    var band: Int = 0,

    @SerializedName("enabled")
    var enabled: Boolean = false

) : Serializable
