/*
 * Client mode flags: hides Wi-Fi, Internet and adapter WAN sections, shows adapter WISP, and keeps
 * USB visible.
 */
package com.beldebex.knext.devices.modes;

public class AdapterMode extends DeviceMode {

    @Override
    public boolean isShowWifi() {
        return false;
    }

    @Override
    public boolean isShowInternet() {
        return false;
    }

    @Override
    public boolean isShowAdapterWan() {
        return false;
    }

    @Override
    public boolean isShowAdapterWisp() {
        return true;
    }

}
