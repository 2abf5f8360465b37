/*
 * Defines row kinds 0, 1 and 2, which each firmware list item reports through getItemType.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.firmware.recycler.models;

public interface FirmwareRecyclerItem {
    int ITEM_HEADER = 0;
    int ITEM_COMPONENT = 1;
    int ITEM_GROUP = 2;

    int getItemType();
}
