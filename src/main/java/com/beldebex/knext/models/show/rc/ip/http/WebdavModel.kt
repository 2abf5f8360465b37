/*
 * Holds WebDAV settings decoded by Gson, reusing the shared SecurityLevel and Root types that the
 * FTP model also imports.
 */
package com.beldebex.knext.models.show.rc.ip.http

import com.google.gson.annotations.SerializedName
import com.beldebex.knext.models.deviceControl.oneInteraceParams.Root
import com.beldebex.knext.models.deviceControl.oneInteraceParams.SecurityLevel

data class WebdavModel(
    @SerializedName("security-level")
    var securityLevel: SecurityLevel?,
    @SerializedName("enable")
    var enable: Boolean?,
    @SerializedName("permissive")
    var permissive: Boolean?,
    @SerializedName("root")
    var root: Root?
) {
    /**
     * Returns false when enable is null, matching RcSshSftpModel.isEnabled.
     */
    fun isEnable() = enable ?: false
}
