/*
 * Gson model linking DNS filter assignments to hosts and to an interface.
 */
package com.beldebex.knext.models.router.dns

import com.google.gson.annotations.SerializedName

data class Assign (
    @SerializedName("host")
    var host: Host?,
    @SerializedName("interface")
    var iFace: IFace?
)
