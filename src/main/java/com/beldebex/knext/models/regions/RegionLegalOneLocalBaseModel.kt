/*
 * Sealed hierarchy for a region's legal content in one locale, which is either a named link or
 * optional plain text.
 */
package com.beldebex.knext.models.regions

sealed class RegionLegalOneLocalBaseModel {

    data class RegionLegalOneLocaleModel(
            val url: String,
            val name: String
    ) : RegionLegalOneLocalBaseModel()

    data class RegionLegalTextOneLocaleModel(
            val text: String?
    ) : RegionLegalOneLocalBaseModel()
}
