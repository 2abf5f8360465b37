/*
 * Wraps the certificate list Gson reads from the "certificate" key.
 */
package com.beldebex.knext.models.router.ip

import com.google.gson.annotations.SerializedName

data class HttpSslAcmeListModel(
    @SerializedName("certificate")
    var certificateList: List<Certificate>? = null
)
