/*
 * Carries an optional dynamic link string read from the "dynamic_link" key.
 */
package com.beldebex.knext.models

import com.google.gson.annotations.SerializedName

data class Meta(
    @SerializedName("dynamic_link") val dynamic_link: String?
)
