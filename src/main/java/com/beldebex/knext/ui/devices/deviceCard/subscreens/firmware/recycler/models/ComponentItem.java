/*
 * Wraps a firmware dependency record as a list row: hands it to the FirmwareDepsInfo constructor
 * and reports the component item type.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.firmware.recycler.models;

import com.beldebex.knext.models.firmware.FirmwareDepsInfo;

public class ComponentItem extends FirmwareDepsInfo implements FirmwareRecyclerItem{

    public ComponentItem(FirmwareDepsInfo component) {
        super(component);
    }

    @Override
    public int getItemType() {
        return FirmwareRecyclerItem.ITEM_COMPONENT;
    }

}
