/*
 * A single shared loading row whose item type is always ITEM_LOADER.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.keeneticOs.recycler.models

object LoadingModel : FirmwareRecyclerItem {
    override fun getItemType(): Int {
        return FirmwareRecyclerItem.ITEM_LOADER
    }
}
