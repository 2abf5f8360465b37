/*
 * Maps each locale key to a region's legal text as plain strings.
 */
package com.beldebex.knext.models.regions

data class RegionLegalTextModel(
        val locales: Map<String, String>
)
