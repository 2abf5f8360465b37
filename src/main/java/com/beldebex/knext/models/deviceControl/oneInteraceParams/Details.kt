/*
 * Maps the JSON details object, a map from key to per-layer status record, and finds which known
 * ITEM the first record matching a layer and state from Summary belongs to. Matching compares the
 * codes of the Summary enums with the record strings.
 */
package com.beldebex.knext.models.deviceControl.oneInteraceParams

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Details(
    @SerializedName("details")
    var layer: LinkedHashMap<String, Detail>? = null
) : Serializable {


    data class Detail(
        @SerializedName("layer")
        var layer: String? = null,

        @SerializedName("status")
        var status: String? = null,

        @SerializedName("reason")
        var reason: String? = null,

        @SerializedName("stage")
        var stage: String? = null,

        @SerializedName("last-fail")
        var lastFail: String? = null

    ) : Serializable

    /**
     * Each code is the exact map key that the lookup compares against.
     */
    enum class ITEM(val code: String) {
        STANDBY("standby");
    }

    // Returns the item whose code equals the key of the first detail matching the given layer and state.
    fun getItemNameByLayerAndState(layer: Summary.LAYER, state: Summary.STATE): ITEM? {
        ITEM.entries.forEach {
            val code = it.code
            // Only the first matching record counts, so a later match stored under "standby" is
            // ignored.
            val key = this.layer?.entries
                ?.firstOrNull { it.value.layer == layer.code && it.value.status == state.code }
                ?.key

            // Every code is non-null, so a null key never matches. For example, a match stored
            // under "standby" gives STANDBY.
            if (code == key)
                return it
        }

        // Reached when the map is null, no record matches, or the matched key is not an ITEM code.
        return null
    }
}
