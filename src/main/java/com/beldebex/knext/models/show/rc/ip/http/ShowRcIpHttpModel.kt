/*
 * Holds HTTP access settings decoded by Gson: a three-flag security-level object and an ssl block
 * typed as HttpSslModel.
 */
package com.beldebex.knext.models.show.rc.ip.http

import com.google.gson.annotations.SerializedName
import com.beldebex.knext.models.router.ip.HttpSslModel

data class ShowRcIpHttpModel(
    @SerializedName("security-level")
    var securityLevel: SecurityLevel? = null,
    @SerializedName("ssl")
    var ssl: HttpSslModel? = null
) {
    /**
     * The securityLevel property above resolves to this nested type, not the shared SecurityLevel
     * imported by the FTP, SSH and WebDAV models.
     */
    data class SecurityLevel(
        @SerializedName("private")
        var private: Boolean?,
        @SerializedName("public")
        var public: Boolean?,
        @SerializedName("ssl")
        var ssl: Boolean?
    )
}
