/*
 * Base visibility flags for a device operating mode: USB, Wi-Fi and Internet sections shown,
 * adapter WAN and WISP sections hidden, with subclasses overriding them per mode.
 */
package com.beldebex.knext.devices.modes;

import java.io.Serializable;

public class DeviceMode implements Serializable {

    /**
     * Maps a mode string to its subclass; unmatched strings give UnknownMode, and a null string
     * throws because a String switch dereferences it.
     */
    public static DeviceMode fromString(String s) {
        switch (s) {
            case "router":
                return new RouterMode();
            case "ap":
                return new AccessPointMode();
            case "client":
                return new AdapterMode();
            case "repeater":
                return new RepeaterMode();
            default:
                return new UnknownMode();
        }
    }

    public boolean isShowUsb() {
        return true;
    }

    public boolean isShowWifi() {
        return true;
    }

    public boolean isShowInternet() {
        return true;
    }

    public boolean isShowAdapterWan() {
        return false;
    }

    public boolean isShowAdapterWisp() {
        return false;
    }


}
