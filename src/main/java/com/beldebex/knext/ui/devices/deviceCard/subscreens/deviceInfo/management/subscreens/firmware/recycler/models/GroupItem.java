/*
 * Firmware list row that wraps one ComponentInfo.Group, stored and returned as given, and always
 * reports ITEM_GROUP as its type.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.deviceInfo.management.subscreens.firmware.recycler.models;

import com.beldebex.knext.models.firmware.ComponentInfo;

public class GroupItem implements FirmwareRecyclerItem {

    private ComponentInfo.Group group;

    public GroupItem(ComponentInfo.Group group) {
        this.group = group;
    }

    public ComponentInfo.Group getGroup() {
        return group;
    }

    @Override
    public int getItemType() {
        return FirmwareRecyclerItem.ITEM_GROUP;
    }
}
