/*
 * Fallback device profile with placeholder name and hwid and no conditions.
 */
package com.beldebex.knext.devices;

public class DefaultDevice extends DeviceInfo {
    public DefaultDevice() {
        deviceName = "Unknown device";
        hwid = "default device";
        conditions = new String[0];
    }
}
