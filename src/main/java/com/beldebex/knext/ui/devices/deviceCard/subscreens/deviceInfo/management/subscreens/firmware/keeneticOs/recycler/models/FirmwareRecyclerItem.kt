/*
 * Gives each firmware list item an integer type code: 0 for header rows, 1 for the loader.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.keeneticOs.recycler.models

interface FirmwareRecyclerItem {

    fun getItemType(): Int

    companion object {
        const val ITEM_HEADER = 0
        const val ITEM_LOADER = 1
    }
}
