/*
 * Marker type for device comparators, usable anywhere a Comparator of ConnectedDevice is expected.
 */
package com.beldebex.knext.ui.connectedDevices.list.presentationTypes.sortRules;

import com.beldebex.knext.models.connectedDevice.ConnectedDevice;

import java.util.Comparator;

public interface SortRule extends Comparator<ConnectedDevice> {
}
