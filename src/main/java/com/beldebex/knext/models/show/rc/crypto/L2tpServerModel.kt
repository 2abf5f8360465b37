/*
 * Holds L2TP server settings that Gson reads from JSON, binding each field to its hyphenated key.
 */
package com.beldebex.knext.models.show.rc.crypto

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a key missing from the JSON leaves that field null.
 */
data class L2tpServerModel (

        @SerializedName("enable")
        var enable: Boolean?,

        @SerializedName("psk")
        var psk:String?,

        @SerializedName("nat")
        var nat: Boolean?,

        @SerializedName("pool-start")
        var poolStart: String?,

        @SerializedName("pool-size")
        var poolSize: String?,

        @SerializedName("interface")
        var iFace: String?,

        @SerializedName("multi-login")
        var multiLogin: Boolean?,

        @SerializedName("sa-compat")
        var saCompat: String?
) {
        /**
         * Treats null the same as false, so only an explicit true counts as enabled.
         */
        val isEnabled get() = enable == true
}
