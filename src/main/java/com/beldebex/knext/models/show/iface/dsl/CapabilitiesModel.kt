/*
 * Holds DSL capability data decoded by Gson: operating mode, caption and category strings, plus
 * five maps from option keys to entries that carry only a caption.
 */
package com.beldebex.knext.models.show.iface.dsl

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every property defaults to null, so a key missing from the JSON leaves its field null and
 * callers must null-check each map before reading it.
 */
data class CapabilitiesModel(
        @SerializedName("opmode") var opmode: String? = null,
        @SerializedName("caption") var caption: String? = null,
        @SerializedName("category") var category: String? = null,
        @SerializedName("annex") var annex: Map<String, Annex>? = null,
        @SerializedName("olr") var olr: Map<String, Olr>? = null,
        @SerializedName("carrier") var carrier: Map<String, Carrier>? = null,
        @SerializedName("profile") var profile: Map<String, Profile>? = null,
        @SerializedName("psdmask") var psdmask: Map<String, PsdMask>? = null
): Serializable {
    /**
     * Annex, Olr, Carrier, Profile and PsdMask share the same single-caption shape and are
     * Serializable, so the outer object can be serialized together with its map values.
     */
    data class Annex(
            @SerializedName("caption") var caption: String? = null
    ): Serializable

    data class Olr(
            @SerializedName("caption") var caption: String? = null
    ): Serializable

    data class Carrier(
            @SerializedName("caption") var caption: String? = null
    ): Serializable

    data class Profile(
            @SerializedName("caption") var caption: String? = null
    ): Serializable

    data class PsdMask(
            @SerializedName("caption") var caption: String? = null
    ): Serializable
}
