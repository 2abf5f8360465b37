/*
 * Lets a device-card page be told when the device goes online or offline.
 */
package com.beldebex.knext.ui.devices.deviceCard;

public interface DeviceFragmentScreen {
    void deviceOnlineStatusChange(boolean isOnline);
}
