/*
 * Describes one remote access service: an integer port plus nested security level, SSL and lockout
 * policy settings read by Gson.
 */
package com.beldebex.knext.models.router.ip.rc

import com.google.gson.annotations.SerializedName

data class RemoteAccessIpModel(
        @SerializedName("port")
        var port: Int,

        @SerializedName("security-level")
        var securityLevel: SecurityLevelModel?,

        @SerializedName("ssl")
        var ssl: SslModel?,

        var lockoutPolicy: LockoutPolicyModel?

)
