/*
 * Gson model of a listing whose entries are keyed by name; isMounted scans those entries for one
 * volume.
 */
package com.beldebex.knext.models.router

import com.google.gson.annotations.SerializedName

data class LsModel(

        @SerializedName("rel")
        var rel: String? = "",

        @SerializedName("entry")
        var entry: Map<String, LsEntryModel>? = mapOf()
) {
    /**
     * True when any entry has type "V", a label or uuid equal to volume, and a mounted value that
     * is null, empty or "yes". An entry with mounted "no" fails, and a null entry map gives false.
     */
    fun isMounted(volume: String)
            = entry?.values?.any { it.type == "V"
            && (it.label == volume || it.uuid == volume)
            && (it.mounted.isNullOrEmpty() || it.mounted == "yes")
    } ?: false
}
