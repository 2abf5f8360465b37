/*
 * Sorts each device into one of three localized groups, not registered, registered or blocked,
 * based on its hotspot policy and registration flag. The Context is kept only to read the group
 * titles on every call, and a fresh list is built each time.
 */
package com.beldebex.knext.ui.connectedDevices.list.presentationTypes.groupMakers;

import android.content.Context;

import com.beldebex.knext.R;
import com.beldebex.knext.models.connectedDevice.ConnectedDevice;
import com.beldebex.knext.models.connectedDevice.HotspotPolicy;
import com.beldebex.knext.ui.connectedDevices.list.viewmodel.Group;

import java.util.ArrayList;
import java.util.List;

public class AccessGroupMaker implements GroupMaker {
    private Context context;

    public AccessGroupMaker(Context context) {
        this.context = context;
    }

    @Override
    public List<Group> group(List<ConnectedDevice> devices) {
        Group registered = new Group(
                context.getString(R.string.activity_connected_devices_registered)
        );
        Group notRegistered = new Group(
                context.getString(R.string.activity_connected_devices_not_registered)
        );
        Group blocked = new Group(
                context.getString(R.string.activity_connected_devices_blocked)
        );

        // All three groups are returned in this fixed order even when some end up empty, so the
        // list layout does not depend on which devices are present.
        List<Group> result = new ArrayList<>();
        result.add(notRegistered);
        result.add(registered);
        result.add(blocked);

        // The deny policy check comes before registration, so a registered device with that
        // policy goes to blocked.
        for (ConnectedDevice device : devices)
            if (device.getHotspotPolicy() == HotspotPolicy.DENY)
                blocked.addDevice(device);
            else if (device.isRegistered())
                registered.addDevice(device);
            else
                notRegistered.addDevice(device);

        return result;
    }
}
