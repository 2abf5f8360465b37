/*
 * Row type for the firmware list; each row reports its kind through getItemType as one of these
 * four distinct constants.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.recycler.models;

public interface FirmwareRecyclerItem {
    int ITEM_HEADER = 0;
    int ITEM_COMPONENT = 1;
    int ITEM_GROUP = 2;
    int ITEM_LOAD_ERROR = 3;

    int getItemType();
}
