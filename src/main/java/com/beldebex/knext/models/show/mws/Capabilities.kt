/*
 * Holds capability flags that Gson parses from hyphenated JSON keys such as mode-hw, dual-band and
 * backhaul-bss.
 */
package com.beldebex.knext.models.show.mws

import com.google.gson.annotations.SerializedName

/**
 * All eight flags are nullable Booleans that default to null, so a missing key reads as null
 * rather than false.
 */
data class Capabilities(
    @SerializedName("mode-hw")
    var modeHw: Boolean? = null,
    @SerializedName("dual-band")
    var dualBand: Boolean? = null,
    @SerializedName("wpa3")
    var wpa3: Boolean? = null,
    @SerializedName("owe")
    var owe: Boolean? = null,
    @SerializedName("wpa-eap")
    var wpaEap: Boolean? = null,
    @SerializedName("backhaul-bss")
    var backhaulBss: Boolean? = null,
    @SerializedName("sta-mask")
    var staMask: Boolean? = null,
    @SerializedName("notify")
    var notify: Boolean? = null
)
