/*
 * Prefix entry read from JSON; lifetimes stay strings, iFace binds to interface, and global is
 * null when absent.
 */
package com.beldebex.knext.models.router.ip

import com.google.gson.annotations.SerializedName

data class ShowIpv6PrefixesModel(
    @SerializedName("prefix")
    var prefix: String?,
    @SerializedName("interface")
    var iFace: String?,
    @SerializedName("valid-lifetime")
    var validLifetime: String?,
    @SerializedName("preferred-lifetime")
    var preferredLifetime: String?,
    @SerializedName("global")
    var global: Boolean?

)
