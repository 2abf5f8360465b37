/*
 * Device row model: a device plus the uid of the network it is offered for, and a checked flag
 * that starts false.
 */
package com.beldebex.knext.ui.networks.add.recycler.model;

import com.beldebex.knext.models.userAccount.device.DeviceModel;
import com.beldebex.knext.models.userAccount.device.ShortDeviceModel;

public class DeviceItemModel extends DeviceModel implements AddNetworkHolderScreen {

    private boolean checked = false;
    private String networkUid;

    public DeviceItemModel(ShortDeviceModel shortDeviceModel, String networkUid) {
        super(shortDeviceModel);
        this.networkUid = networkUid;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getNetworkUid() {
        return networkUid;
    }

    /**
     * For a device named Lamp whose type shows as Switch, this gives "Lamp, Switch".
     */
    public String getInfo() {
        return getName() + ", " + getDeviceType().toVisibleString();
    }

    @Override
    public int getViewType() {
        return AddNetworkHolderScreen.DEVICE;
    }
}
