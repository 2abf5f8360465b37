/*
 * Holds the FTP service settings decoded by Gson, mapping JSON keys such as security-level onto
 * Kotlin properties.
 */
package com.beldebex.knext.models.show.rc.ip

import com.google.gson.annotations.SerializedName
import com.beldebex.knext.models.deviceControl.oneInteraceParams.Root
import com.beldebex.knext.models.deviceControl.oneInteraceParams.SecurityLevel

/**
 * Every property is nullable and has no default, so a key missing from the JSON is left null.
 */
data class RcFtpModel(
    @SerializedName("enable")
    var enable: Boolean?,

    @SerializedName("port")
    var port: String?,
    
    @SerializedName("security-level")
    var securityLevel: SecurityLevel?,
    
    @SerializedName("permissive")
    var permissive: Boolean?,
    
    @SerializedName("root")
    var root: Root?
) {
}
