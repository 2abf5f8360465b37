/*
 * Holds one ComponentInfo.Group as a firmware list row of the group type; the group is set only in
 * the constructor and has no setter.
 */
package com.beldebex.knext.ui.devices.deviceCard.subscreens.firmware.recycler.models;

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
