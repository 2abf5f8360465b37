/*
 * Holds one document as read from JSON: its version, language, format and text, each null when
 * absent.
 */
package com.beldebex.knext.models.show

import com.google.gson.annotations.SerializedName

data class ShowEulaDpnDocumentModel(
        @SerializedName("version")
        var version: Long? = null,

        @SerializedName("language")
        var language: String? = null,

        @SerializedName("format")
        var format: String? = null,

        @SerializedName("text")
        var text: String? = null
)
