/*
 * Stateless singleton firmware list entry whose itemType always reports the loader view type.
 */
package com.beldebex.knext.ui.refactored.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.keeneticOs.recycler.models

object LoadingModel : FirmwareRecyclerItem {

    override val itemType: Int
        get() = FirmwareRecyclerItem.ITEM_LOADER
}
