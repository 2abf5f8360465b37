/*
 * Holds one release note entry that Gson reads from the title, href and date keys.
 */
package com.beldebex.knext.models.firmware

import com.google.gson.annotations.SerializedName

data class ReleaseNotesModel(
    @SerializedName("title")
    val title: String?,
    @SerializedName("href")
    val href: String?,
    @SerializedName("date")
    val date: String?,
    val error: Boolean = false
)
