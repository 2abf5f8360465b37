/*
 * Carries the integer errors count read from the nested rci object.
 */
package com.beldebex.knext.models.show.mws

import com.google.gson.annotations.SerializedName

data class Rci(
        @SerializedName("errors") var errors: Int? = null
)
