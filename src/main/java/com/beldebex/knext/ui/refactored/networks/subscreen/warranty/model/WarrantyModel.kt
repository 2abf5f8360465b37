/*
 * Immutable holder for one warranty entry's texts, service tag and whether it reacts to taps.
 */
package com.beldebex.knext.ui.refactored.networks.subscreen.warranty.model

data class WarrantyModel(
    val nameText: String,
    val bottomInfoText: String,
    val endInfoText: String,
    val servicetag: String,
    val isClickable: Boolean
)
