/*
 * Holds one nullable string that Gson reads from and writes to the hyphenated JSON key
 * server-certificate-subject.
 */
package com.beldebex.knext.models.deviceControl.oneInteraceParams

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Ike(

    @SerializedName("server-certificate-subject")
    var serverCertificateSubject: String? = null

): Serializable
