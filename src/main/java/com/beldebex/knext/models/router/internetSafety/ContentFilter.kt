package com.beldebex.knext.models.router.internetSafety

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The internet safety service a host or family profile is assigned to: name is the service name,
 * profile the code of the service's profile (a number or a word, as the router sends it).
 */
class ContentFilter : Serializable {
    @SerializedName("enable")
    var isEnable: Boolean = false
    @SerializedName("name")
    var name: String? = null
    @SerializedName("type")
    var type: String? = null
    @SerializedName("profile")
    var profile: String? = null
    @SerializedName("token")
    var token: String? = null

    fun haveProfile(): Boolean = !profile.isNullOrEmpty()

    /**
     * The profile code as the services' profiles hold it: an Int for numeric codes, else the text.
     */
    val profileCode: Any?
        get() = profile?.let { it.toIntOrNull() ?: it }
}
