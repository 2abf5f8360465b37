/*
 * Splits devices into an active and an inactive group by each device's isActive flag, reading both
 * titles from string resources on every call.
 */
package com.beldebex.knext.ui.connectedDevices.list.presentationTypes.groupMakers;

import android.content.Context;

import com.beldebex.knext.R;
import com.beldebex.knext.models.connectedDevice.ConnectedDevice;
import com.beldebex.knext.ui.connectedDevices.list.viewmodel.Group;

import java.util.ArrayList;
import java.util.List;

public class ActiveGroupMaker implements GroupMaker {
    private Context context;

    public ActiveGroupMaker(Context context) {
        this.context = context;
    }

    @Override
    public List<Group> group(List<ConnectedDevice> devices) {
        Group active = new Group(
                context.getString(R.string.activity_connected_devices_active)
        );
        Group notActive = new Group(
                context.getString(R.string.activity_connected_devices_inactive)
        );

        // Both groups are returned, active first, even if one or both are empty; each device lands
        // in exactly one of them.
        List<Group> result = new ArrayList<>();
        result.add(active);
        result.add(notActive);

        for (ConnectedDevice device : devices)
            if (device.isActive())
                active.addDevice(device);
            else
                notActive.addDevice(device);

        return result;
    }
}
