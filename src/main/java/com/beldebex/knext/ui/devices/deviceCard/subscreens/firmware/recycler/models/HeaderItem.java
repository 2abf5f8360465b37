/*
 * Makes current firmware info the list's header row: hands it to the FirmwareCurrentInfo
 * constructor and reports the header item type.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.firmware.recycler.models;

import com.beldebex.knext.models.firmware.FirmwareCurrentInfo;

public class HeaderItem extends FirmwareCurrentInfo implements FirmwareRecyclerItem{

    public HeaderItem(FirmwareCurrentInfo firmwareCurrentInfo) {
        super(firmwareCurrentInfo);
    }

    @Override
    public int getItemType() {
        return FirmwareRecyclerItem.ITEM_HEADER;
    }
}
