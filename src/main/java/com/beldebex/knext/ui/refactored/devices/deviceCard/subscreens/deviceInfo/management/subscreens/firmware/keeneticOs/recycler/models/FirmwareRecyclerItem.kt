/*
 * Firmware list entries expose itemType, one of two constants that tell header rows from loader
 * rows.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.keeneticOs.recycler.models

interface FirmwareRecyclerItem{
    val itemType : Int

    companion object {
        const val ITEM_HEADER = 0
        const val ITEM_LOADER = 1
    }
}
