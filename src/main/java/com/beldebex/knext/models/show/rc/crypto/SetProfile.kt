/*
 * Wraps the value of the JSON "profile" key as a nullable string.
 */
package com.beldebex.knext.models.show.rc.crypto

import com.google.gson.annotations.SerializedName

data class SetProfile(
        @SerializedName("profile") var profile: String?
)
