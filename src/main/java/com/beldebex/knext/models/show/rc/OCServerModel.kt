/*
 * Holds an OCServerModel's settings, which Gson fills from the JSON keys named in each
 * SerializedName annotation into nullable Kotlin properties. The nested Config carries the flags
 * and the users map, and isEnabled reads only Config.enable.
 */
package com.beldebex.knext.models.show.rc

import com.google.gson.annotations.SerializedName

data class OCServerModel(@SerializedName("interface") var iFace: String? = null,
                         @SerializedName("pool-range") var poolRange: PoolRange? = null,
                         @SerializedName("config") var config: Config? = null) {

    /**
     * Treats a missing config or a null enable flag as false, so callers always get a plain
     * Boolean.
     */
    val isEnabled get() = config?.enable ?: false

    data class PoolRange(@SerializedName("begin") var begin: String? = null,
                         @SerializedName("size") var size: String? = null)

    data class Config(@SerializedName("nat") var nat: Boolean? = null,
                      @SerializedName("pool-start") var poolStart: String? = null,
                      @SerializedName("pool-size") var poolSize: String? = null,
                      @SerializedName("interface") var iFace: String? = null,
                      @SerializedName("multi-login") var multiLogin: Boolean? = null,
                      @SerializedName("session-preempt") var sessionPreempt: Boolean? = null,
                      @SerializedName("camouflage") var camouflage: Boolean? = null,
                      @SerializedName("users") var users: Map<String, User>? = mapOf(),
                      @SerializedName("enable") var enable: Boolean? = null) {

        data class User(@SerializedName("access") var access: Boolean? = null,
                        @SerializedName("address") var address: String? = null)
    }
}
