/*
 * Holds nullable public, private and ssl security flags, each bound by Gson to its same-named JSON
 * key.
 */
package com.beldebex.knext.models.router.ip.rc

import com.google.gson.annotations.SerializedName

data class SecurityLevelModel(
        @SerializedName("public")
        var `public`: Boolean?,

        @SerializedName("private")
        var `private`: Boolean?,

        @SerializedName("ssl")
        var ssl: Boolean?

)
