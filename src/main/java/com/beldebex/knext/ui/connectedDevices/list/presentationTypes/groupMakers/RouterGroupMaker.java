/*
 * Builds a fresh map of groups on every call and keeps no state between calls. A device without a
 * name ends up in a group titled with the empty string, which sorts ahead of every named group.
 */
package com.beldebex.knext.ui.connectedDevices.list.presentationTypes.groupMakers;

import com.beldebex.knext.models.connectedDevice.ConnectedDevice;
import com.beldebex.knext.ui.connectedDevices.list.viewmodel.Group;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Groups devices by getDeviceName() and shows the groups sorted by name.
 */
public class RouterGroupMaker implements GroupMaker {

    public RouterGroupMaker() { }

    @Override
    public List<Group> group(List<ConnectedDevice> devices) {
        Map<String, Group> map = new HashMap<>();
        Group group;

        for (ConnectedDevice device : devices) {
            String groupName = device.getDeviceName();
            if (groupName == null)
                groupName = "";
            // The map is keyed by the raw name, null included, which HashMap accepts, while only
            // the title gets the empty-string substitute.
            group = map.get(device.getDeviceName());
            if (group == null) {
                group = new Group(groupName);
                map.put(device.getDeviceName(), group);
            }
            group.addDevice(device);
        }

        List<Group> result = new ArrayList<>(map.values());
        // Plain compareTo is case-sensitive, so for example a group named Zeta sorts before one
        // named alpha.
        Collections.sort(
                result,
                (o1, o2) -> o1.getName().compareTo(o2.getName())
        );
        return result;
    }
}
