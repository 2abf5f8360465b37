/*
 * Serializable region record mapped from JSON, with three properties bound to other keys through
 * SerializedName, which can be merged in place from a newer record.
 */
package com.beldebex.knext.models.regions

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class NewRegionData(
        var country: String?,
        @SerializedName("code")
        var regionCode: String?,
        var helpdesk: String?,
        @SerializedName("default_locale")
        var defaultLocale: String?,
        @SerializedName("legal_text")
        var legalText: String?,
        var legal: List<RegionLegalOneLocalBaseModel.RegionLegalOneLocaleModel>?
): Serializable {
    /**
     * Overwrites only the fields that are non-null in the argument, so a null never clears an
     * existing value, and the legal list is assigned by reference.
     */
    fun updateFrom(newRegionModel: NewRegionData) {
        newRegionModel.country?.let { country = it }
        newRegionModel.regionCode?.let { regionCode = it }
        newRegionModel.helpdesk?.let { helpdesk = it }
        newRegionModel.defaultLocale?.let { defaultLocale = it }
        newRegionModel.legalText?.let { legalText = it }
        newRegionModel.legal?.let { legal = it }
    }
}
