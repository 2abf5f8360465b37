/*
 * Contract for splitting a device list into titled groups; each implementation decides the buckets
 * and their order.
 */
package com.beldebex.knext.ui.connectedDevices.list.presentationTypes.groupMakers;

import com.beldebex.knext.models.connectedDevice.ConnectedDevice;
import com.beldebex.knext.ui.connectedDevices.list.viewmodel.Group;

import java.util.List;

public interface GroupMaker {
    List<Group> group(List<ConnectedDevice> devices);
}
