/*
 * Wraps the value of the JSON "access-list" key as a nullable string.
 */
package com.beldebex.knext.models.show.rc.crypto

import com.google.gson.annotations.SerializedName

data class MatchAddress(
        @SerializedName("access-list") var accessList: String?
)
