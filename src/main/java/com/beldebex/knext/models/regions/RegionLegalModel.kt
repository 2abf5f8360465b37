/*
 * Maps each locale key to one RegionLegalOneLocaleModel holding a region's legal data.
 */
package com.beldebex.knext.models.regions

data class RegionLegalModel(
        val locales: Map<String, RegionLegalOneLocalBaseModel.RegionLegalOneLocaleModel>
)
