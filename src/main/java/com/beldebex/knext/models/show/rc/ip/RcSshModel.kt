/*
 * Holds SSH settings decoded by Gson; the nested sftp JSON object becomes an RcSshSftpModel, and
 * port stays a String.
 */
package com.beldebex.knext.models.show.rc.ip

import com.google.gson.annotations.SerializedName
import com.beldebex.knext.models.deviceControl.oneInteraceParams.SecurityLevel

data class RcSshModel(
    @SerializedName("port")
    var port: String?,
    @SerializedName("security-level")
    var securityLevel: SecurityLevel?,
    @SerializedName("sftp")
    var sftp: RcSshSftpModel?
)
