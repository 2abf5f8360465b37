/*
 * Groups three boolean flags that default to false with a nullable list of ShareModel entries read
 * from the "share" JSON key.
 */
package com.beldebex.knext.models.show

import com.google.gson.annotations.SerializedName

data class ShowAfpModel(
    @SerializedName("enabled")
    var enabled: Boolean = false,
    @SerializedName("automount")
    var automount: Boolean = false,
    @SerializedName("permissive")
    var permissive: Boolean = false,
    @SerializedName("share")
    var share: List<ShareModel>?
)
