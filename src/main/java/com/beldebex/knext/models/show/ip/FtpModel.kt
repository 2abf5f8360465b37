/*
 * Gson maps a JSON object's "enabled" flag onto a nullable Boolean.
 */
package com.beldebex.knext.models.show.ip

import com.google.gson.annotations.SerializedName

data class FtpModel(
    @SerializedName("enabled")
    var enabled: Boolean?
)
