/*
 * Top-level shape of the regions data: regions keyed by string, plus the country list.
 */
package com.beldebex.knext.models.regions

data class RegionsFileModel(
        val regions: Map<String, RegionModel>,
        val countries: List<CountryModel>
)
