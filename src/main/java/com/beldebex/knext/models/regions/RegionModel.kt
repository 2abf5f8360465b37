/*
 * Describes one region as read by Gson. helpdesk and legalText may be null, and legalText comes
 * from the JSON key legaltext.
 */
package com.beldebex.knext.models.regions

import com.google.gson.annotations.SerializedName

data class RegionModel(
        val code: String,
        val master_url: String,
        val account_url: String,
        val helpdesk: String?,
        val default_locale: String,
        val legal: List<RegionLegalModel>,
        @SerializedName("legaltext") val legalText: List<RegionLegalTextModel>?
)
