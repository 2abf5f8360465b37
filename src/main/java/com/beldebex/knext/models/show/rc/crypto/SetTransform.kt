/*
 * Wraps the value of the JSON "transform-set" key as a nullable string.
 */
package com.beldebex.knext.models.show.rc.crypto

import com.google.gson.annotations.SerializedName

data class SetTransform(
        @SerializedName("transform-set") var transformSet: String?
)
