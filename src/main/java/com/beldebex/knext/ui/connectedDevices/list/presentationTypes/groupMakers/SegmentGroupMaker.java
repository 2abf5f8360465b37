/*
 * Collects devices into one group per segment value, titled with the display name
 * DisplayStringHelper gives for that segment, then orders the groups by title. Each call builds a
 * new map and list; the Context only supplies resources for the titles.
 */
package com.beldebex.knext.ui.connectedDevices.list.presentationTypes.groupMakers;

import android.content.Context;

import com.beldebex.knext.helpers.DisplayStringHelper;
import com.beldebex.knext.models.connectedDevice.ConnectedDevice;
import com.beldebex.knext.ui.connectedDevices.list.viewmodel.Group;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SegmentGroupMaker implements GroupMaker {
    private final Context context;

    public SegmentGroupMaker(Context context) {
        this.context = context;
    }

    @Override
    public List<Group> group(List<ConnectedDevice> devices) {
        Map<String, Group> map = new HashMap<>();
        Group group;

        // Groups are keyed by the raw segment value rather than the title, so two segments with
        // the same display name still form separate groups.
        for (ConnectedDevice device : devices) {
            group = map.get(device.getSegment());
            if (group == null) {
                group = new Group(DisplayStringHelper.getSegmentNameForDisplay(
                        context.getResources(),
                        device.getSegment(), null)
                );
                map.put(device.getSegment(), group);
            }
            group.addDevice(device);
        }

        List<Group> result = new ArrayList<>(map.values());
        // The "home" segment goes first, the rest alphabetically
        Collections.sort(
                result,
                (o1, o2) -> {
                    // The home test uses the lowercased display title, and the remaining titles
                    // are compared lowercased too; for example Guest, Home and iot come out as
                    // Home, Guest, iot.
                    boolean home1 = "home".equals(o1.getName().toLowerCase());
                    boolean home2 = "home".equals(o2.getName().toLowerCase());
                    if (home1 != home2)
                        return home1 ? -1 : 1;
                    return o1.getName().toLowerCase().compareTo(
                            o2.getName().toLowerCase()
                    );
                }
        );
        return result;
    }
}
