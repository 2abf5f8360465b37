/*
 * Holds settings read by Gson from the JSON keys given in SerializedName, such as map-hidden; the
 * four flags default to false, while the nullable share list has no default.
 */
package com.beldebex.knext.models.show

import com.google.gson.annotations.SerializedName

data class ShowCifsModel (
        @SerializedName("enabled")
        var enabled: Boolean = false,

        @SerializedName("automount")
        var automount: Boolean = false,

        @SerializedName("permissive")
        var permissive: Boolean = false,

        @SerializedName("map-hidden")
        var mapHidden: Boolean = false,

        @SerializedName("share")
        var share: List<ShareModel>?
)
