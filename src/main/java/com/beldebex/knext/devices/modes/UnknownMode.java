/*
 * Mode for strings fromString does not recognise; keeps every base flag.
 */
package com.beldebex.knext.devices.modes;

public class UnknownMode extends DeviceMode {
}
