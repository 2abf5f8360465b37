/*
 * Gson-mapped, serializable holder for one nullable "enable" flag, left null when the key is
 * absent.
 */
package com.beldebex.knext.models.deviceControl.oneInteraceParams

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Ikev2(

    @SerializedName("enable")
    var enable: Boolean? = null

): Serializable
