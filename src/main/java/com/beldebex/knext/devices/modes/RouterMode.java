/*
 * Router mode keeps every base flag; DeviceInfo starts in this mode.
 */
package com.beldebex.knext.devices.modes;

public class RouterMode extends DeviceMode {
}
