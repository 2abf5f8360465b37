/*
 * Pairs a firmware release with its title; title falls back to release when releaseTitle is empty.
 */
package com.beldebex.knext.ui.refactored.dashboard.model

data class KeeneticFirmwareShortInfo(
    var release: String,
    var releaseTitle: String
)
{
    val title: String
        get() = releaseTitle.ifEmpty { release }
}
