/*
 * Row types for the network tags list: an empty-state marker, a title row and a single tag row.
 */
package com.beldebex.knext.ui.refactored.networks.subscreen.networkSettings.networksTagsHolder

sealed class NetworkTagsItems {
    data object NoTags : NetworkTagsItems()
    data class Title(val title: String) : NetworkTagsItems()
    data class Tag(val tag: String) : NetworkTagsItems()
}
