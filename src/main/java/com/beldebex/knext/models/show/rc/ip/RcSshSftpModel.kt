/*
 * Holds the SFTP settings nested inside the SSH model.
 */
package com.beldebex.knext.models.show.rc.ip

import com.google.gson.annotations.SerializedName
import com.beldebex.knext.models.deviceControl.oneInteraceParams.Root

data class RcSshSftpModel(
    @SerializedName("enable")
    var enable: Boolean? = null,
    @SerializedName("permissive")
    var permissive: Boolean? = null,
    @SerializedName("root")
    var root: Root? = null
) {
    /**
     * Treats a missing or null enable as false, so callers always get a plain Boolean.
     */
    val isEnabled: Boolean
        get() = enable ?: false
}
